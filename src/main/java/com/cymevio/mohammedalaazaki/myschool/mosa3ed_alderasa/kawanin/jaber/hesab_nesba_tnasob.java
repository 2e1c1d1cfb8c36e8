/*
 * Solves the proportion for x by cross-multiplying, x = b·c / a. It parses three fields and
 * refuses a zero a or b.
 */
package com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin.jaber;

import android.os.Bundle;

import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.amaliat_hesabia;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin.shasha_hesab;

/**
 * Solves the proportion a / b = c / x for x.
 */
public class hesab_nesba_tnasob extends shasha_hesab {

    private final amaliat_hesabia amaliat_hesabia = new amaliat_hesabia();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        set_shasha(R.layout.activity_hesab_nesba_tnasob);
        ed1.setHint("a");
        ed2.setHint("b");
        ed3.setHint("c");
        natija.setText("a / b = c / x");
    }

    @Override
    protected void hesab() {
        double a, b, c;
        try {
            a = Double.parseDouble(ed1.getText().toString());
            b = Double.parseDouble(ed2.getText().toString());
            c = Double.parseDouble(ed3.getText().toString());
        } catch (NumberFormatException e) {
            natija.setText(R.string.hesabat_khata);
            return;
        }
        // a is the divisor, and b = 0 would make a / b undefined, so both are refused. A zero c is
        // allowed and gives x = 0.
        if (a == 0 || b == 0) {
            natija.setText(R.string.hesabat_sifr);
        } else {
            // 2 / 4 = 5 / x gives x = 4 · 5 / 2 = 10.
            natija.setText("x = " + amaliat_hesabia.tajhiz_arakam_ashria_wa_os(b * c / a));
        }
    }
}
