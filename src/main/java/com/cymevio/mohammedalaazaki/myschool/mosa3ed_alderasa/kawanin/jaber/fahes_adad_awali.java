/*
 * Tests one whole number for primality by trial division. It shows either that the number is
 * prime, or its smallest factor times the cofactor.
 */
package com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin.jaber;

import android.os.Bundle;

import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin.shasha_hesab;

/**
 * Whether a whole number is prime, and its smallest divisor when it is not: 91 = 7 × 13.
 */
public class fahes_adad_awali extends shasha_hesab {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        set_shasha(R.layout.activity_fahes_adad_awali);
        ed1.setHint("العدد الصحيح");
    }

    @Override
    protected void hesab() {
        long n;
        try {
            n = Long.parseLong(ed1.getText().toString());
        } catch (NumberFormatException e) {
            natija.setText(R.string.hesabat_khata);
            return;
        }
        long d = 2;
        // d ≤ n / d stands for d² ≤ n without the overflow risk of d * d. The loop stops at the
        // first divisor, so 91 stops at 7 because 7 ≤ 13. For n below 4 the loop never runs.
        while (d <= n / d && n % d != 0) {
            d++;
        }
        // This is tested first because for 0, 1 and negatives the loop leaves d = 2 > n / d, which
        // the next branch would report as prime.
        if (n < 2) {
            natija.setText(n + " ليس عدداً أولياً");
        } else if (d > n / d) {
            natija.setText(n + " عدد أولي");
        } else {
            natija.setText(n + " ليس عدداً أولياً: " + n + " = " + d + " × " + n / d);
        }
    }
}
