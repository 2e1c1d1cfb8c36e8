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
 * Combinations C(n, r) and permutations P(n, r) of r out of n.
 */
public class hesab_tawafik extends AppCompatActivity {

    private final amaliat_hesabia amaliat_hesabia = new amaliat_hesabia();
    private EditText ed1, ed2;
    private TextView natija;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hesab_tawafik);
        ((TextView)findViewById(R.id.txt_title)).setText(getIntent().getStringExtra("title"));
        ((ImageView)findViewById(R.id.icon_title)).setImageResource(getIntent().getIntExtra("icon",0));
        setSupportActionBar((Toolbar)findViewById(R.id.maintoolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ed1 = (EditText)findViewById(R.id.ed1);
        ed2 = (EditText)findViewById(R.id.ed2);
        natija = (TextView)findViewById(R.id.txt_natija);
        ed1.setHint("n");
        ed2.setHint("r");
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
        long n, r;
        try {
            n = Long.parseLong(ed1.getText().toString());
            r = Long.parseLong(ed2.getText().toString());
        } catch (NumberFormatException e) {
            natija.setText(R.string.hesabat_khata);
            return;
        }
        if (r < 0 || r > n) {
            natija.setText(R.string.hesabat_salib);
            return;
        }
        // P(n, r) = n (n-1) ... (n-r+1); each step of C stays whole: C(n-r+i, i)
        double c = 1, p = 1;
        for (long i = 1; i <= r; i++) {
            p *= n - r + i;
            c = c * (n - r + i) / i;
        }
        natija.setText("C(" + n + ", " + r + ") = " + amaliat_hesabia.tajhiz_arakam_ashria_wa_os(c)
                + "\nP(" + n + ", " + r + ") = " + amaliat_hesabia.tajhiz_arakam_ashria_wa_os(p));
    }
}
