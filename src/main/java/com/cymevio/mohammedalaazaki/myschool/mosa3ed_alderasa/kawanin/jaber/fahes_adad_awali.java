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

/**
 * Whether a whole number is prime, and its smallest divisor when it is not: 91 = 7 × 13.
 */
public class fahes_adad_awali extends AppCompatActivity {

    private EditText ed1;
    private TextView natija;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fahes_adad_awali);
        ((TextView)findViewById(R.id.txt_title)).setText(getIntent().getStringExtra("title"));
        ((ImageView)findViewById(R.id.icon_title)).setImageResource(getIntent().getIntExtra("icon",0));
        setSupportActionBar((Toolbar)findViewById(R.id.maintoolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ed1 = (EditText)findViewById(R.id.ed1);
        natija = (TextView)findViewById(R.id.txt_natija);
        ed1.setHint("العدد الصحيح");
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
        long n;
        try {
            n = Long.parseLong(ed1.getText().toString());
        } catch (NumberFormatException e) {
            natija.setText(R.string.hesabat_khata);
            return;
        }
        long d = 2;
        while (d <= n / d && n % d != 0) {
            d++;
        }
        if (n < 2) {
            natija.setText(n + " ليس عدداً أولياً");
        } else if (d > n / d) {
            natija.setText(n + " عدد أولي");
        } else {
            natija.setText(n + " ليس عدداً أولياً: " + n + " = " + d + " × " + n / d);
        }
    }
}
