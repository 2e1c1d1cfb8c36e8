/*
 * Reduces a numerator over a denominator by their gcd, using hesab_motawaset_moadel's gcd. Both
 * values are parsed as whole numbers, and a zero denominator is refused.
 */
package com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin.jaber;

import android.os.Bundle;

import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin.shasha_hesab;

/**
 * A fraction reduced to lowest terms: 12/16 is 3/4.
 */
public class mobaset_alkaser extends shasha_hesab {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        set_shasha(R.layout.activity_mobaset_alkaser);
        ed1.setHint("البسط");
        ed2.setHint("المقام");
    }

    @Override
    protected void hesab() {
        long bast, makam;
        try {
            bast = Long.parseLong(ed1.getText().toString());
            makam = Long.parseLong(ed2.getText().toString());
        } catch (NumberFormatException e) {
            natija.setText(R.string.hesabat_khata);
            return;
        }
        if (makam == 0) {
            natija.setText(R.string.hesabat_sifr);
            return;
        }
        // the sign goes to the numerator
        long g = hesab_motawaset_moadel.gcd(Math.abs(bast), Math.abs(makam)) * Long.signum(makam);
        // g carries the denominator's sign, so the reduced denominator comes out positive: 6/-8
        // gives g = -2 and -3/4. A zero numerator reduces to 0/1, since gcd(0, 5) is 5.
        natija.setText(bast + "/" + makam + " = " + bast / g + "/" + makam / g);
    }
}
