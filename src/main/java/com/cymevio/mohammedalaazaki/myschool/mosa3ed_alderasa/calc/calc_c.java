/*
 * Runs a calculator screen: keypad buttons insert text at a tracked caret in txt1, each edit
 * re-evaluates the expression into the txt2 preview, and equals puts the result back into txt1 and
 * records the expression in a static history list. Evaluation first turns the display symbols ×, ÷
 * and π into *, / and pi. It then balances parentheses and inserts implied multiplications. In
 * degree mode it also evaluates each sin/cos/tan argument and converts it to radians, and then
 * hands the string to ExtendedDoubleEvaluator. Three fields hold the shared state: index_select is
 * the caret, is_change is the keypad layer and mode is degrees or radians. A toggle relabels the
 * keypad so the same buttons insert function tokens instead of digits.
 */
package com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.calc;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.amaliat_hesabia;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.result_data;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The activity is its own click listener, and onClick is the single dispatcher for every keypad id
 * in its switch.
 */
public class calc_c extends AppCompatActivity implements View.OnClickListener {

    /**
     * Keypad layer: 0 means digits and basic operators, 1 means function tokens. change_calc flips
     * it and onClick reads it to decide what each button inserts.
     */
    private int is_change = 0;
    private EditText txt1;
    private TextView txt2;
    /**
     * Caret offset in txt1 where the next insertion goes. onClick reloads it from the selection
     * end, and every editing helper moves it to stay in step with the text it writes.
     */
    private int index_select;
    /**
     * History of evaluated expressions. It is static, so it outlives this instance and can be read
     * or replaced through getList and setList by other screens, until onCreate replaces it again.
     */
    private static List<result_data> list;
    private AdView mAdView;

    /**
     * Its calc is applied to each radian argument produced in degree mode, and its calc_result is
     * applied to results whose decimal string uses exponent notation.
     */
    private final com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.amaliat_hesabia amaliat_hesabia = new amaliat_hesabia();
    /**
     * Angle mode: 1 is degrees and 0 is radians. It starts as degrees, which matches the bold deg
     * label handling, and it decides whether fix_sin_cox_tan runs.
     */
    private int mode = 1;

    /**
     * Static accessor, so the history is shared across instances rather than held per screen.
     */
    public static List<result_data> getList() {
        return list;
    }

    public static void setList(List<result_data> list) {
        calc_c.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calc);

        // The history is replaced with an empty list every time the screen is created, so earlier
        // entries are dropped.
        list = new ArrayList<>();


        // Sets the basic-layer text size of 24, which matches is_change starting at 0. change_calc
        // switches it to 18 and back.
        change_size(24);
        txt1 = findViewById(R.id.txt1);
        final TextView txt_deg = findViewById(R.id.txt_deg);
        final TextView txt_rad = findViewById(R.id.txt_rad);

        // Switches to degrees. It restyles both labels and rewrites inverse-trig tokens already
        // typed into their degree spelling.
        txt_deg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = 1;
                txt_deg.setTypeface(null, Typeface.BOLD);
                txt_rad.setTypeface(null, Typeface.NORMAL);
                txt_deg.setTextColor(getResources().getColor(R.color.cal_color));
                txt_rad.setTextColor(getResources().getColor(R.color.gray));
                // Replacing "asin(" does not touch "asind(", because the character after "asin"
                // there is 'd', not '('. Pressing deg twice therefore never produces "asindd(".
                txt1.setText(txt1.getText().toString().replace("asin(", "asind(").replace("acos(", "acosd(").replace("atan(", "atand("));
                // setText drops the previous caret, so the caret and index_select are moved to the
                // end before the preview is refreshed.
                index_select = txt1.getText().toString().length();
                txt1.setSelection(index_select);
                get_result2();
            }
        });

        txt_rad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to radians. Typed "asind"/"acosd"/"atand" tokens lose their 'd', so the
                // expression reads as radian inverse trig.
                mode = 0;
                txt_deg.setTypeface(null, Typeface.NORMAL);
                txt_rad.setTypeface(null, Typeface.BOLD);
                txt_deg.setTextColor(getResources().getColor(R.color.gray));
                txt_rad.setTextColor(getResources().getColor(R.color.cal_color));
                txt1.setText(txt1.getText().toString().replace("asind", "asin").replace("acosd", "acos").replace("atand", "atan"));
                index_select = txt1.getText().toString().length();
                txt1.setSelection(index_select);
                get_result2();
            }
        });

        // The listener forwards the touch so the caret still moves, then hides the soft keyboard.
        // Returning true consumes the event, so only the on-screen buttons edit the text.
        txt1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.onTouchEvent(event);
                InputMethodManager imm = (InputMethodManager) v
                        .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                return true;
            }
        });
        txt2 = findViewById(R.id.txt2);
        // Runs after txt2 is bound, so the views used by the click handlers exist before any ad
        // callback.
        ads();
    }


    /**
     * Loads a banner ad. The listener shows the view once an ad arrives and removes it from the
     * layout if loading fails, so a failed ad leaves no blank space.
     */
    private void ads() {
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mAdView = findViewById(R.id.adViewmain);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mAdView != null) {
                    mAdView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdFailedToLoad(int error) {
                if (mAdView != null) {
                    mAdView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });
        // Builds a default request with no targeting, and loadAd starts the fetch that fires the
        // listener above.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }


    /**
     * Counts every '(' and every ')' (not unmatched ones), appends one ")" per '(' and prepends
     * one "(" per ')'. For example, "(2+3" becomes "(2+3)" and "2)" becomes "(2)". An already
     * balanced "(2)" becomes "((2))", which is still balanced. The result then goes through
     * multiplicationForParens.
     */
    public String fixExpression(String incomplete) {
        int left_par = 0;
        int right_par = 0;
        for (int i = 0; i < incomplete.length(); ++i) {
            if (incomplete.charAt(i) == '(') {
                ++left_par;
            } else if (incomplete.charAt(i) == ')') {
                ++right_par;
            }
        }

        // add at end
        while (left_par > 0) {
            incomplete += ")";
            left_par--;
        }

        // add at start
        while (right_par > 0) {
            incomplete = "(" + incomplete;
            right_par--;
        }

        return multiplicationForParens(incomplete);
    }

    /**
     * Copies the string character by character and inserts text between certain adjacent pairs.
     * For example, "(2)(3)" becomes "(2)*(3)" and "()" becomes "(1)". The check on i skips the
     * last character because it has no next character.
     */
    public String multiplicationForParens(String incomplete) {
        String complete = "";
        for (int i = 0; i < incomplete.length(); ++i) {
            // add current character
            complete += incomplete.charAt(i);

            // check next character
            if (i != incomplete.length() - 1) {
                // Two groups written side by side, such as ")(", mean multiplication, so an
                // explicit "*" is placed between them.
                if (incomplete.charAt(i) == ')' && incomplete.charAt(i + 1) == '(') {
                    complete += "*";
                }
                // An empty pair gets a "1" so the evaluator never sees "()".
                if (incomplete.charAt(i) == '(' && incomplete.charAt(i + 1) == ')') {
                    complete += "1";
                }
            }
        }
        return complete;
    }

    // Degree mode: evaluates the argument of each sin/cos/tan call and replaces it with its value in radians
    private String fix_sin_cox_tan(String s) {
        // Each entry records the start index, end index and three-letter name of one outermost
        // sin/cos/tan call in s. Inner calls are handled by the recursive call below.
        List<fix_sin_cos_tan> list_sub = new ArrayList<>();
        if (s.contains("sin") || s.contains("cos") || s.contains("tan")) {
            char[] op = s.toCharArray();
            for (int i = 0; i < op.length; i++) {
                if (op[i] == 's' || op[i] == 'c' || op[i] == 't') {
                    if (op[i] - 1 != 'a') {
                        if ((i + 3) < op.length) {
                            // Calls are skipped when the fourth character is not '(' (such as
                            // sinh, cosh, tanh, sqrt or cbrt) or when the previous character is
                            // 'a' (such as asin, acos or atan). For those, i jumps 3 and the
                            // loop's i++ makes 4, which moves past the name.
                            if (op[i + 3] != '(' || (i > 0 && op[i - 1] == 'a')) {
                                i += 3;
                                continue;
                            }
                            // Paren depth starting after the opening '('. The call ends at the ')'
                            // that brings the depth back to 0. fixExpression balances the string
                            // first, so that ')' is normally present.
                            int x = 1;
                            for (int j = i + 4; j < op.length; j++) {
                                if (op[j] == ')') {
                                    x = x - 1;
                                } else if (op[j] == '(') {
                                    x = x + 1;
                                }
                                if (x == 0) {
                                    list_sub.add(new fix_sin_cos_tan(i, j, s.substring(i, i + 3)));
                                    // Moving i to the closing ')' keeps nested calls out of
                                    // list_sub. Setting j to the length ends the inner scan.
                                    i = j;
                                    j = op.length;
                                }
                            }
                        }
                    }
                }
            }
        }
        String out = s;
        // Calls are rewritten from last to first. A replacement changes only text at and after its
        // own start, so the earlier start indices recorded against s still point to the right
        // place in out.
        for (int i = list_sub.size() - 1; i >= 0; i--) {
            String sub_s = s.substring(list_sub.get(i).getStart(), list_sub.get(i).getEnd() + 1);
            sub_s = sub_s.replace("×", "*").replace("÷", "/").replace("π", "pi");
            // For a nested call such as "sin(cos(60))", the inner "cos(60)" is converted first and
            // wrapped back as "sin(cos(...))". Then the evaluation below computes the whole inner
            // expression.
            if ((sub_s.substring(4, sub_s.length() - 1).contains("sin") || sub_s.substring(4, sub_s.length() - 1).contains("cos") || sub_s.substring(4, sub_s.length() - 1).contains("tan"))) {
                sub_s = list_sub.get(i).getOp() + "(" + fix_sin_cox_tan(sub_s.substring(4, sub_s.length() - 1)) + ")";
            }
            ExtendedDoubleEvaluator evaluator = new ExtendedDoubleEvaluator();
            // The argument is the text between "xxx(" and the final ")". For "sin(30)", 30.0 is
            // evaluated, toRadians gives 0.5235987755982988, and after calc the call becomes
            // "sin(<that text>)". The rest of out is kept unchanged.
            double out_eq = evaluator.evaluate(sub_s.substring(4, sub_s.length() - 1));
            sub_s = String.valueOf(Math.toRadians(out_eq));
            sub_s = amaliat_hesabia.calc(sub_s);
            sub_s = out.substring(0, list_sub.get(i).getStart()) + list_sub.get(i).getOp() + "(" + sub_s + ")" + out.substring(list_sub.get(i).getEnd() + 1);
            out = sub_s;
        }
        return out;
    }


    /**
     * Live preview: evaluates the current expression into txt2 without touching txt1 or the
     * history. Any parse or evaluation failure just blanks the preview.
     */
    private void get_result2() {
        String t = txt1.getText().toString();
        // The display symbols must become evaluator syntax before fixExpression and the degree
        // conversion scan the string.
        t = t.replace("×", "*").replace("÷", "/").replace("π", "pi");
        try {
            t = fixExpression(t);

            if (mode == 1) {
                t = fix_sin_cox_tan(t);
            }

            ExtendedDoubleEvaluator evaluator = new ExtendedDoubleEvaluator();
            double out = evaluator.evaluate(t);

            // These two exact decimal strings are special-cased. The first shows as 0, and the
            // second shows the Arabic word for infinity instead of the number.
            if (String.valueOf(out).equals("6.123233995736766E-17")) {
                if (String.valueOf(out).contains("E")) {
                    txt2.setText(amaliat_hesabia.calc_result(String.valueOf(0.0)));
                } else {
                    txt2.setText("" + fmt(round(0.0, 10)));
                }
            } else if (String.valueOf(out).equals("1.633123935319537E16")) {
                txt2.setText("ما لا نهاية");
            } else {
                // String.valueOf uses exponent notation outside roughly 1e-3 to 1e7. Such results
                // go to calc_result, and all others are rounded to 10 places and formatted by fmt.
                if (String.valueOf(out).contains("E")) {
                    txt2.setText(amaliat_hesabia.calc_result(String.valueOf(out)));
                } else {
                    txt2.setText("" + fmt(round(out, 10)));
                }
            }


        } catch (Exception e) {
            txt2.setText("");
            e.printStackTrace();
        }
    }

    /**
     * Evaluates like get_result2 but writes the result into txt1 and clears txt2, so the next key
     * press continues from the answer.
     */
    private void equal() {
        String t = txt1.getText().toString();
        t = t.replace("×", "*").replace("÷", "/").replace("π", "pi");
        try {
            if (list == null) {
                list = new ArrayList<>();
            }
            ExtendedDoubleEvaluator evaluator = new ExtendedDoubleEvaluator();

            t = fixExpression(t);
            if (mode == 1) {
                t = fix_sin_cox_tan(t);
            }

            double out = evaluator.evaluate(t);
            // The entry is added only after evaluate succeeds and before the text is overwritten.
            // It keeps the raw typed expression (with ×, ÷, π) together with the angle mode used.
            list.add(new result_data(txt1.getText().toString(), mode));

            if (String.valueOf(out).equals("6.123233995736766E-17")) {
                if (String.valueOf(out).contains("E")) {
                    txt1.setText(amaliat_hesabia.calc_result(String.valueOf(0.0)));
                } else {
                    txt1.setText("" + fmt(round(0.0, 10)));
                }


                txt2.setText("");
            } else if (String.valueOf(out).equals("1.633123935319537E16")) {
                txt1.setText("ما لا نهاية");
                txt2.setText("");
            } else {
                if (String.valueOf(out).contains("E")) {
                    txt1.setText(amaliat_hesabia.calc_result(String.valueOf(out)));
                } else {
                    txt1.setText("" + fmt(round(out, 10)));
                }

                txt2.setText("");
            }

            // Puts the caret after the new text so further input appends to the result.
            index_select = txt1.length();
            txt1.setSelection(index_select);
        } catch (Exception e) {
            // On failure txt1 is left unchanged and a short toast shows the Arabic message for
            // invalid format.
            Toast.makeText(this, "تنسيق غير صحيح", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Inserts an implied "×" before a function or "(" when the character before the caret is not
     * an operator or "(". For example, "2" followed by sin gives "2×sin(". An empty text or a
     * caret at 0 gets nothing.
     */
    private void add_ope() {
        if (txt1.getText().length() != 0) {
            if (index_select != txt1.getText().toString().length()) {
                if (index_select > 0) {
                    String temp = txt1.getText().toString().substring(index_select - 1, index_select);
                    if (!temp.equals("×") && !temp.equals("+") && !temp.equals("-") && !temp.equals("÷") && !temp.equals("(")) {
                        click_num("×", 1);
                    }
                }
            } else {
                String temp = txt1.getText().toString();
                if (!temp.endsWith("×") && !temp.endsWith("+") && !temp.endsWith("-") && !temp.endsWith("÷") && !temp.endsWith("(")) {
                    click_num("×", 1);
                }
            }
        }
    }

    /**
     * Replaces the operator just before the caret instead of stacking a second one: "5+" followed
     * by "×" gives "5×".
     */
    private void change_ope(String ope) {
        if (txt1.getText().length() != 0) {
            // Caret inside the text: the operator is inserted, or it replaces the operator just
            // before the caret. When nothing precedes the caret, temp is empty and the operator is
            // simply inserted.
            if (index_select != txt1.getText().toString().length()) {
                String temp = txt1.getText().toString().substring(0, index_select);
                if (!temp.endsWith("×") && !temp.endsWith("+") && !temp.endsWith("-") && !temp.endsWith("÷")) {
                    String o = txt1.getText().toString().substring(0, index_select);
                    String o2 = txt1.getText().toString().substring(index_select);
                    txt1.setText(o + ope + o2);
                    index_select = index_select + 1;
                    txt1.setSelection(index_select);
                } else {
                    // The length is unchanged when one operator replaces another, so the caret
                    // keeps the same offset.
                    String o = txt1.getText().toString().substring(0, index_select - 1);
                    String o2 = txt1.getText().toString().substring(index_select);
                    txt1.setText(o + ope + o2);
                    txt1.setSelection(index_select);
                }
            } else {
                String temp = txt1.getText().toString();
                if (!temp.endsWith("×") && !temp.endsWith("+") && !temp.endsWith("-") && !temp.endsWith("÷")) {
                    click_num(ope, 1);
                } else {
                    // At the end of the text the last operator is swapped. index_select still
                    // equals the new length, so the caret stays at the end.
                    String o = txt1.getText().toString().substring(0, index_select - 1);
                    txt1.setText(o + ope);
                    txt1.setSelection(index_select);
                }
            }
        }
    }


    /**
     * Inserts at index_select and advances the caret by i, which callers pass as the number of
     * characters to step over (usually the token length). index_select must already be valid for
     * the current text.
     */
    private void click_num(String num, int i) {
        StringBuilder sb = new StringBuilder();
        sb.append(txt1.getText().toString());
        sb.insert(index_select, num);
        txt1.setText(sb);
        index_select = index_select + i;
        txt1.setSelection(index_select);
    }

    @Override
    public void onClick(View v) {
        txt1.requestFocus();
        // The caret is reloaded on every click, so helpers that rely on index_select always start
        // from the user's current selection.
        index_select = txt1.getSelectionEnd();
        switch (v.getId()) {
            //arow
            case R.id.btnarow_right:
                // In layer 0 this key is ")". In layer 1 it inserts "cos(". The other cases follow
                // the same two-way pattern.
                if (is_change == 0) {
                    click_num(")", 1);
                } else {
                    add_ope();
                    click_num("cos(", 4);
                }
                break;
            case R.id.btnarow_left:
                if (is_change == 0) {
                    add_ope();
                    click_num("(", 1);
                } else {
                    add_ope();
                    click_num("sin(", 4);
                }
                break;
            case R.id.btnrem:
                if (is_change == 0) {
                    click_num("%", 1);
                } else {
                    add_ope();
                    click_num("tan(", 4);
                }
                break;
            case R.id.btndiv:
                if (is_change == 0) {
                    if (txt1.length() != 0) {
                        change_ope("÷");
                    }
                } else {
                    add_ope();
                    click_num("log(", 4);
                }
                break;
            //num1
            case R.id.btn7:
                if (is_change == 0) {
                    click_num("7", 1);
                } else if (is_change == 1) {
                    add_ope();
                    if (mode == 1) {
                        click_num("asind(", 6);
                    } else {
                        click_num("asin(", 5);
                    }
                }
                break;
            case R.id.btn8:
                if (is_change == 0) {
                    click_num("8", 1);
                } else {
                    add_ope();

                    if (mode == 1) {
                        click_num("acosd(", 6);
                    } else {
                        click_num("acos(", 5);
                    }

                }
                break;
            case R.id.btn9:
                if (is_change == 0) {
                    click_num("9", 1);
                } else {
                    add_ope();
                    if (mode == 1) {
                        click_num("atand(", 6);
                    } else {
                        click_num("atan(", 5);
                    }
                }
                break;
            case R.id.btnmul:
                if (is_change == 0) {
                    if (txt1.length() != 0) {
                        change_ope("×");
                    }
                } else {
                    add_ope();
                    click_num("ln(", 3);
                }
                break;
            case R.id.btn4:
                if (is_change == 0) {
                    click_num("4", 1);
                } else {
                    add_ope();
                    click_num("sinh(", 5);
                }
                break;
            case R.id.btn5:
                if (is_change == 0) {
                    click_num("5", 1);
                } else {
                    add_ope();
                    click_num("cosh(", 5);
                }
                break;
            case R.id.btn6:
                if (is_change == 0) {
                    click_num("6", 1);
                } else {
                    add_ope();
                    click_num("tanh(", 5);
                }
                break;
            case R.id.btnmin:
                if (is_change == 0) {
                    if (txt1.length() != 0) {
                        change_ope("-");
                    }
                } else {
                    // Squaring applies to the value before the caret, so no implied "×" is added.
                    // The key is ignored after an operator or "(".
                    String temp = txt1.getText().toString().substring(0, index_select);
                    if (!temp.endsWith("×") && !temp.endsWith("+") && !temp.endsWith("-") && !temp.endsWith("÷") && !temp.endsWith("(")) {
                        click_num("^(2)", 4);
                    }
                }
                break;
            case R.id.btn1:
                if (is_change == 0) {
                    click_num("1", 1);
                } else if (is_change == 1) {
                    add_ope();
                    click_num("e^(", 3);
                }
                break;
            case R.id.btn2:
                if (is_change == 0) {
                    click_num("2", 1);
                } else {
                    add_ope();
                    click_num("1/(", 3);
                }
                break;
            case R.id.btn3:
                if (is_change == 0) {
                    click_num("3", 1);
                } else {
                    add_ope();
                    click_num("cbrt(", 5);
                }
                break;
            case R.id.btnplus:
                if (is_change == 0) {
                    if (txt1.length() != 0) {
                        change_ope("+");
                    }
                } else {
                    // Same guard as x², but leaves "^(" open for the exponent to be typed.
                    String temp = txt1.getText().toString().substring(0, index_select);
                    if (!temp.endsWith("×") && !temp.endsWith("+") && !temp.endsWith("-") && !temp.endsWith("÷") && !temp.endsWith("(")) {
                        click_num("^(", 2);
                    }
                }
                break;
            case R.id.btn0:
                if (is_change == 0) {
                    click_num("0", 1);
                } else {
                    add_ope();
                    click_num("π", 1);
                }
                break;
            case R.id.btnplus_min:
                // Starts a negated group, such as "3" becoming "3×(-". fixExpression closes it at
                // evaluation.
                if (is_change == 0) {
                    add_ope();
                    click_num("(-", 2);
                } else {
                    add_ope();
                    click_num("sqrt(", 5);
                }
                break;
            case R.id.btndot:
                if (is_change == 0) {
                    if (txt1.length() != 0) {
                        // A dot needs non-empty text and check_dot's approval. In layer 1 the key
                        // inserts "10^(".
                        if (check_dot()) {
                            click_num(".", 1);
                        }
                    }
                } else {
                    add_ope();
                    click_num("10^(", 4);
                }
                break;
            case R.id.btneq:
                equal();
                break;
            ///lower_button
            case R.id.img_back:
            case R.id.btnback:
                back_space();
                break;
            case R.id.btnc:
                txt1.setText("");
                txt2.setText("");
                break;
            case R.id.img_his:
            case R.id.btnhis:
                results();
                break;
            case R.id.btnchange:
            case R.id.img_change:
                change_calc();
                break;
        }
        // The preview is refreshed after most keys. Equals, both change ids, img_his and clear
        // skip it, because they either compute their own output or change no expression text.
        if (v.getId() != R.id.btneq && v.getId() != R.id.btnchange && v.getId() != R.id.img_change && v.getId() != R.id.img_his && v.getId() != R.id.btnchange && v.getId() != R.id.btnc) {
            get_result2();
        }
    }

    /**
     * Decides whether a "." may be placed at the caret. The scan left of the caret sets the flag
     * false on a '.', leaves it on digits and resets it to true on any other character, so it
     * tracks whether the current number already has a dot. The character right before the caret
     * must also be a digit. For example, "3.1|" is refused, "3.1+2|" is allowed and "5+|" is
     * refused.
     */
    private boolean check_dot() {
        // At offset 0 there is no preceding digit, which also keeps the substring below in range.
        if (index_select == 0) {
            return false;
        }
        String temp = txt1.getText().toString();
        char[] c = temp.toCharArray();
        boolean o_dot = true;
        for (int i = 0; i < index_select; i++) {
            if (c[i] == '.') {
                o_dot = false;
            } else if (c[i] == '0' || c[i] == '1' || c[i] == '2' || c[i] == '3' || c[i] == '4' || c[i] == '5' || c[i] == '6' || c[i] == '7' || c[i] == '8' || c[i] == '9') {

            } else {
                o_dot = true;
            }
        }
        String temp2 = temp.substring(index_select - 1, index_select);
        if (temp2.equals("0") || temp2.equals("1") || temp2.equals("2") || temp2.equals("3") || temp2.equals("4") || temp2.equals("5") || temp2.equals("6") || temp2.equals("7") || temp2.equals("8") || temp2.equals("9")) {

        } else {
            o_dot = false;
        }
        return o_dot;
    }

    /**
     * Opens the history screen with request code 0. The list is created first if it is null, so
     * that screen finds a list through getList.
     */
    private void results() {
        if (list == null) {
            list = new ArrayList<>();
        }

        Intent intent = new Intent(this, results.class);

        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from the history screen carries the chosen text under "result". It is
        // inserted at the caret, which steps over its full length, and the preview is refreshed.
        if (requestCode == 0) {
            if (resultCode == 1) {
                String text = data.getStringExtra("result");
                click_num(text, text.length());
                get_result2();
            }
        }
    }

    /**
     * Relabels the same buttons between the digit layer and the function layer, changes their text
     * size, and flips is_change. onClick branches on is_change, so labels and behaviour change
     * together.
     */
    private void change_calc() {
        if (is_change == 0) {
            Button btn = findViewById(R.id.btnarow_left);
            btn.setText("sin");

            btn = findViewById(R.id.btnarow_right);
            btn.setText("cos");


            btn = findViewById(R.id.btnrem);
            btn.setText("tan");

            btn = findViewById(R.id.btndiv);
            btn.setText("log");

            btn = findViewById(R.id.btn7);
            btn.setText(R.string.sininv);

            btn = findViewById(R.id.btn8);
            btn.setText(R.string.cosinv);

            btn = findViewById(R.id.btn9);
            btn.setText(R.string.taninv);


            btn = findViewById(R.id.btnmul);
            btn.setText(R.string.naturalLog);

            btn = findViewById(R.id.btn4);
            btn.setText("sinh");

            btn = findViewById(R.id.btn5);
            btn.setText("cosh");

            btn = findViewById(R.id.btn6);
            btn.setText("tanh");

            btn = findViewById(R.id.btn3);
            btn.setText(R.string.cuberoot);


            btn = findViewById(R.id.btn2);
            btn.setText(R.string.inverse);

            btn = findViewById(R.id.btn1);
            btn.setText(R.string.epown);


            btn = findViewById(R.id.btnmin);
            btn.setText("x²");

            btn = findViewById(R.id.btnplus);
            btn.setText("xⁿ");

            btn = findViewById(R.id.btn0);
            btn.setText("π");
            btn = findViewById(R.id.btndot);
            btn.setText(R.string.tenpow);
            btn = findViewById(R.id.btnplus_min);
            btn.setText("√");

            // Function labels are longer, so the smaller size of 18 is used. The else branch
            // restores 24.
            change_size(18);
            is_change = 1;
        } else {
            Button btn = findViewById(R.id.btnarow_left);
            btn.setText("(");

            btn = findViewById(R.id.btnarow_right);
            btn.setText(")");

            btn = findViewById(R.id.btnrem);
            btn.setText("%");
            btn = findViewById(R.id.btndiv);
            btn.setText("÷");


            btn = findViewById(R.id.btn7);
            btn.setText("7");
            btn = findViewById(R.id.btn8);
            btn.setText("8");
            btn = findViewById(R.id.btn9);
            btn.setText("9");

            btn = findViewById(R.id.btn4);
            btn.setText("4");
            btn = findViewById(R.id.btn5);
            btn.setText("5");
            btn = findViewById(R.id.btn6);
            btn.setText("6");

            btn = findViewById(R.id.btnmul);
            btn.setText("×");

            btn = findViewById(R.id.btn1);
            btn.setText("1");
            btn = findViewById(R.id.btn2);
            btn.setText("2");
            btn = findViewById(R.id.btn3);
            btn.setText("3");

            btn = findViewById(R.id.btnmin);
            btn.setText("-");
            btn = findViewById(R.id.btnplus);
            btn.setText("+");

            btn = findViewById(R.id.btndot);
            btn.setText(".");
            btn = findViewById(R.id.btn0);
            btn.setText("0");
            btn = findViewById(R.id.btnplus_min);
            btn.setText("+/-");

            change_size(24);
            is_change = 0;
        }
    }

    /**
     * The size applies to the keypad buttons, including equals, so both layers keep one uniform
     * size.
     */
    private void change_size(float size) {
        Button btn = findViewById(R.id.btnarow_right);
        btn.setTextSize(size);
        btn = findViewById(R.id.btnarow_left);
        btn.setTextSize(size);
        btn = findViewById(R.id.btnrem);
        btn.setTextSize(size);
        btn = findViewById(R.id.btndiv);
        btn.setTextSize(size);

        btn = findViewById(R.id.btn7);
        btn.setTextSize(size);
        btn = findViewById(R.id.btn8);
        btn.setTextSize(size);
        btn = findViewById(R.id.btn9);
        btn.setTextSize(size);
        btn = findViewById(R.id.btnmul);
        btn.setTextSize(size);

        btn = findViewById(R.id.btn4);
        btn.setTextSize(size);
        btn = findViewById(R.id.btn5);
        btn.setTextSize(size);
        btn = findViewById(R.id.btn6);
        btn.setTextSize(size);
        btn = findViewById(R.id.btn3);
        btn.setTextSize(size);

        btn = findViewById(R.id.btn2);
        btn.setTextSize(size);
        btn = findViewById(R.id.btn1);
        btn.setTextSize(size);
        btn = findViewById(R.id.btnmin);
        btn.setTextSize(size);
        btn = findViewById(R.id.btnplus);
        btn.setTextSize(size);

        btn = findViewById(R.id.btneq);
        btn.setTextSize(size);
        btn = findViewById(R.id.btn0);
        btn.setTextSize(size);
        btn = findViewById(R.id.btndot);
        btn.setTextSize(size);
        btn = findViewById(R.id.btnplus_min);
        btn.setTextSize(size);
    }

    /**
     * Deletes a whole function token at once when the text before the caret ends with one. The
     * number of characters removed equals the token length: 4 for "sin(", 5 for "sqrt(", 6 for
     * "asind(".
     */
    private void back_space() {
        // The branch order matters. "sin(" is checked with an "asin(" exclusion so that "asin("
        // falls through to the five-character branch. "asind(" ends in "sind(", not "sin(", so it
        // reaches the six-character branch. Anything else removes one character before the caret.
        // Nothing happens at offset 0.
        if (index_select != 0) {
            String temp = txt1.getText().toString();
            String before = temp.substring(0, index_select);
            if (before.endsWith("sin(") && !before.endsWith("asin(") || before.endsWith("cos(") && !before.endsWith("acos(") || before.endsWith("tan(") && !before.endsWith("atan(") || before.endsWith("log(") || before.endsWith("10^(")) {
                txt1.setText(temp.substring(0, index_select - 4) + temp.substring(index_select));
                index_select = index_select - 4;
                txt1.setSelection(index_select);
            } else if (before.endsWith("e^(") || before.endsWith("1/(")) {
                txt1.setText(temp.substring(0, index_select - 3) + temp.substring(index_select));
                index_select = index_select - 3;
                txt1.setSelection(index_select);
            } else if (before.endsWith("cbrt(") || before.endsWith("cosh(") || before.endsWith("sinh(") || before.endsWith("tanh(") || before.endsWith("asin(") || before.endsWith("acos(") || before.endsWith("atan(") || before.endsWith("sqrt(")) {
                txt1.setText(temp.substring(0, index_select - 5) + temp.substring(index_select));
                index_select = index_select - 5;
                txt1.setSelection(index_select);
            } else if (before.endsWith("asind(") || before.endsWith("acosd(") || before.endsWith("atand(")) {
                txt1.setText(temp.substring(0, index_select - 6) + temp.substring(index_select));
                index_select = index_select - 6;
                txt1.setSelection(index_select);
            } else if (before.endsWith("ln(") || before.endsWith("e^(")) {
                txt1.setText(temp.substring(0, index_select - 3) + temp.substring(index_select));
                index_select = index_select - 3;
                txt1.setSelection(index_select);
            } else {
                if (txt1.length() != 0) {
                    txt1.setText(temp.substring(0, index_select - 1) + temp.substring(index_select));
                    index_select = index_select - 1;
                    txt1.setSelection(index_select);
                } else {
                    txt1.setText("");
                }
            }
        }
    }

    /**
     * Scales by 10^places, rounds to the nearest long and scales back. For example,
     * 0.30000000000000004 times 1e10 rounds to 3000000000, which gives 0.3. Callers pass only
     * values whose decimal string lacks exponent notation, so with 10 places the scaled value
     * stays well inside the long range.
     */
    private double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();
        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }

    /**
     * Whole values print without a fraction, so 5.0 shows as "5". Other values use Double's own
     * string. Locale.US keeps the separator as '.'.
     */
    private String fmt(double d) {
        if (d == (long) d)
            return String.format(Locale.US, "%d", (long) d);
        else
            return String.format(Locale.US, "%s", d);
    }
}
