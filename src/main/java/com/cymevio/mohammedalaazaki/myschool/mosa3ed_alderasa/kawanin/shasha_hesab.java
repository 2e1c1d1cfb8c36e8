package com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymevio.mohammedalaazaki.myschool.R;

/**
 * The frame of each calculator that view_hesabat opens: its layout under the same toolbar as
 * view_hesabat, with the title and icon it is given and the up arrow, and the compute button
 * (btn_hesab) that runs hesab. Its number fields ed1..ed3 (those the layout has) and the result
 * line txt_natija are looked up here.
 */
public abstract class shasha_hesab extends AppCompatActivity {

    protected EditText ed1, ed2, ed3;
    protected TextView natija;

    /**
     * Subclasses call this from onCreate after super.onCreate. Until then ed1..ed3 and natija are
     * null.
     */
    protected void set_shasha(int layout) {
        setContentView(layout);
        ((TextView)findViewById(R.id.txt_title)).setText(getIntent().getStringExtra("title"));
        ((ImageView)findViewById(R.id.icon_title)).setImageResource(getIntent().getIntExtra("icon",0));
        setSupportActionBar((Toolbar)findViewById(R.id.maintoolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // A field the layout lacks is null here. A subclass may touch ed2 and ed3 only if its
        // layout has them.
        ed1 = (EditText)findViewById(R.id.ed1);
        ed2 = (EditText)findViewById(R.id.ed2);
        ed3 = (EditText)findViewById(R.id.ed3);
        natija = (TextView)findViewById(R.id.txt_natija);
        findViewById(R.id.btn_hesab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hesab();
            }
        });
    }

    protected abstract void hesab();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes the calculator and returns to the screen that opened it. The event still
            // goes on to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
