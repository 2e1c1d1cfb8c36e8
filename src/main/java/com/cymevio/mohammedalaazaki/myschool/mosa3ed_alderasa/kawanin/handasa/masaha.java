package com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin.handasa;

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
 * The area of the shape that view_hesabat's area sub-list opens with "index", in the order of
 * that list. Only the fields of that shape's dimensions are shown.
 */
public class masaha extends AppCompatActivity {

    private final amaliat_hesabia amaliat_hesabia = new amaliat_hesabia();
    private EditText[] eds;
    private TextView natija;
    private int index = 0;
    // the dimensions of each shape, by index
    private final String[][] abaad = {
            {"القاعدة", "الارتفاع"}, {"طول الضلع"}, {"الطول", "العرض"}, {"القاعدة", "الارتفاع"},
            {"القاعدة الأولى", "القاعدة الثانية", "الارتفاع"}, {"القطر الأول", "القطر الثاني"},
            {"طول الضلع"}, {"طول الضلع"}, {"نصف القطر"}, {"نصف القطر", "الزاوية (درجة)"},
            {"نصف المحور الأكبر", "نصف المحور الأصغر"}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_masaha);
        ((TextView)findViewById(R.id.txt_title)).setText(getIntent().getStringExtra("title"));
        ((ImageView)findViewById(R.id.icon_title)).setImageResource(getIntent().getIntExtra("icon",0));
        setSupportActionBar((Toolbar)findViewById(R.id.maintoolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        index = getIntent().getIntExtra("index",0);
        natija = (TextView)findViewById(R.id.txt_natija);
        eds = new EditText[]{(EditText)findViewById(R.id.ed1), (EditText)findViewById(R.id.ed2), (EditText)findViewById(R.id.ed3)};
        for (int i = 0; i < eds.length; i++) {
            if (i < abaad[index].length) {
                eds[i].setHint(abaad[index][i]);
            } else {
                eds[i].setVisibility(View.GONE);
            }
        }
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
        double[] x = new double[abaad[index].length];
        try {
            for (int i = 0; i < x.length; i++) {
                x[i] = Double.parseDouble(eds[i].getText().toString());
            }
        } catch (NumberFormatException e) {
            natija.setText(R.string.hesabat_khata);
            return;
        }
        double m;
        switch (index) {
            case 0: case 5: m = x[0] * x[1] / 2; break;
            case 1: m = x[0] * x[0]; break;
            case 2: case 3: m = x[0] * x[1]; break;
            case 4: m = (x[0] + x[1]) / 2 * x[2]; break;
            case 6: m = Math.sqrt(5 * (5 + 2 * Math.sqrt(5))) / 4 * x[0] * x[0]; break;
            case 7: m = 3 * Math.sqrt(3) / 2 * x[0] * x[0]; break;
            case 8: m = Math.PI * x[0] * x[0]; break;
            case 9: m = Math.PI * x[0] * x[0] * x[1] / 360; break;
            default: m = Math.PI * x[0] * x[1]; break;
        }
        natija.setText("المساحة = " + amaliat_hesabia.tajhiz_arakam_ashria_wa_os(m));
    }
}
