/*
 * Drives calc_c by clicking its key buttons and reading txt1, the entry, and txt2, the live
 * result. btnchange switches keys to their second function, and the tests press it again to switch
 * back. The tests cover precedence, degree and radian trigonometry, editing at the caret, closing
 * of brackets, rejected entries and the results history screen, which hands an entry back through
 * its activity result.
 */
package com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.calc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cymevio.mohammedalaazaki.myschool.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class calc_cTest {
    private calc_c calc;

    @Before
    public void start() {
        calc = Robolectric.buildActivity(calc_c.class).setup().get();
    }

    /** Clicks the keys in order and returns the input text. */
    private String keys(int... ids) {
        // Each id is clicked in order, and the entry text is returned at the end.
        for (int id : ids) calc.findViewById(id).performClick();
        return text(R.id.txt1);
    }

    private String text(int id) {
        return ((TextView) calc.findViewById(id)).getText().toString();
    }

    @Test
    public void keyedCalculationGivesItsResult() {
        assertEquals("2+3×4", keys(R.id.btn2, R.id.btnplus, R.id.btn3, R.id.btnmul, R.id.btn4));
        // Multiplication binds first: 2+3×4 = 2+12 = 14. txt2 shows it before = is pressed, and =
        // moves it into the entry.
        assertEquals("14", text(R.id.txt2));
        assertEquals("14", keys(R.id.btneq));
    }

    @Test
    public void degreesAndRadians() {
        int sc = R.id.btnchange;
        // degree mode (the start): sin(30), asin(0.5), √9 + 2²
        assertEquals("0.5", keys(sc, R.id.btnarow_left, sc, R.id.btn3, R.id.btn0, R.id.btneq));
        keys(R.id.btnc, sc, R.id.btn7, sc, R.id.btn0, R.id.btndot, R.id.btn5);
        assertEquals("asind(0.5", text(R.id.txt1));
        // asind(0.5) = 30 degrees.
        assertEquals("30", keys(R.id.btneq));
        // acos and cosh: the "s" inside "cos" is not a sin call
        assertEquals("60", keys(R.id.btnc, sc, R.id.btn8, sc, R.id.btn0, R.id.btndot, R.id.btn5, R.id.btneq));
        // Shifted 5 is cosh: cosh(0) = 1.
        assertEquals("1", keys(R.id.btnc, sc, R.id.btn5, sc, R.id.btn0, R.id.btneq));
        // Shifted plus_min gives the root and shifted min the square: 3 + 4 = 7.
        assertEquals("7", keys(R.id.btnc, sc, R.id.btnplus_min, sc, R.id.btn9, R.id.btnarow_right,
                R.id.btnplus, R.id.btn2, sc, R.id.btnmin, sc, R.id.btneq));
        // radians: sin(π÷2), then back to degrees renames asin to asind
        calc.findViewById(R.id.txt_rad).performClick();
        // Shifted 0 enters π, so sin(π÷2) = 1 in radians.
        assertEquals("1", keys(R.id.btnc, sc, R.id.btnarow_left, R.id.btn0, sc, R.id.btndiv, R.id.btn2, R.id.btneq));
        keys(R.id.btnc, sc, R.id.btn7, sc, R.id.btn1);
        assertEquals("asin(1", text(R.id.txt1));
        calc.findViewById(R.id.txt_deg).performClick();
        // Switching to degrees renames the open asin( to asind(, and the live result becomes
        // asind(1) = 90.
        assertEquals("asind(1", text(R.id.txt1));
        assertEquals("90", text(R.id.txt2));
    }

    @Test
    public void degreeModeKeepsOtherNamesWhole() {
        int sc = R.id.btnchange;
        // √4 × sin(30): the "s" of sqrt does not start a sin call
        assertEquals("1", keys(sc, R.id.btnplus_min, sc, R.id.btn4, R.id.btnarow_right, sc, R.id.btnarow_left,
                sc, R.id.btn3, R.id.btn0, R.id.btneq));
        keys(R.id.btnc, sc, R.id.btn7);
        calc.findViewById(R.id.txt_deg).performClick();
        // Selecting degrees while already in degrees leaves asind( as it is.
        assertEquals("asind(", text(R.id.txt1));
    }

    @Test
    public void negativeExponentResultsRoundAwayFromZero() {
        int sc = R.id.btnchange, n9 = R.id.btn9;
        // -99999999.9 is -9.99999999E7
        assertEquals("-10x10⁷", keys(R.id.btnplus_min, n9, n9, n9, n9, n9, n9, n9, n9, R.id.btndot, n9, R.id.btneq));
        // sin(-0.0057295779°): the angle is -9.99999991E-5 rad, which rounds to -10x10⁻⁵
        keys(R.id.btnc, sc, R.id.btnarow_left, sc, R.id.btnplus_min, R.id.btn0, R.id.btndot, R.id.btn0, R.id.btn0,
                R.id.btn5, R.id.btn7, R.id.btn2, n9, R.id.btn5, R.id.btn7, R.id.btn7, n9);
        assertEquals("-10x10⁻⁵", text(R.id.txt2));
    }

    @Test
    public void keysActAtTheCaret() {
        EditText in = calc.findViewById(R.id.txt1);
        keys(R.id.btn1, R.id.btn2, R.id.btnplus);
        in.setSelection(1);
        // The caret sits after the 1, so the minus goes there: 12+ becomes 1-2+.
        assertEquals("1-2+", keys(R.id.btnmin));
        in.setSelection(1);
        // At the same caret, shifted minus inserts ^(2).
        assertEquals("1^(2)-2+", keys(R.id.btnchange, R.id.btnmin, R.id.btnchange));
        keys(R.id.btnc, R.id.btn1, R.id.btn2, R.id.btnchange, R.id.btnarow_left);
        in.setSelection(1);
        // Backspace at the caret deletes the 1, and what is left is shown as 2×sin(.
        assertEquals("2×sin(", keys(R.id.btnback));
        // radians: backspace removes all of "asin("
        calc.findViewById(R.id.txt_rad).performClick();
        assertEquals("", keys(R.id.btnc, R.id.btn7, R.id.btnback));
    }

    @Test
    public void unbalancedBracketsAreClosed() {
        // The open bracket of (2+3 is closed on =, giving 5.
        assertEquals("5", keys(R.id.btnarow_left, R.id.btn2, R.id.btnplus, R.id.btn3, R.id.btneq));
        // The brackets of 2)(3 are balanced and the two groups multiply: 2×3 = 6.
        assertEquals("6", keys(R.id.btnc, R.id.btn2, R.id.btnarow_right, R.id.btnarow_left, R.id.btn3, R.id.btneq));
    }

    @Test
    public void malformedEntryShowsToastAndKeepsText() {
        // 5× cannot be evaluated: the entry stays, a toast is shown, and nothing is added to the
        // history list.
        assertEquals("5×", keys(R.id.btn5, R.id.btnmul, R.id.btneq));
        assertEquals("تنسيق غير صحيح", ShadowToast.getTextOfLatestToast());
        assertEquals(0, calc_c.getList().size());
    }

    @Test
    public void historyPutsEntryBackAtCaret() {
        // = stores 2+3 in the history; btnhis then opens results for a result.
        keys(R.id.btn2, R.id.btnplus, R.id.btn3, R.id.btneq, R.id.btnhis);
        Intent open = shadowOf(calc).getNextStartedActivityForResult().intent;
        Activity his = Robolectric.buildActivity(results.class, open).setup().get();
        ListView list = his.findViewById(R.id.list_results);
        shadowOf(list).populateItems();
        assertEquals("2+3", ((TextView) list.getChildAt(0).findViewById(R.id.txt_result)).getText().toString());
        shadowOf(list).performItemClick(0);
        // Choosing an entry finishes the history screen with result code 1.
        assertEquals(1, shadowOf(his).getResultCode());
        shadowOf(calc).receiveResult(open, 1, shadowOf(his).getResultIntent());
        // The entry is inserted at the caret, which follows the result 5, so the text becomes
        // 52+3, and 52+3 = 55.
        assertEquals("52+3", text(R.id.txt1));
        assertEquals("55", text(R.id.txt2));
    }
}
