/*
 * Drives the calculator screens reached through view_hesabat and checks the exact text each one
 * prints. open builds view_hesabat from the extras its host passes. Then, for each row index, it
 * populates the ListView, clicks that row and builds whatever activity the click started, so every
 * screen but the last must carry list_hesaat. calc fills up to three inputs, presses btn_hesab and
 * reads txt_natija. A field it is not given keeps its earlier text, so one screen can be reused
 * for several cases.
 */
package com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cymevio.mohammedalaazaki.myschool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class view_hesabatTest {

    // opens view_hesabat as frag_hesabat does (section from_where, type 0), taps the rows at the
    // given positions in turn and returns the screen that the last tap starts
    private Activity open(int from_where, int... rows) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), view_hesabat.class)
                .putExtra("from_where", from_where).putExtra("type", 0)
                .putExtra("title", "الجبر").putExtra("icon", R.drawable.ic_jaber);
        Activity a = Robolectric.buildActivity(view_hesabat.class, intent).setup().get();
        for (int row : rows) {
            ListView list = a.findViewById(R.id.list_hesaat);
            // Without populateItems the ListView has no child views under Robolectric, and
            // getChildAt returns null.
            shadowOf(list).populateItems();
            list.getChildAt(row).performClick();
            // The started intent's component names the next screen; asSubclass makes the lookup
            // fail at once if that class is not an Activity.
            intent = shadowOf(a).getNextStartedActivity();
            a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        }
        return a;
    }

    // types the values into the fields, taps compute and returns the result
    private String calc(Activity a, String... values) {
        // Only three inputs exist, so a fourth value would run past the end of ids.
        int[] ids = {R.id.ed1, R.id.ed2, R.id.ed3};
        for (int i = 0; i < values.length; i++) {
            ((EditText) a.findViewById(ids[i])).setText(values[i]);
        }
        a.findViewById(R.id.btn_hesab).performClick();
        return ((TextView) a.findViewById(R.id.txt_natija)).getText().toString();
    }

    @Test
    public void percent_discount() throws Exception {
        // 50 less 20 percent: 50 × 20 / 100 = 10 saved, leaving 40.
        assertEquals("السعر بعد الخصم: 40\nالمبلغ الموفر: 10", calc(open(2, 0, 0), "50", "20"));
    }

    @Test
    public void equations() throws Exception {
        Activity a = open(2, 3, 1);
        // x² − 5x + 6 factors as (x − 2)(x − 3). The next case has discriminant 0 − 4 = −4, so the
        // no-roots string is shown.
        assertEquals("x₁ = 2\nx₂ = 3", calc(a, "1", "-5", "6"));
        assertEquals(a.getString(R.string.hesabat_la_jothor), calc(a, "1", "0", "1"));
        // -0.3 / 0.1 is -2.9999999999999996, which shows rounded to -3
        assertEquals("x = -3", calc(open(2, 3, 0), "0.1", "0.3"));
    }

    @Test
    public void average_gcd_lcm() throws Exception {
        // Comma and space both separate numbers: (2 + 4 + 9) / 3 = 5. For 12 and 18 only the
        // values gcd 6 and lcm 36 are pinned, not their labels.
        assertEquals("المتوسط = 5", calc(open(2, 1), "2, 4 9"));
        String s = calc(open(2, 8), "12 18");
        assertTrue(s, s.matches("[^=]+= 6\n[^=]+= 36"));
    }

    @Test
    public void proportion() throws Exception {
        // 2 : 4 = 3 : x gives x = 4 × 3 / 2 = 6.
        assertEquals("x = 6", calc(open(2, 2), "2", "4", "3"));
    }

    @Test
    public void combinations_permutations() throws Exception {
        // 5! / (2! 3!) = 10 and 5! / 3! = 20.
        assertEquals("C(5, 2) = 10\nP(5, 2) = 20", calc(open(2, 4), "5", "2"));
    }

    @Test
    public void decimal_and_fraction_in_lowest_terms() throws Exception {
        assertEquals("0.75 = 3/4", calc(open(2, 5), "0.75"));
        assertEquals("12/16 = 3/4", calc(open(2, 6), "12", "16"));
    }

    @Test
    public void prime() throws Exception {
        Activity a = open(2, 7);
        assertEquals("97 عدد أولي", calc(a, "97"));
        // 91 is not prime, so the text ends with its factorisation after a leading message.
        assertTrue(calc(a, "91").endsWith("91 = 7 × 13"));
    }

    @Test
    public void circle_area() throws Exception {
        // Section 1, row 0 then row 8, opens a one-input screen: ed2 is hidden, and radius 2 gives
        // π × 4 = 12.566370… shown to five decimals.
        Activity a = open(1, 0, 8);
        assertEquals("دأئرة", ((TextView) a.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.ed2).getVisibility());
        assertEquals("المساحة = 12.56637", calc(a, "2"));
    }

    @Test
    public void bad_input_shows_a_message() throws Exception {
        Activity a = open(2, 6);
        // One message case each: an empty field, a zero second value on the fraction screen, a
        // zero first coefficient on the linear equation, and 2 then 5 on combinations.
        assertEquals(a.getString(R.string.hesabat_khata), calc(a, "", "4"));
        assertEquals(a.getString(R.string.hesabat_sifr), calc(a, "12", "0"));
        a = open(2, 3, 0);
        assertEquals(a.getString(R.string.hesabat_moamel_sifr), calc(a, "0", "5"));
        a = open(2, 4);
        assertEquals(a.getString(R.string.hesabat_salib), calc(a, "2", "5"));
    }
}
