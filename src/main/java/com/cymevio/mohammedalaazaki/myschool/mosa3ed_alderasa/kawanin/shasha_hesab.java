package com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymevio.mohammedalaazaki.myschool.R;

/**
 * The frame of each calculator that view_hesabat opens: its layout under the same toolbar as
 * view_hesabat, with the title and icon it is given and the up arrow, and the compute button
 * (btn_hesab) that runs hesab.
 */
public abstract class shasha_hesab extends AppCompatActivity {

    protected void set_shasha(int layout) {
        setContentView(layout);
        ((TextView)findViewById(R.id.txt_title)).setText(getIntent().getStringExtra("title"));
        ((ImageView)findViewById(R.id.icon_title)).setImageResource(getIntent().getIntExtra("icon",0));
        setSupportActionBar((Toolbar)findViewById(R.id.maintoolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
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
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
