/*
 * Checks the unit converter list_wahda, whose intent extra index picks the quantity shown. Each
 * unit is a child row of lin_wahda with its own edit_row_wahda field. Setting text in one field
 * rewrites every other field before setText returns, since the assertions read them with no looper
 * idling. One test reaches the converter through view_hesabat's section 3 list instead of starting
 * it directly.
 */
package com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.wahda;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin.view_hesabat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class list_wahdaTest {

    private static Activity start(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), list_wahda.class);
        intent.putExtra("index", index);
        return Robolectric.buildActivity(list_wahda.class, intent).setup().get();
    }

    private static EditText field(Activity a, int unit) {
        // The child order of lin_wahda is the unit index used in the tests; each row's hint is the
        // unit symbol, as km for child 1 of the length screen.
        return (EditText) ((ViewGroup) a.findViewById(R.id.lin_wahda)).getChildAt(unit).findViewById(R.id.edit_row_wahda);
    }

    private static String text(Activity a, int unit) {
        return field(a, unit).getText().toString();
    }

    /** From the units list of the study helper: the length row opens the length converter. */
    @Test
    public void length_from_view_hesabat() {
        Intent k = new Intent(RuntimeEnvironment.getApplication(), view_hesabat.class);
        k.putExtra("from_where", 3);
        k.putExtra("type", 0);
        k.putExtra("title", "محول الوحدات");
        k.putExtra("icon", R.drawable.ic_wehda);
        Activity hesabat = Robolectric.buildActivity(view_hesabat.class, k).setup().get();
        ListView lista = (ListView) hesabat.findViewById(R.id.list_hesaat);
        Shadows.shadowOf(lista).populateItems();
        // The click goes to lin_row inside the row, not to the row view itself.
        lista.getChildAt(0).findViewById(R.id.lin_row).performClick();
        Intent next = Shadows.shadowOf(hesabat).getNextStartedActivity();
        Activity a = Robolectric.buildActivity(list_wahda.class, next).setup().get();
        assertEquals("الطول", ((TextView) a.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("km", field(a, 1).getHint().toString());
        field(a, 1).setText("1");
        // 1 typed into unit 1 (km): 1000 in unit 0, 100000 in unit 2, and 0.621371… cut to 0.62137
        // in unit 4.
        assertEquals("1000", text(a, 0));
        assertEquals("0.62137", text(a, 4));
        assertEquals("100000", text(a, 2));
    }

    @Test
    public void temperature_by_formula() {
        Activity a = start(9);
        field(a, 0).setText("100");
        // 100 in unit 0 gives 100 × 9/5 + 32 = 212 and 100 + 273.15. 0 in unit 2 gives −273.15 and
        // −273.15 × 9/5 + 32 = −459.67, so offsets are applied, not just factors.
        assertEquals("212", text(a, 1));
        assertEquals("373.15", text(a, 2));
        field(a, 2).setText("0");
        assertEquals("-273.15", text(a, 0));
        assertEquals("-459.67", text(a, 1));
    }

    /** L/100 km is volume per distance, the others distance per volume. */
    @Test
    public void fuel_consumption_inverse() {
        Activity a = start(7);
        field(a, 1).setText("5");
        // 5 in unit 1 gives 100 / 5 = 20 in unit 0 and 47.04292 in unit 2; 25 in unit 0 gives back
        // 100 / 25 = 4.
        assertEquals("20", text(a, 0));
        assertEquals("47.04292", text(a, 2));
        field(a, 0).setText("25");
        assertEquals("4", text(a, 1));
    }

    /** Large values in the formatter's x10 form; an empty field clears the others. */
    @Test
    public void empty_field_clears_the_others() {
        Activity a = start(4);
        field(a, 6).setText("1");
        // Unit 6 is 3.6 × 10¹² times unit 0, and the exponent is written with superscript digits.
        assertEquals("3.6x10¹²", text(a, 0));
        field(a, 6).setText("");
        assertEquals("", text(a, 0));
        assertEquals("", text(a, 5));
    }
}
