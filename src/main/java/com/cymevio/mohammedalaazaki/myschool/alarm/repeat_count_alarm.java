/*
 * Lets the user pick one of seven repeat options. The current choice index comes from the
 * launching intent and is marked with an animated check. A tap moves the mark, and leaving by back
 * or the up arrow returns the index and its text as a RESULT_OK result.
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

public class repeat_count_alarm extends AppCompatActivity {

    ListView lista_repeat_count_alarm;
    /**
     * Index into repeat; position 0 is the no-repeat entry. It is both the checked row and the
     * returned value.
     */
    int selectedPosition = 0;
    ArrayList<String> repeat = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repeat_count_alarm);

        //find View
        lista_repeat_count_alarm = (ListView) findViewById(R.id.lista_repeat_count_alarm);

        //Method
        add_repeat();

        //setSupportActionBar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

    }

    public void add_repeat() {
        // Requires the launching intent to carry extras, since getExtras() returns null otherwise.
        // The index must lie from 0 to 6, or repeat.get fails when the result is built.
        selectedPosition = getIntent().getExtras().getInt("selectedPosition_repeat");
        repeat.add(getResources().getString(R.string.no_repeat));
        repeat.add(getResources().getString(R.string.repeat1));
        repeat.add(getResources().getString(R.string.repeat2));
        repeat.add(getResources().getString(R.string.repeat3));
        repeat.add(getResources().getString(R.string.repeat4));
        repeat.add(getResources().getString(R.string.repeat5));
        repeat.add(getResources().getString(R.string.repeat6));
        lista_repeat_count_alarm.setAdapter(new list_adapter());
    }

    class list_adapter extends BaseAdapter {

        @Override
        public int getCount() {
            return repeat.size();
        }

        @Override
        public Object getItem(int i) {
            return repeat.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // A fresh row is inflated on every call and the recycled view is ignored. Only the
            // selected row gets the check icon; every other row keeps its layout's default image.
            view = getLayoutInflater().inflate(R.layout.row_select_song, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.img_select_s);
            TextView textView = (TextView) view.findViewById(R.id.txt_s);
            textView.setText(repeat.get(position));
            if(selectedPosition==position){
                imageView.setImageResource(R.drawable.ic_check_black_24dp);
                imageView.setAnimation(AnimationUtils.loadAnimation(repeat_count_alarm.this,R.anim.anim_select_song));
            }
            view.findViewById(R.id.lin_all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Records the tapped index and redraws the list so the check moves to that
                    // row.
                    selectedPosition = position;
                    list_adapter.this.notifyDataSetChanged();
                }
            });
            return view;
        }
    }

    @Override
    public void onBackPressed() {
        // setResult must come before super.onBackPressed(), which finishes the activity; the
        // result is delivered to the caller that way.
        Intent intent = new Intent();
        intent.putExtra("selectedPosition_repeat", selectedPosition);
        intent.putExtra("repeat", repeat.get(selectedPosition));
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the action bar's up arrow with the same result as back, then finishes.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent();
            intent.putExtra("selectedPosition_repeat", selectedPosition);
            intent.putExtra("repeat", repeat.get(selectedPosition));
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
