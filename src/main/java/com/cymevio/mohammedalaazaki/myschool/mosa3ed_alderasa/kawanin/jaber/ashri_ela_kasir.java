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

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * A decimal number as a fraction in lowest terms: 0.75 is 3/4.
 */
public class ashri_ela_kasir extends AppCompatActivity {

    private EditText ed1;
    private TextView natija;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ashri_ela_kasir);
        ((TextView)findViewById(R.id.txt_title)).setText(getIntent().getStringExtra("title"));
        ((ImageView)findViewById(R.id.icon_title)).setImageResource(getIntent().getIntExtra("icon",0));
        setSupportActionBar((Toolbar)findViewById(R.id.maintoolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ed1 = (EditText)findViewById(R.id.ed1);
        natija = (TextView)findViewById(R.id.txt_natija);
        ed1.setHint("العدد العشري");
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
        BigDecimal d;
        try {
            d = new BigDecimal(ed1.getText().toString());
        } catch (NumberFormatException e) {
            natija.setText(R.string.hesabat_khata);
            return;
        }
        // the digits over 10^(number of decimal places), divided by their greatest common divisor
        d = d.setScale(Math.max(d.scale(), 0));
        BigInteger bast = d.unscaledValue(), makam = BigInteger.TEN.pow(d.scale()), g = bast.gcd(makam);
        natija.setText(d.toPlainString() + " = " + bast.divide(g) + "/" + makam.divide(g));
    }
}
