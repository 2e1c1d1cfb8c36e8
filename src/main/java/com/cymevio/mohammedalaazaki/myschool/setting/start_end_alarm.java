/*
 * Lets the user set the start and end time of ten numbered lessons, shows the stored times, and
 * keeps a daily alarm in step with the first lesson's start. onCreate binds the twenty TextViews
 * in setids, loads the rows through sqldb.select_time_jadwal and writes them out in settextclock,
 * which reads rows 0 to 9 as lessons 1 to 10. set_clock opens a time picker for the tapped
 * control. Its callback hands the chosen 24-hour time to format_clock, which turns it into a
 * 12-hour text plus a 0/1 flag, shows it and saves it through update_tstart or update_tend. Only a
 * change to the first lesson's start then calls update_start_alarm, which rereads the rows and
 * sets a repeating broadcast to recever_alarm_hesa_mohdra.
 */
package com.cymevio.mohammedalaazaki.myschool.setting;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.jawal.time_jadwal;
import com.cymevio.mohammedalaazaki.myschool.recevers.recever_alarm_hesa_mohdra;
import com.cymevio.mohammedalaazaki.myschool.sqldbs.sqldb;

import java.util.ArrayList;
import java.util.Calendar;

public class start_end_alarm extends AppCompatActivity {
    /**
     * The field has the same name as its class. In an expression such as
     * sqldb.select_time_jadwal() the name means this field, while after new it means the type, so
     * onCreate's assignment compiles. The field must be assigned before any other method here
     * runs.
     */
    sqldb sqldb;

    /**
     * Lesson n's start and end texts are the fields ending in n. setids fills them, and they are
     * null until it has run.
     */
    TextView txt_alarm_start_1, txt_alarm_start_2, txt_alarm_start_3, txt_alarm_start_4,
            txt_alarm_start_5, txt_alarm_start_6, txt_alarm_start_7, txt_alarm_start_8, txt_alarm_start_9, txt_alarm_start_10, txt_alarm_end_1, txt_alarm_end_2, txt_alarm_end_3, txt_alarm_end_4,
            txt_alarm_end_5, txt_alarm_end_6, txt_alarm_end_7, txt_alarm_end_8, txt_alarm_end_9, txt_alarm_end_10;
   /**
    * onCreate replaces this empty list with the database rows, so settextclock sees only what
    * select_time_jadwal returned.
    */
   ArrayList< time_jadwal> time_jadwals = new ArrayList<>();
    /**
     * Each set_clock call builds a fresh dialog and overwrites this reference.
     */
    TimePickerDialog timePickerDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: sqldb must exist before the rows are read, and setids must bind
        // the views before settextclock writes to them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_end_alarm);
        sqldb = new sqldb(this);

        setids();
        time_jadwals=sqldb.select_time_jadwal();
settextclock();
    }

    @Override
    protected void onStop() {
        // RESULT_CANCELED is set on every stop, including when the screen only goes to the
        // background.
        setResult(RESULT_CANCELED);
        super.onStop();
    }

    /**
     * v is the control that was tapped. Its id alone decides which lesson number and which side
     * (start or end) the chosen time is stored for.
     */
    public void set_clock(final View v) {
        // The dialog opens at 0:00 with is24HourView false, so the user picks in 12-hour form, but
        // onTimeSet still receives the hour as 0 to 23 and the minute as 0 to 59.
        timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int i, int i1) {
                // In every branch format_clock saves first. For start_1 the alarm update then
                // runs, so it reads the time that was just stored.
                if (v.getId() == R.id.start_1) {
                    format_clock(v, i, i1, txt_alarm_start_1, 1, 0);
                    update_start_alarm();
                } else if (v.getId() == R.id.start_2) {
                    format_clock(v, i, i1, txt_alarm_start_2, 2, 0);
                } else if (v.getId() == R.id.start_3) {
                    format_clock(v, i, i1, txt_alarm_start_3, 3, 0);
                } else if (v.getId() == R.id.start_4) {
                    format_clock(v, i, i1, txt_alarm_start_4, 4, 0);
                } else if (v.getId() == R.id.start_5) {
                    format_clock(v, i, i1, txt_alarm_start_5, 5, 0);
                } else if (v.getId() == R.id.start_6) {
                    format_clock(v, i, i1, txt_alarm_start_6, 6, 0);
                } else if (v.getId() == R.id.start_7) {
                    format_clock(v, i, i1, txt_alarm_start_7, 7, 0);
                } else if (v.getId() == R.id.start_8) {
                    format_clock(v, i, i1, txt_alarm_start_8, 8, 0);
                } else if (v.getId() == R.id.start_9) {
                    format_clock(v, i, i1, txt_alarm_start_9, 9, 0);
                } else if (v.getId() == R.id.start_10) {
                    format_clock(v, i, i1, txt_alarm_start_10, 10, 0);
                } else if (v.getId() == R.id.end_1) {
                    format_clock(v, i, i1, txt_alarm_end_1, 1, 1);
                } else if (v.getId() == R.id.end_2) {
                    format_clock(v, i, i1, txt_alarm_end_2, 2, 1);
                } else if (v.getId() == R.id.end_3) {
                    format_clock(v, i, i1, txt_alarm_end_3, 3, 1);
                } else if (v.getId() == R.id.end_4) {
                    format_clock(v, i, i1, txt_alarm_end_4, 4, 1);
                } else if (v.getId() == R.id.end_5) {
                    format_clock(v, i, i1, txt_alarm_end_5, 5, 1);
                } else if (v.getId() == R.id.end_6) {
                    format_clock(v, i, i1, txt_alarm_end_6, 6, 1);
                } else if (v.getId() == R.id.end_7) {
                    format_clock(v, i, i1, txt_alarm_end_7, 7, 1);
                } else if (v.getId()==R.id.end_8){
                    format_clock(v, i, i1, txt_alarm_end_8, 8, 1);
                }else if (v.getId()==R.id.end_9){
                    format_clock(v, i, i1, txt_alarm_end_9, 9, 1);
                }else{
                    format_clock(v, i, i1, txt_alarm_end_10, 10, 1);
                }
            }
        }, 0, 0, false);
        // Nothing is saved until the user confirms; cancelling the dialog never calls onTimeSet.
        timePickerDialog.show();
    }

    /**
     * Turns a 24-hour time into 12-hour text, shows it in textView and saves hour text, minute
     * text and a flag for lesson num. istart_end 0 saves the start and anything else saves the
     * end. The flag is 0 for hours 0 to 11 (shown with R.string.sabahan) and 1 for hours 12 to 23
     * (shown with R.string.masa). The hour is never zero-padded.
     */
    public void format_clock(View view, int hour, int miniute, TextView textView, int num, int istart_end) {
        if (hour <= 11) {
            // Hour 0 is shown and stored as "12" with flag 0, so 0:07 becomes "12:07 " plus the
            // sabahan text and is saved as ("12", "07", 0).
            if (hour == 0) {
                // Minutes under 10 get a leading "0" both on screen and in the stored minute text,
                // so 5 is saved as "05", not "5".
                if (miniute < 10) {
                    textView.setText("12:0" + miniute + " "
                            + getResources().getString(R.string.sabahan) + " ");
                    if (istart_end == 0) {
                        sqldb.update_tstart(num, "12", "0" + miniute, 0);
                    } else {
                        sqldb.update_tend(num, "12", "0" + miniute, 0);
                    }

                } else {
                    textView.setText("12:" + miniute + " "
                            + getResources().getString(R.string.sabahan) + " ");
                    if (istart_end == 0) {
                        sqldb.update_tstart(num, "12", String.valueOf(miniute), 0);
                    } else {
                        sqldb.update_tend(num, "12", String.valueOf(miniute), 0);
                    }

                }
            } else {
                // Hours 1 to 11 keep their number, for example 9:30 is saved as ("9", "30", 0).
                if (miniute < 10) {
                    textView.setText(hour + ":0" + miniute + " "
                            + getResources().getString(R.string.sabahan) + " ");
                    if (istart_end == 0) {
                        sqldb.update_tstart(num, String.valueOf(hour), "0" + miniute, 0);
                    } else {
                        sqldb.update_tend(num, String.valueOf(hour), "0" + miniute, 0);
                    }
                } else {
                    textView.setText(hour + ":" + miniute + " "
                            + getResources().getString(R.string.sabahan) + " ");
                    if (istart_end == 0) {
                        sqldb.update_tstart(num, String.valueOf(hour), String.valueOf(miniute), 0);
                    } else {
                        sqldb.update_tend(num, String.valueOf(hour), String.valueOf(miniute), 0);
                    }
                }
            }
        } else {
            // Hour 12 stays "12" but takes flag 1, which is how noon is told apart from hour 0 in
            // storage.
            if (hour == 12) {
                if (miniute < 10) {
                    textView.setText("12:0" + miniute + " "
                            + getResources().getString(R.string.masa) + " ");
                    if (istart_end == 0) {
                        sqldb.update_tstart(num, "12", "0" + miniute, 1);
                    } else {
                        sqldb.update_tend(num, "12", "0" + miniute, 1);
                    }
                } else {
                    textView.setText("12:" + miniute + " "
                            + getResources().getString(R.string.masa) + " ");
                    if (istart_end == 0) {
                        sqldb.update_tstart(num, "12", String.valueOf(miniute), 1);
                    } else {
                        sqldb.update_tend(num, "12", String.valueOf(miniute), 1);
                    }
                }
            } else {

                // Hours 13 to 23 drop 12. For example 14:05 is shown as "2:05 " plus the masa text
                // and saved as ("2", "05", 1).
                if (miniute < 10) {
                    textView.setText((hour - 12) + ":0" + miniute + " "
                            + getResources().getString(R.string.masa) + " ");
                    if (istart_end == 0) {
                        sqldb.update_tstart(num, String.valueOf(hour - 12), "0" + miniute, 1);
                    } else {
                        sqldb.update_tend(num, String.valueOf(hour - 12), "0" + miniute, 1);
                    }
                } else {
                    textView.setText((hour - 12) + ":" + miniute + " "
                            + getResources().getString(R.string.masa) + " ");
                    if (istart_end == 0) {
                        sqldb.update_tstart(num, String.valueOf(hour - 12), String.valueOf(miniute), 1);
                    } else {
                        sqldb.update_tend(num, String.valueOf(hour - 12), String.valueOf(miniute), 1);
                    }
                }
            }
        }
    }

    /**
     * Expects time_jadwals to hold at least ten rows; a shorter list makes get throw
     * IndexOutOfBoundsException. Each row shows its stored hour and minute text as they are,
     * followed by R.string.sabahan when the flag is 0 and R.string.masa for any other value, with
     * no space before the suffix.
     */
    public void settextclock() {
        if (time_jadwals.get(0).getIs_24_start() == 0) {

            txt_alarm_start_1.setText(time_jadwals.get(0).getHour_start() + ":" + time_jadwals.get(0).getMinute_start()
                    + getResources().getString(R.string.sabahan));
        } else {
            txt_alarm_start_1.setText(time_jadwals.get(0).getHour_start() + ":" + time_jadwals.get(0).getMinute_start() +
                    getResources().getString(R.string.masa));
        }
        if (time_jadwals.get(1).getIs_24_start() == 0) {

            txt_alarm_start_2.setText(time_jadwals.get(1).getHour_start() + ":" + time_jadwals.get(1).getMinute_start()
                    + getResources().getString(R.string.sabahan));
        } else {
            txt_alarm_start_2.setText(time_jadwals.get(1).getHour_start() + ":" + time_jadwals.get(1).getMinute_start() +
                    getResources().getString(R.string.masa));
        }
        if (time_jadwals.get(2).getIs_24_start() == 0) {

            txt_alarm_start_3.setText(time_jadwals.get(2).getHour_start() + ":" + time_jadwals.get(2).getMinute_start()
                    + getResources().getString(R.string.sabahan));
        } else {
            txt_alarm_start_3.setText(time_jadwals.get(2).getHour_start() + ":" + time_jadwals.get(2).getMinute_start() +
                    getResources().getString(R.string.masa));
        }
        if (time_jadwals.get(3).getIs_24_start() == 0) {

            txt_alarm_start_4.setText(time_jadwals.get(3).getHour_start() + ":" + time_jadwals.get(3).getMinute_start()
                    + getResources().getString(R.string.sabahan));
        } else {
            txt_alarm_start_4.setText(time_jadwals.get(3).getHour_start() + ":" + time_jadwals.get(3).getMinute_start() +
                    getResources().getString(R.string.masa));
        }
        if (time_jadwals.get(4).getIs_24_start() == 0) {

            txt_alarm_start_5.setText(time_jadwals.get(4).getHour_start() + ":" + time_jadwals.get(4).getMinute_start()
                    + getResources().getString(R.string.sabahan));
        } else {
            txt_alarm_start_5.setText(time_jadwals.get(4).getHour_start() + ":" + time_jadwals.get(4).getMinute_start() +
                    getResources().getString(R.string.masa));
        }


        // Rows 5 to 9 follow the same pattern, feeding the start fields 6 to 10.
        if (time_jadwals.get(5).getIs_24_start() == 0) {

            txt_alarm_start_6.setText(time_jadwals.get(5).getHour_start() + ":" + time_jadwals.get(5).getMinute_start()
                    + getResources().getString(R.string.sabahan));
        } else {
            txt_alarm_start_6.setText(time_jadwals.get(5).getHour_start() + ":" + time_jadwals.get(5).getMinute_start() +
                    getResources().getString(R.string.masa));
        }


        if (time_jadwals.get(6).getIs_24_start() == 0) {

            txt_alarm_start_7.setText(time_jadwals.get(6).getHour_start() + ":" + time_jadwals.get(6).getMinute_start()
                    + getResources().getString(R.string.sabahan));
        } else {
            txt_alarm_start_7.setText(time_jadwals.get(6).getHour_start() + ":" + time_jadwals.get(6).getMinute_start() +
                    getResources().getString(R.string.masa));
        }
        if (time_jadwals.get(7).getIs_24_start() == 0) {

            txt_alarm_start_8.setText(time_jadwals.get(7).getHour_start() + ":" + time_jadwals.get(7).getMinute_start()
                    + getResources().getString(R.string.sabahan));
        } else {
            txt_alarm_start_8.setText(time_jadwals.get(7).getHour_start() + ":" + time_jadwals.get(7).getMinute_start() +
                    getResources().getString(R.string.masa));
        }
        if (time_jadwals.get(8).getIs_24_start() == 0) {

            txt_alarm_start_9.setText(time_jadwals.get(8).getHour_start() + ":" + time_jadwals.get(8).getMinute_start()
                    + getResources().getString(R.string.sabahan));
        } else {
            txt_alarm_start_9.setText(time_jadwals.get(8).getHour_start() + ":" + time_jadwals.get(8).getMinute_start() +
                    getResources().getString(R.string.masa));
        }
        if (time_jadwals.get(9).getIs_24_start() == 0) {

            txt_alarm_start_10.setText(time_jadwals.get(9).getHour_start() + ":" + time_jadwals.get(9).getMinute_start()
                    + getResources().getString(R.string.sabahan));
        } else {
            txt_alarm_start_10.setText(time_jadwals.get(9).getHour_start() + ":" +time_jadwals.get(9).getMinute_start() +
                    getResources().getString(R.string.masa));
        }
        // end time jadwal lessons
        if (time_jadwals.get(0).getIs_24_end() == 0) {
            // End times use getHout_end and getMinute_end with the end flag getIs_24_end.
            // Otherwise this mirrors the start block above.
            txt_alarm_end_1.setText(time_jadwals.get(0).getHout_end() + ":" + time_jadwals.get(0).getMinute_end()
                    + getResources().getString(R.string.sabahan));
        } else {
            txt_alarm_end_1.setText(time_jadwals.get(0).getHout_end() + ":"+time_jadwals.get(0).getMinute_end() +
                    getResources().getString(R.string.masa));
        }
        if (time_jadwals.get(1).getIs_24_end() == 0) {
            txt_alarm_end_2.setText(time_jadwals.get(1).getHout_end() + ":" +
                    time_jadwals.get(1).getMinute_end()
                    + getResources().getString(R.string.sabahan));
        } else {
            txt_alarm_end_2.setText(time_jadwals.get(1).getHout_end() + ":"
                    + time_jadwals.get(1).getMinute_end() +
                    getResources().getString(R.string.masa));
        }
        if (time_jadwals.get(2).getIs_24_end() == 0) {
            txt_alarm_end_3.setText(time_jadwals.get(2).getHout_end() + ":" +
                    time_jadwals.get(2).getMinute_end()
                    + getResources().getString(R.string.sabahan));
        } else {
            txt_alarm_end_3.setText(time_jadwals.get(2).getHout_end() + ":"
                    + time_jadwals.get(2).getMinute_end() +
                    getResources().getString(R.string.masa));
        }
        if (time_jadwals.get(3).getIs_24_end() == 0) {
            txt_alarm_end_4.setText(time_jadwals.get(3).getHout_end() + ":" +
                    time_jadwals.get(3).getMinute_end()
                    + getResources().getString(R.string.sabahan));
        } else {
            txt_alarm_end_4.setText(time_jadwals.get(3).getHout_end() + ":"
                    + time_jadwals.get(3).getMinute_end() +
                    getResources().getString(R.string.masa));
        }
        if (time_jadwals.get(4).getIs_24_end() == 0) {
            txt_alarm_end_5.setText(time_jadwals.get(4).getHout_end() + ":" +
                    time_jadwals.get(4).getMinute_end()
                    + getResources().getString(R.string.sabahan));
        } else {
            txt_alarm_end_5.setText(time_jadwals.get(4).getHout_end() + ":"+
                    time_jadwals.get(4).getMinute_end() +
                    getResources().getString(R.string.masa));
        }


        if (time_jadwals.get(5).getIs_24_end() == 0) {
            txt_alarm_end_6.setText(time_jadwals.get(5).getHout_end() + ":" +
                    time_jadwals.get(5).getMinute_end()
                    + getResources().getString(R.string.sabahan));
        } else {
            txt_alarm_end_6.setText(time_jadwals.get(5).getHout_end() + ":" +
                    time_jadwals.get(5).getMinute_end() +
                    getResources().getString(R.string.masa));
        }


        if (time_jadwals.get(6).getIs_24_end() == 0) {
            txt_alarm_end_7.setText(time_jadwals.get(6).getHout_end() + ":" +
                    time_jadwals.get(6).getMinute_end()
                    + getResources().getString(R.string.sabahan));
        } else {
            txt_alarm_end_7.setText(time_jadwals.get(6).getHout_end() + ":" +
                    time_jadwals.get(6).getMinute_end() +
                    getResources().getString(R.string.masa));
        }
        if (time_jadwals.get(7).getIs_24_end() == 0) {
            txt_alarm_end_8.setText(time_jadwals.get(7).getHout_end() + ":" +
                    time_jadwals.get(7).getMinute_end()
                    + getResources().getString(R.string.sabahan));
        } else {
            txt_alarm_end_8.setText(time_jadwals.get(7).getHout_end() + ":" +
                    time_jadwals.get(7).getMinute_end() +
                    getResources().getString(R.string.masa));
        }
        if (time_jadwals.get(8).getIs_24_end() == 0) {
            txt_alarm_end_9.setText(time_jadwals.get(8).getHout_end() + ":" +
                    time_jadwals.get(8).getMinute_end()
                    + getResources().getString(R.string.sabahan));
        } else {
            txt_alarm_end_9.setText(time_jadwals.get(8).getHout_end() + ":" +
                    time_jadwals.get(8).getMinute_end() +
                    getResources().getString(R.string.masa));
        }
        // Row 9 is the last row read, so any rows past the tenth are never shown.
        if (time_jadwals.get(9).getIs_24_end() == 0) {
            txt_alarm_end_10.setText(time_jadwals.get(9).getHout_end() + ":" +
                    time_jadwals.get(9).getMinute_end()
                    + getResources().getString(R.string.sabahan));
        } else {
            txt_alarm_end_10.setText(time_jadwals.get(9).getHout_end() + ":" +
                    time_jadwals.get(9).getMinute_end() +
                    getResources().getString(R.string.masa));
        }
    }
    /**
     * Each lookup relies on the layout set in onCreate containing that id; a missing id leaves the
     * field null and the later setText throws.
     */
    public void  setids(){
        txt_alarm_start_1=findViewById(R.id.txt_alarm_start_1);
        txt_alarm_start_2=findViewById(R.id.txt_alarm_start_2);
        txt_alarm_start_3=findViewById(R.id.txt_alarm_start_3);
        txt_alarm_start_4=findViewById(R.id.txt_alarm_start_4);
        txt_alarm_start_5=findViewById(R.id.txt_alarm_start_5);
        txt_alarm_start_6=findViewById(R.id.txt_alarm_start_6);
        txt_alarm_start_7=findViewById(R.id.txt_alarm_start_7);
        txt_alarm_start_8=findViewById(R.id.txt_alarm_start_8);
        txt_alarm_start_9=findViewById(R.id.txt_alarm_start_9);
        txt_alarm_start_10=findViewById(R.id.txt_alarm_start_10);
        // end times
        txt_alarm_end_1=findViewById(R.id.txt_alarm_end_1);
        txt_alarm_end_2=findViewById(R.id.txt_alarm_end_2);
        txt_alarm_end_3=findViewById(R.id.txt_alarm_end_3);
        txt_alarm_end_4=findViewById(R.id.txt_alarm_end_4);
        txt_alarm_end_5=findViewById(R.id.txt_alarm_end_5);
        txt_alarm_end_6=findViewById(R.id.txt_alarm_end_6);
        txt_alarm_end_7=findViewById(R.id.txt_alarm_end_7);
        txt_alarm_end_8=findViewById(R.id.txt_alarm_end_8);
        txt_alarm_end_9=findViewById(R.id.txt_alarm_end_9);
        txt_alarm_end_10=findViewById(R.id.txt_alarm_end_10);

    }

    // schedules a daily alarm 30 minutes before the first lesson
    public  void update_start_alarm(){
        // count_column comes from the database and serves both as the row query key and as the
        // highest lesson number checked below. It is also passed on to the receiver.
        int count_column=sqldb.select_count_column_jadwal();
        ArrayList<time_jadwal> jadwals=sqldb.select_time_by_column(count_column);
        // One matching row is enough to block scheduling. That happens if any lesson numbered up
        // to count_column has an hour of "00", or if setting 1 is 0, or if there are no rows.
        // Times are compared as text, so only the exact string "00" counts.
        boolean isclose=jadwals.isEmpty();
        // Rows with getHesanum above count_column are ignored by the check. Because of
        // short-circuiting, the setting is parsed only when neither hour is "00", and a
        // non-numeric setting makes parseInt throw NumberFormatException.
        for (int i=0;i<jadwals.size();i++){
            if (jadwals.get(i).getHesanum()<=count_column){
                if (jadwals.get(i).getHour_start().equals("00")||jadwals.get(i).getHout_end().equals("00")||Integer.parseInt(sqldb.select_setting(1))==0){
                    isclose=true;
                }
            }
        }
        // The block runs only when the list is non-empty, so jadwals.get(0) below cannot fail on
        // an empty list.
        if (isclose==false){
            // getInstance starts from the current date and time. Only the hour, minute and second
            // are replaced, so the trigger is on today's date.
            Calendar calendar= Calendar.getInstance();
            // Only the first row returned is used as the alarm time.
            if (jadwals.get(0).getIs_24_start()==0){
                // With flag 0, "12" (stored for hour 0) maps to 0 through % 12, while "1" to "11"
                // keep their value.
                calendar.set(Calendar.HOUR_OF_DAY,Integer.parseInt(jadwals.get(0).getHour_start())%12);
                // Calendar is lenient by default, so a negative minute rolls back into the
                // previous hour. For example, a stored 8 and "15" with flag 0 sets HOUR_OF_DAY 8
                // and MINUTE -15, which gives 7:45. A value like "45" simply gives :15 of the same
                // hour.
                calendar.set(Calendar.MINUTE,Integer.parseInt(jadwals.get(0).getMinute_start())-30);
                calendar.set(Calendar.SECOND,0);

            }else{
                // When the flag is 1, the stored hour is an afternoon hour in 12-hour form. A
                // stored "3" with flag 1 becomes 15, and "12" stays noon.
                calendar.set(Calendar.HOUR_OF_DAY,Integer.parseInt(jadwals.get(0).getHour_start())%12+12);
                calendar.set(Calendar.MINUTE,Integer.parseInt(jadwals.get(0).getMinute_start())-30);
                calendar.set(Calendar.SECOND,0);

            }
            // The extra "count" hands count_column to recever_alarm_hesa_mohdra each time the
            // alarm fires.
            Intent intent=new  Intent(this,recever_alarm_hesa_mohdra.class);
            intent.putExtra("count",count_column);
            AlarmManager alarmManager= (AlarmManager) getSystemService(ALARM_SERVICE);
            // The alarm repeats every INTERVAL_DAY from the computed time and wakes the device.
            // Because the request code is always 0 and the intent targets the same receiver, each
            // call matches the earlier PendingIntent. FLAG_UPDATE_CURRENT refreshes its extras,
            // and setRepeating replaces the previous alarm instead of adding a second one.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY,PendingIntent.getBroadcast(getApplicationContext(),0,
                            intent,PendingIntent.FLAG_UPDATE_CURRENT));

        }

    }
}
