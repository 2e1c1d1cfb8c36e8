/*
 * Runs one of five percentage formulas, chosen by the "index" extra, on two numbers. The hints row
 * for that formula labels the fields. Zero divisors are caught before any branch divides. Every
 * number shown goes through f, so operands and results are formatted alike.
 */
package com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin.jaber;

import android.os.Bundle;

import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.amaliat_hesabia;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin.shasha_hesab;

/**
 * The percentage sub-list's calculations, by "index": 0 discount, 1 increase, 2 x % of y,
 * 3 x is what percent of y, 4 percent change from the first value to the second.
 */
public class hesab_nesba_meaya extends shasha_hesab {

    private final amaliat_hesabia amaliat_hesabia = new amaliat_hesabia();
    /**
     * Must lie in 0..4, one value per row of hints. It selects both the hints and the branch in
     * hesab.
     */
    private int index = 0;
    private final String[][] hints = {{"السعر", "نسبة الخصم %"}, {"السعر", "نسبة الزيادة %"},
            {"النسبة %", "العدد"}, {"س", "ص"}, {"القيمة الأولى", "القيمة الثانية"}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        set_shasha(R.layout.activity_hesab_nesba_meaya);
        index = getIntent().getIntExtra("index",0);
        ed1.setHint(hints[index][0]);
        ed2.setHint(hints[index][1]);
    }

    @Override
    protected void hesab() {
        double a, b;
        try {
            a = Double.parseDouble(ed1.getText().toString());
            b = Double.parseDouble(ed2.getText().toString());
        } catch (NumberFormatException e) {
            natija.setText(R.string.hesabat_khata);
            return;
        }
        // Only formulas 3 and 4 divide, so only their divisors are tested: b for 3 and a for 4. A
        // zero price or rate in the other formulas is valid.
        if ((index == 3 && b == 0) || (index == 4 && a == 0)) {
            natija.setText(R.string.hesabat_sifr);
        } else if (index == 0) {
            // A price of 200 with a 15% discount gives 200 − 30 = 170 to pay and 30 saved.
            natija.setText("السعر بعد الخصم: " + f(a - a * b / 100) + "\nالمبلغ الموفر: " + f(a * b / 100));
        } else if (index == 1) {
            natija.setText("السعر بعد الزيادة: " + f(a + a * b / 100) + "\nمقدار الزيادة: " + f(a * b / 100));
        } else if (index == 2) {
            natija.setText(f(a) + "% من " + f(b) + " = " + f(a * b / 100));
        } else if (index == 3) {
            // 30 of 120 gives 30/120·100 = 25%.
            natija.setText(f(a) + " = " + f(a / b * 100) + "% من " + f(b));
        } else {
            // The change is measured against the first value, so a drop is negative. 80 to 60
            // gives (60−80)/80·100 = −25%.
            natija.setText("نسبة التغير = " + f((b - a) / a * 100) + "%");
        }
    }

    private String f(double x) {
        return amaliat_hesabia.tajhiz_arakam_ashria_wa_os(x);
    }
}
