package com.cymevio.mohammedalaazaki.myschool.alarm;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.recevers.recever_alarm;
import com.cymevio.mohammedalaazaki.myschool.sqldbs.sqldb;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * Adds an alarm (for_where 0) or edits the alarm "req" (for_where 1): title, date, time, sound,
 * snooze, number of plays and the week days it repeats on. Opened by frag_alarm with cat 1 to 4,
 * by recycle to edit, and by add_note with cat 5 ("note_id", "title_note"), which gets result
 * code 5 with the alarm id in "id_alarm".
 */
public class add_alarm extends AppCompatActivity {
    EditText edit_title_add_alarm ;
    TextView txt_date_add_alarm , txt_time_add_alarm , txt_sound_add_alarm , txt_snooze_add_alarm , txt_repeat_add_alarm ;
    ImageView img_sound_add_alarm ;
    sqldb sqldb ;
    int cat , for_where , note_id , req_id ;
    int hour_al , minute_al , day_al , mounth_al , year_al , song = 0 ;
    int selectedPosition_sound = 0 , selectedPosition_snooze = 0 , selectedPosition_repeat = 0 ;
    // Labels of the snooze and play-count positions, in the order snooz and repeat_count_alarm list them.
    int snooze_names[] = {R.string.no_ghfwa, R.string.min1, R.string.min3, R.string.min5, R.string.min10, R.string.min15, R.string.min30};
    int repeat_names[] = {R.string.no_repeat, R.string.repeat1, R.string.repeat2, R.string.repeat3, R.string.repeat4, R.string.repeat5, R.string.repeat6};
    // Week days from Saturday, as Calendar.DAY_OF_WEEK numbers (1 = Sunday); recever_alarm reads them so.
    ArrayList<num_boolean> weeks = new ArrayList<>();
    int week_names[] = {R.string.sebet, R.string.ahad, R.string.alathnain, R.string.tholtha, R.string.erba, R.string.khamis, R.string.joma};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_alarm);

        sqldb = new sqldb(add_alarm.this) ;
        Intent i = getIntent() ;
        for_where = i.getIntExtra("for_where", 0) ;
        cat = i.getIntExtra("cat", 0) ;
        note_id = i.getIntExtra("note_id", 0) ;

        edit_title_add_alarm = (EditText) findViewById(R.id.edit_title_add_alarm) ;
        txt_date_add_alarm = (TextView) findViewById(R.id.txt_date_add_alarm) ;
        txt_time_add_alarm = (TextView) findViewById(R.id.txt_time_add_alarm) ;
        txt_sound_add_alarm = (TextView) findViewById(R.id.txt_sound_add_alarm) ;
        txt_snooze_add_alarm = (TextView) findViewById(R.id.txt_snooze_add_alarm) ;
        txt_repeat_add_alarm = (TextView) findViewById(R.id.txt_repeat_add_alarm) ;
        img_sound_add_alarm = (ImageView) findViewById(R.id.img_sound_add_alarm) ;

        ArrayList<Integer> days = new ArrayList<>();
        if (for_where == 1) {
            // recycle sends no "cat", so the stored category is kept
            req_id = i.getIntExtra("req", 0) ;
            cat = sqldb.select_cat_alarm(req_id) ;
            edit_title_add_alarm.setText(i.getStringExtra("title"));
            day_al = i.getIntExtra("date_day", 0) ;
            mounth_al = i.getIntExtra("date_mounth", 0) ;
            year_al = i.getIntExtra("date_year", 0) ;
            hour_al = i.getIntExtra("time_hour", 0) ;
            minute_al = i.getIntExtra("time_min", 0) ;
            song = i.getIntExtra("song", 0) ;
            selectedPosition_snooze = i.getIntExtra("soonez", 0) ;
            selectedPosition_repeat = i.getIntExtra("repeat", 0) ;
            selectedPosition_sound = i.getIntExtra("song_pos", 0) ;
            days = sqldb.select_alarm_day(req_id) ;
        } else {
            if (i.hasExtra("title_note")) {
                edit_title_add_alarm.setText(i.getStringExtra("title_note"));
            }
            Calendar calendar = Calendar.getInstance();
            hour_al = calendar.get(Calendar.HOUR_OF_DAY);
            minute_al = calendar.get(Calendar.MINUTE);
            day_al = calendar.get(Calendar.DAY_OF_MONTH);
            mounth_al = calendar.get(Calendar.MONTH);
            year_al = calendar.get(Calendar.YEAR);
        }
        add_weeks(days);
        show_values();
        setonclicks();
    }

    /**
     * One row_weeks row per day; a tap selects or clears the day.
     */
    public void add_weeks(ArrayList<Integer> days) {
        LinearLayout lin_weeks = (LinearLayout) findViewById(R.id.lin_weeks_add_alarm);
        for (int x = 0; x < 7; x++) {
            final num_boolean day = new num_boolean(x == 0 ? 7 : x, days.contains(x == 0 ? 7 : x));
            weeks.add(day);
            View row = getLayoutInflater().inflate(R.layout.row_weeks, lin_weeks, false);
            ((TextView) row.findViewById(R.id.txt_week_row_weeks)).setText(week_names[x]);
            final ImageView img = (ImageView) row.findViewById(R.id.img_check_week);
            img.setImageResource(day.isIs_sel() ? R.drawable.ic_check_black_24dp : R.drawable.ic_do_not_disturb_alt_black_24dp);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    day.setIs_sel(!day.isIs_sel());
                    img.setImageResource(day.isIs_sel() ? R.drawable.ic_check_black_24dp : R.drawable.ic_do_not_disturb_alt_black_24dp);
                }
            });
            lin_weeks.addView(row);
        }
    }

    /**
     * Shows the date (month one-based), the time in 12-hour form, and the sound (by its name in
     * select_song), snooze and play-count choices.
     */
    public void show_values() {
        txt_date_add_alarm.setText(year_al + "/" + (mounth_al + 1) + "/" + day_al);
        int hour12 = hour_al % 12 == 0 ? 12 : hour_al % 12;
        txt_time_add_alarm.setText(hour12 + ":" + (minute_al < 10 ? "0" : "") + minute_al + " "
                + getResources().getString(hour_al <= 11 ? R.string.sabahan : R.string.masa));
        img_sound_add_alarm.setImageResource(song == 0 ? R.drawable.ic_volume_mute_black_24dp : R.drawable.ic_volume_up_black_24dp);
        txt_sound_add_alarm.setText(select_song.names[selectedPosition_sound]);
        txt_snooze_add_alarm.setText(snooze_names[selectedPosition_snooze]);
        txt_repeat_add_alarm.setText(repeat_names[selectedPosition_repeat]);
    }

    public void setonclicks() {
        txt_date_add_alarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(add_alarm.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int mount, int daymount) {
                        // DatePickerDialog gives a zero-based month, kept as is for Calendar.MONTH.
                        year_al = year ;
                        mounth_al = mount ;
                        day_al = daymount ;
                        show_values();
                    }
                }, year_al, mounth_al, day_al).show();
            }
        });
        txt_time_add_alarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TimePickerDialog(add_alarm.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour_of_day, int minutes) {
                        hour_al = hour_of_day ;
                        minute_al = minutes ;
                        show_values();
                    }
                }, hour_al, minute_al, false).show();
            }
        });
        findViewById(R.id.lin_sound_add_alarm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(add_alarm.this, select_song.class)
                        .putExtra("selectedPosition_sound", selectedPosition_sound), 1);
            }
        });
        txt_snooze_add_alarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(add_alarm.this, snooz.class)
                        .putExtra("selectedPosition_snooze", selectedPosition_snooze), 2);
            }
        });
        txt_repeat_add_alarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(add_alarm.this, repeat_count_alarm.class)
                        .putExtra("selectedPosition_repeat", selectedPosition_repeat), 3);
            }
        });
        findViewById(R.id.btn_save_add_alarm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save_alarm();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            selectedPosition_sound = data.getIntExtra("selectedPosition_sound", 0);
            song = data.getIntExtra("song_id", 0);
        } else if (requestCode == 2) {
            selectedPosition_snooze = data.getIntExtra("selectedPosition_snooze", 0);
        } else if (requestCode == 3) {
            selectedPosition_repeat = data.getIntExtra("selectedPosition_repeat", 0);
        }
        show_values();
    }

    /**
     * Stores the alarm under its request code (a new one not in requestCodes, or the edited
     * alarm's) and arms recever_alarm with that code, so an edit replaces the pending alarm.
     */
    public void save_alarm() {
        ArrayList<Integer> days = new ArrayList<>();
        for (int x = 0; x < weeks.size(); x++) {
            if (weeks.get(x).isIs_sel()) {
                days.add(weeks.get(x).getNum());
            }
        }
        Calendar cal = Calendar.getInstance();
        cal.set(year_al, mounth_al, day_al, hour_al, minute_al, 0);
        // A weekly alarm first rings on the first chosen day from the picked date on.
        while (days.size() != 0 && !days.contains(cal.get(Calendar.DAY_OF_WEEK))) {
            cal.add(Calendar.DATE, 1);
        }

        if (for_where == 1) {
            sqldb.delete_alarms(req_id);
            sqldb.delete_alarms_day_repeat(req_id);
        } else {
            Random rn = new Random();
            List<Integer> array = sqldb.get_ids();
            do {
                req_id = rn.nextInt(Integer.MAX_VALUE - 1);
            } while (array.contains(req_id));
            sqldb.insert_requestCodes(req_id);
        }
        String name = edit_title_add_alarm.getText().toString();
        sqldb.insert_alarms(req_id, name, 0, cal.get(Calendar.MINUTE), cal.get(Calendar.HOUR_OF_DAY),
                cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH), cal.get(Calendar.YEAR), song,
                selectedPosition_sound, selectedPosition_snooze, selectedPosition_repeat, cat, days.size() == 0 ? 0 : 1, 0);
        for (int x = 0; x < days.size(); x++) {
            sqldb.insert_alarms_day_repeat(req_id, days.get(x));
        }

        Intent in = new Intent(this, recever_alarm.class);
        in.putExtra("id", req_id);
        in.putExtra("type", days.size() == 0 ? 1 : 0);
        in.putExtra("cat", cat);
        if (cat == 5) {
            in.putExtra("note_id", note_id);
            in.putExtra("title", name);
            sqldb.update_alarm_note_date_time(note_id, req_id);
            setResult(5, new Intent().putExtra("id_alarm", req_id));
        }
        AlarmManager a = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        PendingIntent pi = PendingIntent.getBroadcast(getApplicationContext(), req_id, in, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            a.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pi);
        } else {
            a.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pi);
        }
        finish();
    }
}
