/*
 * Computes the area of one shape chosen by the "index" extra. That shape's dimension names in
 * abaad set both the field hints and how many of the three fields are shown and read. onCreate
 * must call set_shasha before building eds, because ed1..ed3 are assigned there. hesab parses
 * exactly as many fields as the shape has, picks the formula by index and shows the area through
 * tajhiz_arakam_ashria_wa_os.
 */
package com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin.handasa;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.amaliat_hesabia;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin.shasha_hesab;

/**
 * The area of the shape that view_hesabat's area sub-list opens with "index", in the order of
 * that list. Only the fields of that shape's dimensions are shown.
 */
public class masaha extends shasha_hesab {

    private final amaliat_hesabia amaliat_hesabia = new amaliat_hesabia();
    private EditText[] eds;
    /**
     * Must lie in 0..10, one value per row of abaad. It selects both the hints here and the
     * formula case in hesab.
     */
    private int index = 0;
    // the dimensions of each shape, by index
    private final String[][] abaad = {
            {"القاعدة", "الارتفاع"}, {"طول الضلع"}, {"الطول", "العرض"}, {"القاعدة", "الارتفاع"},
            {"القاعدة الأولى", "القاعدة الثانية", "الارتفاع"}, {"القطر الأول", "القطر الثاني"},
            {"طول الضلع"}, {"طول الضلع"}, {"نصف القطر"}, {"نصف القطر", "الزاوية (درجة)"},
            {"نصف المحور الأكبر", "نصف المحور الأصغر"}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        set_shasha(R.layout.activity_masaha);
        index = getIntent().getIntExtra("index",0);
        eds = new EditText[]{ed1, ed2, ed3};
        for (int i = 0; i < eds.length; i++) {
            // A shape with two dimensions shows ed1 and ed2 and hides ed3. GONE also removes the
            // hidden field's space from the layout.
            if (i < abaad[index].length) {
                eds[i].setHint(abaad[index][i]);
            } else {
                eds[i].setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void hesab() {
        // Only the visible fields are parsed, so text in a hidden field is never read. An empty or
        // non-numeric visible field stops the calculation with the error message.
        double[] x = new double[abaad[index].length];
        try {
            for (int i = 0; i < x.length; i++) {
                x[i] = Double.parseDouble(eds[i].getText().toString());
            }
        } catch (NumberFormatException e) {
            natija.setText(R.string.hesabat_khata);
            return;
        }
        double m;
        switch (index) {
            // Cases 0 and 5 both halve a product of two fields (base × height, or the two
            // diagonals). For example, 6 and 4 give 12.
            case 0: case 5: m = x[0] * x[1] / 2; break;
            case 1: m = x[0] * x[0]; break;
            case 2: case 3: m = x[0] * x[1]; break;
            case 4: m = (x[0] + x[1]) / 2 * x[2]; break;
            // √(5(5+2√5))/4 is about 1.7205, so a side of 2 gives about 6.882. The next case uses
            // 3√3/2, about 2.598.
            case 6: m = Math.sqrt(5 * (5 + 2 * Math.sqrt(5))) / 4 * x[0] * x[0]; break;
            case 7: m = 3 * Math.sqrt(3) / 2 * x[0] * x[0]; break;
            case 8: m = Math.PI * x[0] * x[0]; break;
            // The angle field is in degrees, so the full circle is scaled by angle/360. Radius 2
            // and 90° give π·4·90/360 = π ≈ 3.1416.
            case 9: m = Math.PI * x[0] * x[0] * x[1] / 360; break;
            // The default covers index 10, whose two fields are the semi-axes, giving π·a·b.
            default: m = Math.PI * x[0] * x[1]; break;
        }
        natija.setText("المساحة = " + amaliat_hesabia.tajhiz_arakam_ashria_wa_os(m));
    }
}
