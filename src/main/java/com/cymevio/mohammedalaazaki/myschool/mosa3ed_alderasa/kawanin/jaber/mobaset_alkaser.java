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
 * A fraction reduced to lowest terms: 12/16 is 3/4.
 */
public class mobaset_alkaser extends AppCompatActivity {

    private EditText ed1, ed2;
    private TextView natija;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobaset_alkaser);
        ((TextView)findViewById(R.id.txt_title)).setText(getIntent().getStringExtra("title"));
        ((ImageView)findViewById(R.id.icon_title)).setImageResource(getIntent().getIntExtra("icon",0));
        setSupportActionBar((Toolbar)findViewById(R.id.maintoolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ed1 = (EditText)findViewById(R.id.ed1);
        ed2 = (EditText)findViewById(R.id.ed2);
        natija = (TextView)findViewById(R.id.txt_natija);
        ed1.setHint("البسط");
        ed2.setHint("المقام");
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
        long bast, makam;
        try {
            bast = Long.parseLong(ed1.getText().toString());
            makam = Long.parseLong(ed2.getText().toString());
        } catch (NumberFormatException e) {
            natija.setText(R.string.hesabat_khata);
            return;
        }
        if (makam == 0) {
            natija.setText(R.string.hesabat_sifr);
            return;
        }
        // the sign goes to the numerator
        long g = hesab_motawaset_moadel.gcd(Math.abs(bast), Math.abs(makam)) * Long.signum(makam);
        natija.setText(bast + "/" + makam + " = " + bast / g + "/" + makam / g);
    }
}
