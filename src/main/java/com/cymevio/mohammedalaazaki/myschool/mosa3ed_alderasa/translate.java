/*
 * Takes text from one field and opens the web translator with Arabic→English or English→Arabic
 * preset, chosen by the ar_en radio button, and the text filled in. The translation itself happens
 * in the browser. onCreate sets up the shared toolbar with the passed title and icon and wires the
 * translate button to translate_text.
 */
package com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.cymevio.mohammedalaazaki.myschool.R;

/**
 * Translation between Arabic and English. The app has no translator of its own: the text is handed
 * to the web translator in the user's browser.
 */
public class translate extends AppCompatActivity {

    private EditText txt_translate;
    /**
     * Checked means Arabic to English, and unchecked means English to Arabic.
     */
    private RadioButton ar_en;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate);
        ((TextView) findViewById(R.id.txt_title)).setText(getIntent().getStringExtra("title"));
        ((ImageView) findViewById(R.id.icon_title)).setImageResource(getIntent().getIntExtra("icon", 0));
        setSupportActionBar((Toolbar) findViewById(R.id.maintoolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        txt_translate = findViewById(R.id.txt_translate);
        ar_en = findViewById(R.id.ar_en);
        findViewById(R.id.btn_translate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                translate_text();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is the toolbar's up arrow. Finishing returns to whichever screen started this one,
        // and every item still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void translate_text() {
        String text = txt_translate.getText().toString().trim();
        // Input that is empty or only whitespace shows a short toast and opens nothing.
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.enter_text_translate, Toast.LENGTH_SHORT).show();
            return;
        }
        // sl and tl are the source and target language codes. Both read the same radio state, so
        // they are always opposite.
        String sl = ar_en.isChecked() ? "ar" : "en";
        String tl = ar_en.isChecked() ? "en" : "ar";
        // Uri.encode escapes spaces, &, = and non-ASCII letters, so the whole text stays a single
        // query value.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://translate.google.com/?sl=" + sl + "&tl=" + tl + "&text=" + Uri.encode(text))));
    }
}
