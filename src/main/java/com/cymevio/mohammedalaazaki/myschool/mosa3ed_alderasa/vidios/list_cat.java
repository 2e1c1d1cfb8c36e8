/*
 * Lists the lesson categories of one subject, taken from a string-array resource picked by the
 * "id_mada" extra. Tapping a category opens a YouTube search for the subject title plus that
 * category. The title extra serves both as the toolbar text and as the first words of every query.
 */
package com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.vidios;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cymevio.mohammedalaazaki.myschool.R;

/**
 * The lesson categories of one subject ("id_mada": 1 mathematics, 2 chemistry, 3 biology,
 * 4 physics). A category opens a web search for the subject's videos on it.
 */
public class list_cat extends AppCompatActivity {

    /**
     * Indexed by id_mada − 1, so id_mada must be 1..4 in this order. A missing extra defaults to
     * 1, the first array.
     */
    private static final int[] cats = {R.array.cat_riadiat, R.array.cat_kimia, R.array.cat_ahia, R.array.cat_phizia};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_cat);
        // final so that the click listener can put it in the query.
        final String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.txt_title)).setText(title);
        setSupportActionBar((Toolbar) findViewById(R.id.maintoolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        final String[] list = getResources().getStringArray(cats[getIntent().getIntExtra("id_mada", 1) - 1]);
        ListView lista = findViewById(R.id.list_cat);
        lista.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, list));
        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Title and category are joined by a space and encoded as one value, so the space
                // becomes %20. The view intent is handled by whatever app opens such links.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/results?search_query=" + Uri.encode(title + " " + list[position]))));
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
}
