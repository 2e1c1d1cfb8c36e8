/*
 * Parses a list of numbers and, by the "type" extra, shows either their mean or, reading them as
 * whole numbers, their gcd and lcm. Both results are built by folding over the list one number at
 * a time.
 */
package com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin.jaber;

import android.os.Bundle;

import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.amaliat_hesabia;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin.shasha_hesab;

/**
 * Takes a list of numbers, by "type": 0 their average; 1 the greatest common divisor and the
 * least common multiple of whole numbers.
 */
public class hesab_motawaset_moadel extends shasha_hesab {

    private final amaliat_hesabia amaliat_hesabia = new amaliat_hesabia();
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        set_shasha(R.layout.activity_hesab_motawaset_moadel);
        type = getIntent().getIntExtra("type",0);
        ed1.setHint(type == 0 ? "الأعداد: 2 4 9" : "الأعداد الصحيحة: 12 18");
    }

    @Override
    protected void hesab() {
        // the numbers are separated by spaces or commas
        String[] arkam = ed1.getText().toString().trim().split("[\\s,،]+");
        // Trimming first keeps leading spaces from creating an empty first item. A blank field
        // still splits into one empty string, which fails to parse and shows the error.
        try {
            if (type == 0) {
                double sum = 0;
                for (String s : arkam) {
                    sum += Double.parseDouble(s);
                }
                natija.setText("المتوسط = " + amaliat_hesabia.tajhiz_arakam_ashria_wa_os(sum / arkam.length));
            } else {
                // gcd starts at 0 and lcm at 1, the neutral values, because gcd(0, x) = x and
                // lcm(1, x) = x. For "12 18", gcd goes 12 then 6, and lcm goes 12 then 12/6·18 =
                // 36.
                long gcd = 0, lcm = 1;
                for (String s : arkam) {
                    long x = Math.abs(Long.parseLong(s));
                    gcd = gcd(gcd, x);
                    // Dividing before multiplying keeps the intermediate value smaller. A 0
                    // anywhere makes lcm 0, and it stays 0 afterwards because 0 / gcd(0, x) is 0.
                    lcm = x == 0 ? 0 : lcm / gcd(lcm, x) * x;
                }
                natija.setText("العامل المشترك الأكبر = " + gcd + "\nالمضاعف المشترك الأصغر = " + lcm);
            }
        } catch (NumberFormatException e) {
            natija.setText(R.string.hesabat_khata);
        }
    }

    // also reduces mobaset_alkaser's fractions
    static long gcd(long a, long b) {
        // Euclid's algorithm by recursion. With non-negative inputs the result is non-negative,
        // and gcd(0, 0) is 0.
        return b == 0 ? a : gcd(b, a % b);
    }
}
