/*
 * Solves a linear or quadratic equation chosen by the "index" extra. It reads a and b, and c only
 * in the quadratic mode. The discriminant is computed before the branches but only the quadratic
 * uses it. A zero leading coefficient is refused in both modes. Each root passes through f, so all
 * results are formatted the same way.
 */
package com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin.jaber;

import android.os.Bundle;
import android.view.View;

import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.amaliat_hesabia;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin.shasha_hesab;

/**
 * Solves the equation of the equations sub-list, by "index": 0 the linear ax + b = 0, 1 the
 * quadratic ax² + bx + c = 0 with its real roots.
 */
public class hesab_moadala extends shasha_hesab {

    private final amaliat_hesabia amaliat_hesabia = new amaliat_hesabia();
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        set_shasha(R.layout.activity_hesab_moadala);
        index = getIntent().getIntExtra("index",0);
        ed1.setHint("a");
        ed2.setHint("b");
        ed3.setHint("c");
        if (index == 0) {
            ed3.setVisibility(View.GONE);
            natija.setText("ax + b = 0");
        } else {
            natija.setText("ax² + bx + c = 0");
        }
    }

    @Override
    protected void hesab() {
        double a, b, c;
        try {
            a = Double.parseDouble(ed1.getText().toString());
            b = Double.parseDouble(ed2.getText().toString());
            // In linear mode ed3 is hidden and c is fixed at 0, so leftover text there cannot
            // cause a parse error.
            c = index == 0 ? 0 : Double.parseDouble(ed3.getText().toString());
        } catch (NumberFormatException e) {
            natija.setText(R.string.hesabat_khata);
            return;
        }
        double d = b * b - 4 * a * c;
        // This is tested before the mode split: with a = 0 neither form has the shape its formula
        // needs, so both modes show the same message.
        if (a == 0) {
            natija.setText(R.string.hesabat_moamel_sifr);
        } else if (index == 0) {
            natija.setText("x = " + f(-b / a));
        } else if (d < 0) {
            natija.setText(R.string.hesabat_la_jothor);
        } else if (d == 0) {
            natija.setText("x = " + f(-b / (2 * a)));
        } else {
            // x₁ uses −√d and x₂ uses +√d, so for a > 0 x₁ is the smaller root. For a=1, b=-3,
            // c=2, d is 1, x₁ is 1 and x₂ is 2.
            natija.setText("x₁ = " + f((-b - Math.sqrt(d)) / (2 * a)) + "\nx₂ = " + f((-b + Math.sqrt(d)) / (2 * a)));
        }
    }

    // + 0.0 turns -0.0 into 0, so a zero root never shows as "-0"
    private String f(double x) {
        return amaliat_hesabia.tajhiz_arakam_ashria_wa_os(x + 0.0);
    }
}
