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
 * Solves the proportion a / b = c / x for x.
 */
public class hesab_nesba_tnasob extends AppCompatActivity {

    private final amaliat_hesabia amaliat_hesabia = new amaliat_hesabia();
    private EditText ed1, ed2, ed3;
    private TextView natija;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hesab_nesba_tnasob);
        ((TextView)findViewById(R.id.txt_title)).setText(getIntent().getStringExtra("title"));
        ((ImageView)findViewById(R.id.icon_title)).setImageResource(getIntent().getIntExtra("icon",0));
        setSupportActionBar((Toolbar)findViewById(R.id.maintoolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ed1 = (EditText)findViewById(R.id.ed1);
        ed2 = (EditText)findViewById(R.id.ed2);
        ed3 = (EditText)findViewById(R.id.ed3);
        natija = (TextView)findViewById(R.id.txt_natija);
        ed1.setHint("a");
        ed2.setHint("b");
        ed3.setHint("c");
        natija.setText("a / b = c / x");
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
        double a, b, c;
        try {
            a = Double.parseDouble(ed1.getText().toString());
            b = Double.parseDouble(ed2.getText().toString());
            c = Double.parseDouble(ed3.getText().toString());
        } catch (NumberFormatException e) {
            natija.setText(R.string.hesabat_khata);
            return;
        }
        if (a == 0 || b == 0) {
            natija.setText(R.string.hesabat_sifr);
        } else {
            natija.setText("x = " + amaliat_hesabia.tajhiz_arakam_ashria_wa_os(b * c / a));
        }
    }
}
