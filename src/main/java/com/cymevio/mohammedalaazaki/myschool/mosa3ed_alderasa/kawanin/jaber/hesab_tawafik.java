/*
 * Reads n and r as whole numbers and, for 0 ≤ r ≤ n, builds C(n, r) and P(n, r) together in one
 * loop of r steps. Both are kept in doubles, so large results lose precision instead of wrapping
 * around as longs would.
 */
package com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin.jaber;

import android.os.Bundle;

import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.amaliat_hesabia;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin.shasha_hesab;

/**
 * Combinations C(n, r) and permutations P(n, r) of r out of n.
 */
public class hesab_tawafik extends shasha_hesab {

    private final amaliat_hesabia amaliat_hesabia = new amaliat_hesabia();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        set_shasha(R.layout.activity_hesab_tawafik);
        ed1.setHint("n");
        ed2.setHint("r");
    }

    @Override
    protected void hesab() {
        long n, r;
        try {
            n = Long.parseLong(ed1.getText().toString());
            r = Long.parseLong(ed2.getText().toString());
        } catch (NumberFormatException e) {
            natija.setText(R.string.hesabat_khata);
            return;
        }
        // r > n also rejects any negative n, because r ≥ 0 must then exceed n. r = 0 skips the
        // loop and gives 1 for both.
        if (r < 0 || r > n) {
            natija.setText(R.string.hesabat_salib);
            return;
        }
        // P(n, r) = n (n-1) ... (n-r+1); each step of C stays whole: C(n-r+i, i)
        double c = 1, p = 1;
        for (long i = 1; i <= r; i++) {
            p *= n - r + i;
            // Multiplying before dividing keeps each step a whole number. For n=5 and r=2, c goes
            // 1·4/1 = 4 then 4·5/2 = 10, and p goes 4 then 20.
            c = c * (n - r + i) / i;
        }
        natija.setText("C(" + n + ", " + r + ") = " + amaliat_hesabia.tajhiz_arakam_ashria_wa_os(c)
                + "\nP(" + n + ", " + r + ") = " + amaliat_hesabia.tajhiz_arakam_ashria_wa_os(p));
    }
}
