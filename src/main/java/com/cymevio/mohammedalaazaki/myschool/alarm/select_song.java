/*
 * Lets the user pick an alarm sound from a fixed list of raw resources. Each name is paired with
 * its resource id by index. The row at the incoming index is checked, and tapping a row moves the
 * check, plays a preview and vibrates a short pattern. Back or the up arrow returns the index, the
 * name and the resource id. The preview player is released when the screen stops.
 */
package com.cymevio.mohammedalaazaki.myschool.alarm;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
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

public class select_song extends AppCompatActivity {

    ListView lista;
    ArrayList<name_sound> name_sounds = new ArrayList<>();
    /**
     * Starts as an unprepared player. The first tap stops, resets and releases it before creating
     * a new one for the tapped sound.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Position 0 is 0, meaning no resource, for the Silent entry. The arrays are read together by
     * index and both hold 19 entries, so they must stay the same length and order.
     */
    int sounds[] = {0
            , R.raw.a0, R.raw.a1, R.raw.a2, R.raw.a3, R.raw.a4, R.raw.a5, R.raw.a6,
            R.raw.a8, R.raw.a9, R.raw.a10, R.raw.a11, R.raw.a12, R.raw.a13, R.raw.a14,
            R.raw.a15, R.raw.a16, R.raw.a17, R.raw.a18};
    //add names of sound; add_alarm shows the chosen one by its position
    static String names[] = {"Silent"
            , "Android Notification", "Android Message", "Morning Flower", "Despacito Ringtone", "Ringtone Alarm 1",
            "Ringtone Alarm 2", "Turkish ringtone",
            "Ringtone iPhone 1", "Ringtone iPhone 2", "Ringtone iPhone 3", "Ringtone Classic 1", "Ringtone Classic 2", "Ringtone Noisy", "Ringtone Alarm 3", "Ringtone iPhone 3", "Ringtone Classic 3", "Ringtone Classic 4", "Ringtone Alarm 4"};
    int selectedPosition = 0;
    /**
     * Raw resource id returned as "song_id"; 0 for Silent.
     */
    int song_id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_song);

        //find viwe
        lista = (ListView) findViewById(R.id.lista_select_song);

        // Requires extras on the launching intent. The index must lie from 0 to 18, or
        // addsounds_andnames fails when it reads the matching sound.
        selectedPosition = getIntent().getExtras().getInt("selectedPosition_sound");

        //add sounds and names of sound
        addsounds_andnames();


        //setSupportActionBar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

    }


    public void addsounds_andnames() {

        for (int i = 0; i < sounds.length; i++) {
            name_sounds.add(new name_sound(names[i], sounds[i]));
        }

        // song_id starts at the sound of the checked position, so leaving without a tap returns
        // the sound that was already chosen.
        song_id = name_sounds.get(selectedPosition).getSound();

        lista.setAdapter(new listadapter());
    }

    class listadapter extends BaseAdapter {

        @Override
        public int getCount() {
            return name_sounds.size();
        }

        @Override
        public Object getItem(int i) {
            return name_sounds.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // A fresh row is inflated on every call, so only the selected row gets the check icon
            // and animation.
            view = getLayoutInflater().inflate(R.layout.row_select_song, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.img_select_s);
            TextView textView = (TextView) view.findViewById(R.id.txt_s);
            textView.setText(name_sounds.get(position).getName());
            if(selectedPosition==position){
                imageView.setImageResource(R.drawable.ic_check_black_24dp);
                imageView.setAnimation(AnimationUtils.loadAnimation(select_song.this,R.anim.anim_select_song));
            }
            view.findViewById(R.id.lin_all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedPosition = position;
                    song_id=name_sounds.get(position).getSound();
                    listadapter.this.notifyDataSetChanged();
                    try {
                        // the "Silent" entry has no sound, so the previous player may be null
                        if (mediaPlayer != null) {
                            mediaPlayer.stop();
                            mediaPlayer.reset();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        // For Silent the id is 0. Any failure in create or start is swallowed by
                        // the empty catch, so no sound plays but the vibration below still runs.
                        mediaPlayer = MediaPlayer.create(select_song.this, name_sounds.get(position).getSound());
                        mediaPlayer.start();
                    } catch (Exception e) {

                    }
                    ((Vibrator)getSystemService(Context.VIBRATOR_SERVICE)).vibrate(new long[]{0, 100, 1000, 300, 200, 100, 500, 200, 100}, -1);
                }
            });
            return view;
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Stops and releases the preview when the screen is no longer visible so it does not play
        // on in the background; the next tap creates a new one.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    @Override
    public void onBackPressed() {
        // Returns the selected index, its display name and song_id. setResult comes before
        // super.onBackPressed() finishes the activity.
        Intent intent = new Intent();
        intent.putExtra("selectedPosition_sound", selectedPosition);
        intent.putExtra("name", name_sounds.get(selectedPosition).getName());
        intent.putExtra("song_id", song_id);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow returns the same result as back and then finishes.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent();
            intent.putExtra("selectedPosition_sound", selectedPosition);
            intent.putExtra("name", name_sounds.get(selectedPosition).getName());
            intent.putExtra("song_id", song_id);
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
