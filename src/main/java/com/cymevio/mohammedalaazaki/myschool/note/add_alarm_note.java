/*
 * Lets the user pick a time, a date and a sound for a note's alarm, then schedules a broadcast to
 * recever_alarm_note for that moment. onCreate reads the note id and date_time from the starting
 * intent. It then either generates a request code not among those returned by sqldb.get_ids or
 * reuses the one passed in. Next it fills the time and date labels with the current moment and
 * wires the picker buttons. The pickers and the sound screen update shared fields (hour_al,
 * minute_al, day_al, mounth_al, year_al, song). set_alarm_note later reads these fields to build
 * the alarm time and intent extras, then closes the activity.
 */
package com.cymevio.mohammedalaazaki.myschool.note;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.alarm.select_song;
import com.cymevio.mohammedalaazaki.myschool.recevers.recever_alarm_note;
import com.cymevio.mohammedalaazaki.myschool.sqldbs.sqldb;

import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class add_alarm_note extends AppCompatActivity {
    FloatingActionButton btn_time_alarm , btn_date_alaem ;
    TextView txt_time_alaem , txt_date_alarm ;
    ImageView img_sound_select_note ;
    /**
     * Alarm time parts mirror Calendar fields, and mounth_al is zero-based like Calendar.MONTH.
     * req_id is the PendingIntent request code. song stays 0 unless the sound screen returns a
     * song_id.
     */
    int hour_al ,minute_al , day_al , mounth_al , year_al  , req_id, id_note , song=0 ;
    String date_time ;
    sqldb sqldb ;
    TextView text_sounf_add_alarm_note ;
    /**
     * Sent to select_song on each launch and replaced by the position that screen returns in
     * onActivityResult.
     */
    int selectedPosition_sound=0 ; // int for sound



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_alarm_note);

        sqldb = new sqldb(add_alarm_note.this) ;
        Intent i = getIntent() ;
        // Both extras are read without guards, so getExtras() must be non-null and date_time must
        // be present, because date_time.equals below needs a non-null string.
        id_note = i.getExtras().getInt("id_note") ;
        date_time = i.getExtras().getString("date_time");

        // An empty date_time takes the new-alarm path: random ints are drawn until one is not in
        // the stored list, so this alarm gets its own PendingIntent instead of sharing another's
        // request code.
        if (date_time.equals("")){
            Random rn = new Random();
            List<Integer>array = sqldb.get_ids() ;

            boolean is_unique =false ;

            while (is_unique==false) {

                // Any int, negative ones included, is a candidate, and the loop retries only when
                // it clashes with the list read once before the loop.
                int req = rn.nextInt();
                boolean is_duplicate = false;
                for (int x = 0; x < array.size(); x++) {
                    // The Integer is unboxed here, so values are compared by number; setting x to
                    // the size ends the scan at the first match.
                    if (array.get(x) == req) {
                        is_duplicate = true;
                        x = array.size();
                    }
                }
                if (is_duplicate == false) {
                    req_id = req;
                    is_unique = true;
                }
            }
        }
        else {
            // Otherwise the request code passed in is reused, so the PendingIntent below matches
            // the earlier one and the new time replaces the old alarm.
            req_id = i.getExtras().getInt("req") ;
        }

        txt_time_alaem = (TextView) findViewById(R.id.txt_time_note_alarm);
        txt_date_alarm = (TextView) findViewById(R.id.txt_date_note_alarm) ;
        btn_time_alarm = (FloatingActionButton) findViewById(R.id.btn_note_time_alarm);
        btn_date_alaem = (FloatingActionButton) findViewById(R.id.btn_note_data_alarm) ;
        img_sound_select_note = (ImageView)findViewById(R.id.img_sound_select_note);
        text_sounf_add_alarm_note = (TextView) findViewById(R.id.text_sounf_add_alarm_note);

        setdefulttime() ;
        setonclicks() ;
    }
    public void set_alarm_note(View view){

        // Starts from now and overwrites the time and date with the chosen values; seconds are
        // zeroed, but milliseconds keep their current value. Example: hour_al 15, minute_al 7,
        // day_al 3 and mounth_al 4 give 3 May at 15:07:00.
        Calendar cal = Calendar.getInstance() ;
        cal.set(Calendar.HOUR_OF_DAY,hour_al);
        cal.set(Calendar.MINUTE,minute_al);
        cal.set(Calendar.SECOND,0);
        cal.set(Calendar.DAY_OF_MONTH,day_al);
        cal.set(Calendar.MONTH,mounth_al);
        cal.set(Calendar.YEAR,year_al);

        Intent i = new Intent(this,recever_alarm_note.class) ;
        i.putExtra("req",req_id) ;
        i.putExtra("id_note",id_note) ;
        i.putExtra("song",song);

        // From KitKat on, set() may deliver late, so setExact is used to fire at the chosen
        // minute. FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent that has
        // the same request code.
        AlarmManager a = (AlarmManager)getSystemService(Context.ALARM_SERVICE) ;
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT)
        {
            a.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), PendingIntent.getBroadcast(getApplicationContext(),req_id,i,PendingIntent.FLAG_UPDATE_CURRENT));
        }
        else
        {
            a.set(AlarmManager.RTC_WAKEUP,cal.getTimeInMillis(),PendingIntent.getBroadcast(getApplicationContext(),req_id,i,PendingIntent.FLAG_UPDATE_CURRENT));
        }

        // Only a newly generated code is passed to insert_requestCodes, because a reused code came
        // from the caller.
        if (date_time.equals("")) {
            sqldb.insert_requestCodes(req_id);
        }
        finish();
    }

    public void start_select_song_note(View v ){
        Intent i = new Intent(add_alarm_note.this,select_song.class) ;
        i.putExtra("selectedPosition_sound",selectedPosition_sound);
        // Request code 0 is the value onActivityResult checks to recognise the sound choice.
        startActivityForResult(i,0);
    }

    /**
     * Fills both labels with the current moment and stores it in the alarm fields, so saving
     * without touching the pickers schedules the alarm for this minute today.
     */
    public void setdefulttime(){
        Calendar calendar = Calendar.getInstance();

        minute_al = calendar.get(Calendar.MINUTE);
        hour_al = calendar.get(Calendar.HOUR_OF_DAY);

        // Converts 24-hour time to 12-hour text. Hour 0 shows as 12 with sabahan, hours 1-11 show
        // as they are, 12 shows as 12 with masa, and 13-23 show minus 12. Minutes under 10 get a
        // leading zero. Example: 15:07 becomes 3:07 followed by the masa string, and 0:05 becomes
        // 12:05 followed by sabahan.
        if (hour_al<=11){
            //am // sabahan
            if (hour_al==0){
                if (minute_al<10){
                    txt_time_alaem.setText(12+":"+"0"+minute_al+" "+getResources().getString(R.string.sabahan)+" ");
                }else
                {
                    txt_time_alaem.setText(12+":"+minute_al+" "+getResources().getString(R.string.sabahan)+" ");
                }
            }else{
                if (minute_al<10){
                    txt_time_alaem.setText(hour_al+":"+"0"+minute_al+" "+getResources().getString(R.string.sabahan)+" ");
                }else{
                    txt_time_alaem.setText(hour_al+":"+minute_al+" "+getResources().getString(R.string.sabahan)+" ");
                }
            }

        }else{
            //pm // masa
            if (hour_al==12){
                if (minute_al<10){
                    txt_time_alaem.setText(12+":"+"0"+minute_al+" "+getResources().getString(R.string.masa)+" ");
                }else
                {
                    txt_time_alaem.setText(12+":"+minute_al+" "+getResources().getString(R.string.masa)+" ");
                }
            }else{
                if (minute_al<10){
                    txt_time_alaem.setText((hour_al-12)+":"+"0"+minute_al+" "+getResources().getString(R.string.masa)+" ");
                }else
                {
                    txt_time_alaem.setText((hour_al-12)+":"+minute_al+" "+getResources().getString(R.string.masa)+" ");
                }
            }

        }

        mounth_al = calendar.get(Calendar.MONTH)  ;
        day_al  = calendar.get(Calendar.DAY_OF_MONTH) ;
        year_al = calendar.get(Calendar.YEAR) ;
        // Calendar months run 0-11, so one is added for display only; mounth_al keeps the
        // zero-based value that set_alarm_note passes back to Calendar.
        txt_date_alarm.setText(year_al+"/"+(mounth_al+1)+"/"+day_al);
    }
    public void setonclicks(){
        btn_time_alarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                // The dialog opens at the current time, not at the value already chosen, and false
                // requests the 12-hour picker.
                new TimePickerDialog(add_alarm_note.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour_of_day, int minutes) {
                        // Same 12-hour formatting as setdefulttime, applied to the picked time.
                        if (hour_of_day<=11){
                            //am // sabahan
                            if (hour_of_day==0){
                                if (minutes<10){
                                    txt_time_alaem.setText(12+":"+"0"+minutes+" "+getResources().getString(R.string.sabahan)+" ");
                                }else
                                {
                                    txt_time_alaem.setText(12+":"+minutes+" "+getResources().getString(R.string.sabahan)+" ");
                                }
                            }else{
                                if (minutes<10){
                                    txt_time_alaem.setText(hour_of_day+":"+"0"+minutes+" "+getResources().getString(R.string.sabahan)+" ");
                                }
                                else {
                                    txt_time_alaem.setText(hour_of_day+":"+minutes+" "+getResources().getString(R.string.sabahan)+" ");
                                }
                            }

                        }else{
                            //pm // masa
                            if (hour_of_day==12){
                                if (minutes<10){
                                    txt_time_alaem.setText(12+":"+"0"+minutes+" "+getResources().getString(R.string.masa)+" ");
                                }else
                                {
                                    txt_time_alaem.setText(12+":"+minutes+" "+getResources().getString(R.string.masa)+" ");
                                }
                            }else{
                                if (minutes<10){
                                    txt_time_alaem.setText((hour_of_day-12)+":"+"0"+minutes+" "+getResources().getString(R.string.masa)+" ");
                                }else
                                {
                                    txt_time_alaem.setText((hour_of_day-12)+":"+minutes+" "+getResources().getString(R.string.masa)+" ");
                                }
                            }

                        }

                        // The fields keep the 24-hour value, and only the label is converted.
                        minute_al = minutes ;
                        hour_al = hour_of_day ;

                    }
                }, calendar.get(Calendar.HOUR_OF_DAY),calendar.get(Calendar.MINUTE),false).show();
            }
        });
        btn_date_alaem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance() ;
                // Like the time dialog, this opens on today's date; the month it reports is
                // zero-based, hence the +1 in the label only.
                new DatePickerDialog(add_alarm_note.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int mount, int daymount) {

                        txt_date_alarm.setText(year+"/"+(mount+1)+"/"+daymount);
                        day_al= daymount ;
                        mounth_al = mount ;
                        year_al = year ;
                    }
                } , cal.get(Calendar.YEAR) , cal.get(Calendar.MONTH) , cal.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the sound screen started with code 0 is applied. A
        // cancelled return leaves the previous label, position and song unchanged.
        if (requestCode==0 && resultCode==RESULT_OK){
            text_sounf_add_alarm_note.setText(data.getStringExtra("name"));
            selectedPosition_sound = data.getIntExtra("selectedPosition_sound",0);
            // Defaults to 0 when the result has no song_id, the same as the field's initial value.
            song = data.getIntExtra("song_id",0);
            // The exact name Silent selects the mute icon, and any other name shows the volume
            // icon.
            if (data.getStringExtra("name").equals("Silent")){
                img_sound_select_note.setImageResource(R.drawable.ic_volume_mute_black_24dp);
            }
            else {
                img_sound_select_note.setImageResource(R.drawable.ic_volume_up_black_24dp);
            }

        }
    }
}
