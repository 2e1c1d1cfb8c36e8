package com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin.jaber;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.amaliat_hesabia;

/**
 * The percentage sub-list's calculations, by "index": 0 discount, 1 increase, 2 x % of y,
 * 3 x is what percent of y, 4 percent change from the first value to the second.
 */
public class hesab_nesba_meaya extends AppCompatActivity {

    private final amaliat_hesabia amaliat_hesabia = new amaliat_hesabia();
    private EditText ed1, ed2;
    private TextView natija;
    private int index = 0;
    private final String[][] hints = {{"السعر", "نسبة الخصم %"}, {"السعر", "نسبة الزيادة %"},
            {"النسبة %", "العدد"}, {"س", "ص"}, {"القيمة الأولى", "القيمة الثانية"}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hesab_nesba_meaya);
        ((TextView)findViewById(R.id.txt_title)).setText(getIntent().getStringExtra("title"));
        ((ImageView)findViewById(R.id.icon_title)).setImageResource(getIntent().getIntExtra("icon",0));
        setSupportActionBar((Toolbar)findViewById(R.id.maintoolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        index = getIntent().getIntExtra("index",0);
        ed1 = (EditText)findViewById(R.id.ed1);
        ed2 = (EditText)findViewById(R.id.ed2);
        natija = (TextView)findViewById(R.id.txt_natija);
        ed1.setHint(hints[index][0]);
        ed2.setHint(hints[index][1]);
        findViewById(R.id.btn_hesab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hesab();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void hesab() {
        double a, b;
        try {
            a = Double.parseDouble(ed1.getText().toString());
            b = Double.parseDouble(ed2.getText().toString());
        } catch (NumberFormatException e) {
            natija.setText(R.string.hesabat_khata);
            return;
        }
        if ((index == 3 && b == 0) || (index == 4 && a == 0)) {
            natija.setText(R.string.hesabat_sifr);
        } else if (index == 0) {
            natija.setText("السعر بعد الخصم: " + f(a - a * b / 100) + "\nالمبلغ الموفر: " + f(a * b / 100));
        } else if (index == 1) {
            natija.setText("السعر بعد الزيادة: " + f(a + a * b / 100) + "\nمقدار الزيادة: " + f(a * b / 100));
        } else if (index == 2) {
            natija.setText(f(a) + "% من " + f(b) + " = " + f(a * b / 100));
        } else if (index == 3) {
            natija.setText(f(a) + " = " + f(a / b * 100) + "% من " + f(b));
        } else {
            natija.setText("نسبة التغير = " + f((b - a) / a * 100) + "%");
        }
    }

    private String f(double x) {
        return amaliat_hesabia.tajhiz_arakam_ashria_wa_os(x);
    }
}
