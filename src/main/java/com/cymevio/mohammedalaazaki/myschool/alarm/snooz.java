/*
 * Lets the user pick a snooze interval from seven localized options, the first being no snooze.
 * The current index comes from the launching intent and is marked with an animated check. A tap
 * moves the mark, and back or the up arrow returns the index and its text as a RESULT_OK result.
 */
package com.cymevio.mohammedalaazaki.myschool.alarm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cymevio.mohammedalaazaki.myschool.R;

import java.util.ArrayList;

public class snooz extends AppCompatActivity {

    ListView lista_snooze;
    ArrayList<String> snooze = new ArrayList<>();
    /**
     * Index into snooze; it is both the checked row and the returned value.
     */
    int selectedPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snooz);

        //find viwe
        lista_snooze = (ListView) findViewById(R.id.lista_snooze);

        //add method
        add_snooze();


        //setSupportActionBar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    public void add_snooze() {
        // Requires extras on the launching intent. The index must lie from 0 to 6, or snooze.get
        // fails when the result is built.
        selectedPosition = getIntent().getExtras().getInt("selectedPosition_snooze");
        snooze.add(getResources().getString(R.string.no_ghfwa));
        snooze.add(getResources().getString(R.string.min1));
        snooze.add(getResources().getString(R.string.min3));
        snooze.add(getResources().getString(R.string.min5));
        snooze.add(getResources().getString(R.string.min10));
        snooze.add(getResources().getString(R.string.min15));
        snooze.add(getResources().getString(R.string.min30));
        lista_snooze.setAdapter(new list_adapter());
    }

    class list_adapter extends BaseAdapter {

        @Override
        public int getCount() {
            return snooze.size();
        }

        @Override
        public Object getItem(int i) {
            return snooze.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // A fresh row is inflated on each call, so only the selected row shows the check icon.
            view = getLayoutInflater().inflate(R.layout.row_select_song, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.img_select_s);
            TextView textView = (TextView) view.findViewById(R.id.txt_s);
            textView.setText(snooze.get(position));
            if (selectedPosition == position) {
                imageView.setImageResource(R.drawable.ic_check_black_24dp);
                imageView.setAnimation(AnimationUtils.loadAnimation(snooz.this, R.anim.anim_select_song));
            }
            view.findViewById(R.id.lin_all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Records the tapped index and redraws the list to move the check.
                    selectedPosition = position;
                    list_adapter.this.notifyDataSetChanged();
                }
            });
            return view;
        }
    }

    @Override
    public void onBackPressed() {
        // setResult must come before super.onBackPressed() finishes the activity, so the caller
        // receives the choice.
        Intent intent = new Intent();
        intent.putExtra("selectedPosition_snooze", selectedPosition);
        intent.putExtra("snooze", snooze.get(selectedPosition));
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow returns the same result as back and then finishes.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent();
            intent.putExtra("selectedPosition_snooze", selectedPosition);
            intent.putExtra("snooze", snooze.get(selectedPosition));
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
