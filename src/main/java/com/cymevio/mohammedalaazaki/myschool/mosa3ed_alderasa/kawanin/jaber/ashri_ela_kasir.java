package com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin.jaber;

import android.os.Bundle;

import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin.shasha_hesab;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * A decimal number as a fraction in lowest terms: 0.75 is 3/4.
 */
public class ashri_ela_kasir extends shasha_hesab {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        set_shasha(R.layout.activity_ashri_ela_kasir);
        ed1.setHint("العدد العشري");
    }

    @Override
    protected void hesab() {
        BigDecimal d;
        try {
            d = new BigDecimal(ed1.getText().toString());
        } catch (NumberFormatException e) {
            natija.setText(R.string.hesabat_khata);
            return;
        }
        // the digits over 10^(number of decimal places), divided by their greatest common divisor
        d = d.setScale(Math.max(d.scale(), 0));
        // For 0.75, 75 over 100 with gcd 25 gives 3/4. gcd is never negative, so a minus sign
        // stays on the numerator.
        BigInteger bast = d.unscaledValue(), makam = BigInteger.TEN.pow(d.scale()), g = bast.gcd(makam);
        natija.setText(d.toPlainString() + " = " + bast.divide(g) + "/" + makam.divide(g));
    }
}
