/*
 * Shows one settings list whose rows and save action depend on the from_where extra: 0 picks an
 * alert lead time of 0, 5, 10, 15 or 30 minutes, 1 picks a lesson count from 1 to 10, and 2
 * toggles each of seven days on or off. onCreate fills names (and, for days, weeks from the
 * database), records the starting choice in defualt_sel, then gives both to the inner
 * list_adapter, which draws the rows and updates selectedPosition or weeks on taps. Leaving
 * through Back or the Up button compares the current choice with the starting one; an unchanged
 * choice just finishes, while a change opens a confirm dialog that writes through sqldb. The
 * lesson-count and day branches end by relaunching the app's entry activity, and the lesson-count
 * branch may also schedule a daily alarm.
 */
package com.cymevio.mohammedalaazaki.myschool.setting;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.jawal.time_jadwal;
import com.cymevio.mohammedalaazaki.myschool.recevers.recever_alarm_hesa_mohdra;
import com.cymevio.mohammedalaazaki.myschool.sqldbs.sqldb;

import java.util.ArrayList;
import java.util.Calendar;

public class list_time_setting_start_hesa extends AppCompatActivity {
    /**
     * Row labels in display order; the adapter takes its row count and texts from this list, so it
     * must be filled before the adapter is set.
     */
    ArrayList<String> names = new ArrayList<>();
    sqldb sqldb;
    /**
     * Filled only when from_where is 2, with one flag per day; 0 shows the check icon and
     * change_image flips a value between 0 and 1.
     */
    ArrayList<Integer> weeks;
    ListView list_setting;
    /**
     * Read from the launching extras; selects the mode. Any value other than 0, 1 or 2 adds no
     * rows, so the list stays empty.
     */
    int from_where;
    /**
     * Snapshot of selectedPosition taken after set_defult_select; the back handlers compare
     * against it to decide whether anything changed.
     */
    int defualt_sel;
    /**
     * Set true by any tap in day mode, even when a second tap undoes the first, so leaving then
     * always shows the save dialog.
     */
    Boolean is_update_otla = false;
    /**
     * Index of the checked row in modes 0 and 1. It starts at 1, so a stored lead time other than
     * 0, 5, 10, 15 or 30 leaves the second row checked.
     */
    int selectedPosition = 1;
    list_adapter list_adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_time_setting_start_hesa);
        // This title is replaced by the title_bat extra below. getExtras() must return a non-null
        // bundle, since title_bat and from_where are both read from it without a check.
        getSupportActionBar().setTitle(getResources().getString(R.string.time_start_end_mohadra_setting));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getIntent().getExtras().getString("title_bat"));
        sqldb = new sqldb(this);
        list_setting = findViewById(R.id.list_setting);
        from_where = getIntent().getExtras().getInt("from_where");
        // Must run before the adapter is built, because getView reads names and, in day mode,
        // weeks.
        add_arrays(from_where);
        set_defult_select();
        list_adapter = new list_adapter();
        list_setting.setAdapter(list_adapter);
    }
    /**
     * Turns the stored value into a row index. In mode 0, stored "15" gives row 3; a value that
     * Integer.parseInt cannot read throws NumberFormatException. Mode 2 keeps the initial 1.
     */
    public void set_defult_select(){
        if (from_where == 0) {
            int i = Integer.parseInt(sqldb.select_setting(0));
            if (i == 0) {
                selectedPosition = 0;
            } else if (i == 5) {
                selectedPosition = 1;
            } else if (i == 10) {
                selectedPosition = 2;
            } else if (i == 15) {
                selectedPosition = 3;
            } else if (i == 30) {
                selectedPosition = 4;
            }
        }else if (from_where ==1){
            // A stored count n maps to row n-1, so a count of 6 checks row 5, the sixth label.
            selectedPosition = sqldb.select_count_column_jadwal()-1;
        }
        defualt_sel = selectedPosition;
    }
    /**
     * The row order matters: in mode 0, rows 0 to 4 must match the 0, 5, 10, 15, 30 mapping used
     * by set_defult_select and what_is_select, and in mode 1, row k stands for a count of k+1.
     */
    public void add_arrays(int where){
        if (where ==0) {
            names.add(getResources().getString(R.string.tanbih_wosol));
            names.add(getResources().getString(R.string.tanbih_wosol5));
            names.add(getResources().getString(R.string.tanbih_wosol10));
            names.add(getResources().getString(R.string.tanbih_wosol15));
            names.add(getResources().getString(R.string.tanbih_wosol30));
        }else if (where ==1){
            names.add(getResources().getString(R.string.hesa_mohadra_1));
            names.add(getResources().getString(R.string.hesa_mohadra_2));
            names.add(getResources().getString(R.string.hesa_mohadra_3));
            names.add(getResources().getString(R.string.hesa_mohadra_4));
            names.add(getResources().getString(R.string.hesa_mohadra_5));
            names.add(getResources().getString(R.string.hesa_mohadra_6));
            names.add(getResources().getString(R.string.hesa_mohadra_7));
            names.add(getResources().getString(R.string.hesa_mohadra_8));
            names.add(getResources().getString(R.string.hesa_mohadra_9));
            names.add(getResources().getString(R.string.hesa_mohadra_10));
        }else if (where ==2){
            names.add(getResources().getString(R.string.sebet));
            names.add(getResources().getString(R.string.ahad));
            names.add(getResources().getString(R.string.alathnain));
            names.add(getResources().getString(R.string.tholtha));
            names.add(getResources().getString(R.string.erba));
            names.add(getResources().getString(R.string.khamis));
            names.add(getResources().getString(R.string.joma));
            // The adapter and change_image read indexes 0 to 6 of this list, so select_otla has to
            // return at least seven entries.
            weeks = sqldb.select_otla();
        }
    }
    /**
     * Both saves and reports: row 2 writes "10" to setting 0 and returns the min10 label. For any
     * other mode or a row outside 0 to 4, it returns "" and writes nothing.
     */
    public String what_is_select(){
        if (from_where == 0) {
            if (selectedPosition == 0) {
                sqldb.update_setting(0, "0");
                return getResources().getString(R.string.zero_dakika);
            } else if (selectedPosition == 1) {
                sqldb.update_setting(0, "5");
                return getResources().getString(R.string.min5);
            } else if (selectedPosition == 2) {
                sqldb.update_setting(0, "10");
                return getResources().getString(R.string.min10);
            } else if (selectedPosition == 3) {
                sqldb.update_setting(0, "15");
                return getResources().getString(R.string.min15);
            } else if (selectedPosition == 4) {
                sqldb.update_setting(0, "30");
                return getResources().getString(R.string.min30);
            }
        }
        return "";
    }
    @Override
    public void onBackPressed() {
        if (from_where ==0) {
            if (selectedPosition != defualt_sel) {
                time_alarm();
            } else {
                // Even with no change, what_is_select runs, so setting 0 is written again with its
                // current value and the caller gets the label with RESULT_OK.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("names", what_is_select());
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        }else  if (from_where == 1){
            if (selectedPosition != defualt_sel){
                count_column_jadwal_save();
            }else{
                finish();
            }
        }else if (from_where == 2){
            if (is_update_otla){
                update_otla_weeks();
            }else{
                finish();
            }
        }
    }

    /**
     * Asks before saving a changed lead time. Confirm saves and returns the new label, No leaves
     * without saving, and Cancel only closes the dialog, keeping this screen and the current
     * selection.
     */
    public void time_alarm(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(list_time_setting_start_hesa.this);
        dialog.setMessage(getResources().getString(R.string.sure_tagir));
        dialog.setTitle(getResources().getString(R.string.alarm));
        dialog.setPositiveButton(getResources().getString(R.string.confirm),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent returnIntent = new Intent();
                        // The saving path returns RESULT_CANCELED together with the new label, so
                        // the result code alone does not show whether the value was stored.
                        returnIntent.putExtra("names",what_is_select());
                        setResult(Activity.RESULT_CANCELED,returnIntent);
                        finish();
                    }
                });
        dialog.setNegativeButton(getResources().getString(R.string.no),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Result code 1 equals Activity.RESULT_FIRST_USER; no extra is attached,
                        // and setting 0 keeps its old value because what_is_select is not called.
                        setResult(1);
                        finish();
                    }
                });
        dialog.setNeutralButton(getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    // Left empty on purpose in effect: the dialog dismisses and the user can keep
                    // choosing.
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (from_where ==0) {
                    if (selectedPosition != defualt_sel) {
                        time_alarm();
                    } else {
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("names", what_is_select());
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                    }
                }else  if (from_where == 1){
                    if (selectedPosition != defualt_sel){
                        count_column_jadwal_save();
                    }else{
                        finish();
                    }
                }else if (from_where == 2){
                    if (is_update_otla){
                        update_otla_weeks();
                    }else{
                        finish();
                    }
                }
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Confirm writes all seven day flags and then relaunches the app. No finishes and throws the
     * edits away, since they exist only in weeks in memory. Cancel keeps the screen open.
     */
    public void update_otla_weeks(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(list_time_setting_start_hesa.this);
        dialog.setMessage(getResources().getString(R.string.close_app_if_not_cancel));
        dialog.setTitle(getResources().getString(R.string.alarm));
        dialog.setPositiveButton(getResources().getString(R.string.confirm),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // weeks[i] corresponds to day number i+1. This is why weeks[6] (row 0)
                        // becomes day 7. Its cells are in timetable row 0 (Saturday), the others'
                        // in row i+1.
                        for (int i=0;i<weeks.size();i++) {
                            // Every day is written, not only the ones that were tapped.
                            sqldb.update_otla(weeks.get(i),i+1);
                            // Only days now flagged 1 have their timetable rows deleted; days
                            // flagged 0 keep their data.
                            if (weeks.get(i)== 1){
                                if (i==0){
                                    sqldb.delete_data_jadwa_by_otla(1);
                                }else if (i ==1){
                                    sqldb.delete_data_jadwa_by_otla(2);
                                }else if (i ==2){
                                    sqldb.delete_data_jadwa_by_otla(3);
                                }else if (i ==3){
                                    sqldb.delete_data_jadwa_by_otla(4);
                                }else if (i ==4){
                                    sqldb.delete_data_jadwa_by_otla(5);
                                }else if (i ==5){
                                    sqldb.delete_data_jadwa_by_otla(6);
                                }else if (i ==6){
                                    sqldb.delete_data_jadwa_by_otla(0);
                                }
                            }
                        }
                        // getLaunchIntentForPackage returns the app's entry activity; with
                        // FLAG_ACTIVITY_CLEAR_TOP, if that activity is already in the task, every
                        // activity above it, this one included, is closed and the screens start
                        // again from it.
                        Context context = getBaseContext();
                        Intent i = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }
                });
        dialog.setNegativeButton(getResources().getString(R.string.no),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        dialog.setNeutralButton(getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }
    /**
     * Confirm stores the new count n = selectedPosition + 1, deletes cells past it, may schedule
     * the daily alarm, and relaunches the app; No finishes without storing; Cancel keeps the
     * screen open.
     */
    public void count_column_jadwal_save(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(list_time_setting_start_hesa.this);
        dialog.setMessage(getResources().getString(R.string.close_app_if_not_cancel));
        dialog.setTitle(getResources().getString(R.string.alarm));
        dialog.setPositiveButton(getResources().getString(R.string.confirm),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        sqldb.update_count_column_jadwl(selectedPosition+1);
                        // For a new count n from 1 to 9, each branch calls
                        // delete_data_jadwal_khalia(k, i) for k from 9 down to n and i from 0 to
                        // 6. For example, n = 7 calls it with k 9, 8 and 7, which is 21 calls. A
                        // count of 10 matches no branch and deletes nothing.
                        if(selectedPosition+1==9){
                            for (int i =0;i<7;i++) {
                                sqldb.delete_data_jadwal_khalia(9, i);
                            }
                        }else if(selectedPosition+1==8){
                            for (int i =0;i<7;i++) {
                                sqldb.delete_data_jadwal_khalia(9, i);
                                sqldb.delete_data_jadwal_khalia(8, i);
                            }
                        }else if(selectedPosition+1==7){
                            for (int i =0;i<7;i++) {
                                sqldb.delete_data_jadwal_khalia(9, i);
                                sqldb.delete_data_jadwal_khalia(8, i);
                                sqldb.delete_data_jadwal_khalia(7, i);
                            }
                        }else if(selectedPosition+1==6){
                            for (int i =0;i<7;i++) {
                                sqldb.delete_data_jadwal_khalia(9, i);
                                sqldb.delete_data_jadwal_khalia(8, i);
                                sqldb.delete_data_jadwal_khalia(7, i);
                                sqldb.delete_data_jadwal_khalia(6, i);
                            }
                        }else if(selectedPosition+1==5) {
                            for (int i = 0; i < 7; i++) {
                                sqldb.delete_data_jadwal_khalia(9, i);
                                sqldb.delete_data_jadwal_khalia(8, i);
                                sqldb.delete_data_jadwal_khalia(7, i);
                                sqldb.delete_data_jadwal_khalia(6, i);
                                sqldb.delete_data_jadwal_khalia(5, i);
                            }
                        }else if(selectedPosition+1==4) {
                            for (int i = 0; i < 7; i++) {
                                sqldb.delete_data_jadwal_khalia(9, i);
                                sqldb.delete_data_jadwal_khalia(8, i);
                                sqldb.delete_data_jadwal_khalia(7, i);
                                sqldb.delete_data_jadwal_khalia(6, i);
                                sqldb.delete_data_jadwal_khalia(5, i);
                                sqldb.delete_data_jadwal_khalia(4, i);
                            }
                        }else if(selectedPosition+1==3) {
                            for (int i = 0; i < 7; i++) {
                                sqldb.delete_data_jadwal_khalia(9, i);
                                sqldb.delete_data_jadwal_khalia(8, i);
                                sqldb.delete_data_jadwal_khalia(7, i);
                                sqldb.delete_data_jadwal_khalia(6, i);
                                sqldb.delete_data_jadwal_khalia(5, i);
                                sqldb.delete_data_jadwal_khalia(4, i);
                                sqldb.delete_data_jadwal_khalia(3, i);
                            }
                        }else if(selectedPosition+1==2) {
                            for (int i = 0; i < 7; i++) {
                                sqldb.delete_data_jadwal_khalia(9, i);
                                sqldb.delete_data_jadwal_khalia(8, i);
                                sqldb.delete_data_jadwal_khalia(7, i);
                                sqldb.delete_data_jadwal_khalia(6, i);
                                sqldb.delete_data_jadwal_khalia(5, i);
                                sqldb.delete_data_jadwal_khalia(4, i);
                                sqldb.delete_data_jadwal_khalia(3, i);
                                sqldb.delete_data_jadwal_khalia(2, i);
                            }
                        }else if(selectedPosition+1==1) {
                            for (int i = 0; i < 7; i++) {
                                sqldb.delete_data_jadwal_khalia(9, i);
                                sqldb.delete_data_jadwal_khalia(8, i);
                                sqldb.delete_data_jadwal_khalia(7, i);
                                sqldb.delete_data_jadwal_khalia(6, i);
                                sqldb.delete_data_jadwal_khalia(5, i);
                                sqldb.delete_data_jadwal_khalia(4, i);
                                sqldb.delete_data_jadwal_khalia(3, i);
                                sqldb.delete_data_jadwal_khalia(2, i);
                                sqldb.delete_data_jadwal_khalia(1, i);
                            }
                        }
                        // The count is read back from the database here instead of reusing
                        // selectedPosition + 1.
                        int count_column = sqldb.select_count_column_jadwal();
                        ArrayList<time_jadwal> time_jawals = sqldb.select_time_by_column(count_column);
                        // Starting as true for an empty list also keeps the get(0) calls below
                        // from running on an empty list.
                        boolean err = time_jawals.isEmpty();
                        for (int i =0; i < time_jawals.size();i++){
                            // Skips the alarm if any lesson numbered up to the count has an hour
                            // of "00", or if setting 1 is 0.
                            if (time_jawals.get(i).getHesanum() <= count_column){
                                if (time_jawals.get(i).getHour_start().equals("00") || time_jawals.get(i).getHout_end().equals("00")
                                        || Integer.parseInt(sqldb.select_setting(1)) ==0){
                                    err = true;
                                }
                            }
                        }
                        if (!err){
                            // The calendar starts at the current moment, so the date stays today;
                            // only hour, minute and second are replaced, and the milliseconds of
                            // now remain.
                            Calendar calendar = Calendar.getInstance();
                            // With is_24_start 0 the hour is taken modulo 12, so 8 stays 8 and 12
                            // becomes 0.
                            if (time_jawals.get(0).getIs_24_start()==0) {
                                calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time_jawals.get(0).getHour_start()) % 12);
                                // Subtracting 30 can go below zero; Calendar is lenient by default
                                // and carries it into the hour, so a start of 8:10 gives 7:40. The
                                // time comes from the first entry in the returned list.
                                calendar.set(Calendar.MINUTE, Integer.parseInt(time_jawals.get(0).getMinute_start()) - 30);
                                calendar.set(Calendar.SECOND, 0);
                            }else{
                                // A nonzero is_24_start marks a 12-hour afternoon time. For
                                // example, 3 becomes 15 and 12 stays noon.
                                calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time_jawals.get(0).getHour_start()) % 12 + 12);
                                calendar.set(Calendar.MINUTE, Integer.parseInt(time_jawals.get(0).getMinute_start()) - 30);
                                calendar.set(Calendar.SECOND, 0);
                            }
                            // The receiver gets the current lesson count as the count extra.
                            Intent alarmIntent = new Intent(getApplicationContext(), recever_alarm_hesa_mohdra.class);
                            alarmIntent.putExtra("count", count_column);
                            AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                            // The interval is 24 × 60 × 60 × 1000 = 86,400,000 ms, once a day, and
                            // RTC_WAKEUP wakes the device. Request code 0 with FLAG_UPDATE_CURRENT
                            // reuses a matching PendingIntent with the new extras, and
                            // AlarmManager replaces an alarm set with an equal PendingIntent, so
                            // repeated saves keep one alarm.
                            manager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 24 * 60 * 60 * 1000,
                                    PendingIntent.getBroadcast(getApplicationContext(), 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                        }
                        // The relaunch runs whether or not an alarm was set.
                        Context context = getBaseContext();
                        Intent i = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }
                });
        dialog.setNegativeButton(getResources().getString(R.string.no),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The new count is not stored; only the in-memory selection is dropped
                        // with the activity.
                        finish();
                    }
                });
        dialog.setNeutralButton(getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }
    /**
     * Draws rows from names and reads and writes the outer activity's selectedPosition, weeks and
     * is_update_otla directly.
     */
    class list_adapter extends BaseAdapter{
        @Override
        public int getCount() {
            return names.size();
        }
        @Override
        public Object getItem(int i) {
            return names.get(i);
        }
        @Override
        public long getItemId(int i) {
            return i;
        }
        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // Every call inflates a new row and ignores the recycled view, so each row is drawn
            // from the current selectedPosition or weeks values.
            LayoutInflater inflater = getLayoutInflater();
            View v=null;
            if (from_where == 0 || from_where == 1) {
                v = inflater.inflate(R.layout.row_select_song, null);
                final ImageView img_select = v.findViewById(R.id.img_select_s);
                TextView txt_select = v.findViewById(R.id.txt_s);
                txt_select.setText(names.get(position));
                // Only the row matching selectedPosition gets the check icon and animation; the
                // other rows keep the layout's default image.
                if (selectedPosition == position) {
                    img_select.setImageResource(R.drawable.ic_check_black_24dp);
                    Animation animation = AnimationUtils.loadAnimation(list_time_setting_start_hesa.this, R.anim.anim_select_song);
                    img_select.setAnimation(animation);

                }
                LinearLayout linearLayout = v.findViewById(R.id.lin_all);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tap only changes selectedPosition in memory; notifyDataSetChanged
                        // redraws every row so the check moves. Nothing is saved until the user
                        // leaves.
                        selectedPosition = position;
                        list_adapter.this.notifyDataSetChanged();
                    }
                });
            }else if (from_where==2){
                v = inflater.inflate(R.layout.row_weeks, null);
                TextView txt_week = v.findViewById(R.id.txt_week_row_weeks);
                final ImageView img_check_week = v.findViewById(R.id.img_check_week);
                LinearLayout lin_row_weeks = v.findViewById(R.id.lin_row_weeks);
                txt_week.setText(names.get(position));
                lin_row_weeks.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Animation animation = AnimationUtils.loadAnimation(list_time_setting_start_hesa.this, R.anim.anim_rotation_weeks);
                        Animation animation2 = AnimationUtils.loadAnimation(list_time_setting_start_hesa.this, R.anim.anim_rotation_weeks2);
                        img_check_week.setAnimation(animation);
                        // Flips the day's flag and icon and marks that a save is needed.
                        change_image(img_check_week, position);
                        img_check_week.setAnimation(animation2);
                    }
                });
                // row 0 (Saturday) uses the last entry of weeks, the other rows the entry before their position
                if (position==0){
                    // A stored 0 shows the check; any other value leaves the layout's default
                    // image.
                    if (weeks.get(6)==0){
                        img_check_week.setImageResource(R.drawable.ic_check_black_24dp);
                    }
                }else if (position == 1){
                    if (weeks.get(0)==0){
                        img_check_week.setImageResource(R.drawable.ic_check_black_24dp);
                    }
                }else if (position == 2){
                    if (weeks.get(1)==0){
                        img_check_week.setImageResource(R.drawable.ic_check_black_24dp);
                    }
                }else if (position == 3){
                    if (weeks.get(2)==0){
                        img_check_week.setImageResource(R.drawable.ic_check_black_24dp);
                    }
                }else if (position == 4){
                    if (weeks.get(3)==0){
                        img_check_week.setImageResource(R.drawable.ic_check_black_24dp);
                    }
                }else if (position == 5){
                    if (weeks.get(4)==0){
                        img_check_week.setImageResource(R.drawable.ic_check_black_24dp);
                    }
                }else if (position == 6){
                    if (weeks.get(5)==0){
                        img_check_week.setImageResource(R.drawable.ic_check_black_24dp);
                    }
                }

            }

            return v;
        }
        /**
         * Toggles one day in memory: a value of 1 becomes 0 with the check icon, and any other
         * value becomes 1 with the do-not-disturb icon. Example: tapping row 3 while weeks[2] is 1
         * sets weeks[2] to 0 and shows the check. Changes reach the database only when
         * update_otla_weeks is confirmed.
         */
        public void change_image(ImageView imageView,int position){
            if (position ==0){
                if (weeks.get(6)==1){
                    imageView.setImageResource(R.drawable.ic_check_black_24dp);
                    weeks.set(6,0);
                    is_update_otla = true;
                }else {
                    imageView.setImageResource(R.drawable.ic_do_not_disturb_alt_black_24dp);
                    weeks.set(6,1);
                    is_update_otla = true;
                }
            }else if (position ==1){
                if (weeks.get(0)==1){
                    imageView.setImageResource(R.drawable.ic_check_black_24dp);
                    weeks.set(0,0);
                    is_update_otla = true;
                }else {
                    imageView.setImageResource(R.drawable.ic_do_not_disturb_alt_black_24dp);
                    weeks.set(0,1);
                    is_update_otla = true;
                }
            }else if (position ==2){
                if (weeks.get(1)==1){
                    imageView.setImageResource(R.drawable.ic_check_black_24dp);
                    weeks.set(1,0);
                    is_update_otla = true;
                }else {
                    imageView.setImageResource(R.drawable.ic_do_not_disturb_alt_black_24dp);
                    weeks.set(1,1);
                    is_update_otla = true;
                }
            }else if (position ==3){
                if (weeks.get(2)==1){
                    imageView.setImageResource(R.drawable.ic_check_black_24dp);
                    weeks.set(2,0);
                    is_update_otla = true;
                }else {
                    imageView.setImageResource(R.drawable.ic_do_not_disturb_alt_black_24dp);
                    weeks.set(2,1);
                    is_update_otla = true;
                }
            }else if (position ==4){
                if (weeks.get(3)==1){
                    imageView.setImageResource(R.drawable.ic_check_black_24dp);
                    weeks.set(3,0);
                    is_update_otla = true;
                }else {
                    imageView.setImageResource(R.drawable.ic_do_not_disturb_alt_black_24dp);
                    weeks.set(3,1);
                    is_update_otla = true;
                }
            }else if (position ==5){
                if (weeks.get(4)==1){
                    imageView.setImageResource(R.drawable.ic_check_black_24dp);
                    weeks.set(4,0);
                    is_update_otla = true;
                }else {
                    imageView.setImageResource(R.drawable.ic_do_not_disturb_alt_black_24dp);
                    weeks.set(4,1);
                    is_update_otla = true;
                }
            }else if (position ==6){
                if (weeks.get(5)==1){
                    imageView.setImageResource(R.drawable.ic_check_black_24dp);
                    weeks.set(5,0);
                    is_update_otla = true;
                }else {
                    imageView.setImageResource(R.drawable.ic_do_not_disturb_alt_black_24dp);
                    weeks.set(5,1);
                    is_update_otla = true;
                }
            }
        }
    }
}
