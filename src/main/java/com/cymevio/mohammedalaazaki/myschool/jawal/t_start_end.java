/*
 * Makes the time labels of a timetable open a TimePickerDialog, then shows the picked time in
 * 12-hour form with a morning or evening suffix string. The hour, the minute and a 0 or 1 flag are
 * saved through sqldb.update_tstart or update_tend. set_time fills a label from stored values and
 * installs its click listener; each picked time goes through format_clock, and when num is 1 also
 * through update_start_alarm. update_start_alarm reads the saved times back and schedules a daily
 * repeating broadcast to recever_alarm_hesa_mohdra. All calls share the Context, the dialog field
 * and the sqldb given to the constructor.
 */
package com.cymevio.mohammedalaazaki.myschool.jawal;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.recevers.recever_alarm_hesa_mohdra;
import com.cymevio.mohammedalaazaki.myschool.sqldbs.sqldb;

import java.util.ArrayList;
import java.util.Calendar;

public class t_start_end {
    Context c;
    /**
     * Replaced with a new dialog on every label click.
     */
    TimePickerDialog timePickerDialog;
    sqldb sqldb;

    public t_start_end(Context c, TimePickerDialog timePickerDialog, com.cymevio.mohammedalaazaki.myschool.sqldbs.sqldb sqldb) {
        this.c = c;
        this.timePickerDialog = timePickerDialog;
        this.sqldb = sqldb;
    }

    /**
     * The period value picks the suffix: 0 gives the sabahan string, and any other value gives
     * masa. The hour and minute strings are shown exactly as passed, so "7", "05", 0 shows "7:05"
     * followed by the morning string.
     */
    public void set_time(final TextView txt_t, int num, int num_isstart_end, int period, String hour, String minute) {
        //num =column for jadwal
        //isstart_end == 0  start  ,isstart_end == 1 end
        if (period == 0) {
            txt_t.setText(hour + ":" + minute +
                    c.getResources().getString(R.string.sabahan));
            txt_t.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The picker always opens at 0:00 in 12-hour mode, not at the time on the
                    // label.
                    timePickerDialog = new TimePickerDialog(c, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            format_clock(v, hourOfDay, minute, txt_t, num, num_isstart_end);
                            // Only num 1 reschedules the alarm, since update_start_alarm times it
                            // from the first entry of select_time_by_column.
                            if (num == 1) {
                                update_start_alarm();
                            }
                        }
                    }, 0, 0, false);

                    timePickerDialog.show();
                }
            });
        } else {
            // Same listener as the morning branch; only the initial suffix differs.
            txt_t.setText(hour + ":" + minute +
                    c.getResources().getString(R.string.masa));
            txt_t.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    timePickerDialog = new TimePickerDialog(c, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            format_clock(v, hourOfDay, minute, txt_t, num, num_isstart_end);
                            if (num == 1) {
                                update_start_alarm();
                            }

                        }
                    }, 0, 0, false);
                    timePickerDialog.show();
                }
            });
        }
    }

    /**
     * Turns a 24-hour hourOfDay into a 12-hour hour, a zero-padded minute and a flag (0 for hours
     * 0 to 11, 1 for 12 to 23), then shows the result and saves it. The save goes to the start
     * time if num_isstart_end is 0, otherwise to the end time. Any exception here is caught and
     * ignored at the end of the method.
     */
    public void format_clock(View v, int hourOfDay, int min, TextView txt_t, int num, int num_isstart_end) {
        //num =column for jadwal
        //isstart_end == 0  start  ,isstart_end == 1 end
        try {
            // Morning. Hour 0 is shown and stored as "12", so a stored hour of "00" never comes
            // from here; 0:05 becomes "12", "05", 0.
            if (hourOfDay <= 11) {
                if (hourOfDay == 0) {

                    // Minutes below 10 get a leading "0", and the padded string is what gets
                    // stored (7 becomes "07").
                    if (min < 10) {
                        txt_t.setText("12:0" + min + c.getResources().getString(R.string.sabahan));
                        if (num_isstart_end == 0) {
                            sqldb.update_tstart(num, "12", "0" + min, 0);

                        } else {
                            sqldb.update_tend(num, "12", "0" + min, 0);
                        }
                    } else {
                        txt_t.setText("12:" + min + c.getResources().getString(R.string.sabahan));
                        if (num_isstart_end == 0) {
                            sqldb.update_tstart(num, "12", String.valueOf(min), 0);
                        } else {
                            sqldb.update_tend(num, "12", String.valueOf(min), 0);
                        }
                    }
                } else {

                    // Hours 1 to 11 are kept as they are, e.g. 9:30 becomes "9", "30", 0.
                    if (min < 10) {
                        txt_t.setText(hourOfDay + ":0" + min +
                                c.getResources().getString(R.string.sabahan));
                        if (num_isstart_end == 0) {
                            sqldb.update_tstart(num, String.valueOf(hourOfDay), "0" + min, 0);
                        } else {
                            sqldb.update_tend(num, String.valueOf(hourOfDay), "0" + min, 0);
                        }
                    } else {
                        txt_t.setText(hourOfDay + ":" + min +
                                c.getResources().getString(R.string.sabahan));
                        if (num_isstart_end == 0) {
                            sqldb.update_tstart(num, String.valueOf(hourOfDay), String.valueOf(min), 0);
                        } else {
                            sqldb.update_tend(num, String.valueOf(hourOfDay), String.valueOf(min), 0);
                        }
                    }
                }
            } else {
                // Noon stays "12", with flag 1.
                if (hourOfDay == 12) {
                    if (min < 10) {
                        txt_t.setText("12:0" + min +
                                c.getResources().getString(R.string.masa));
                        if (num_isstart_end == 0) {
                            sqldb.update_tstart(num, "12", "0" + min, 1);
                        } else {
                            sqldb.update_tend(num, "12", "0" + min, 1);
                        }
                    } else {
                        txt_t.setText("12:" + min +
                                c.getResources().getString(R.string.masa));
                        if (num_isstart_end == 0) {
                            sqldb.update_tstart(num, "12", String.valueOf(min), 1);
                        } else {
                            sqldb.update_tend(num, "12", String.valueOf(min), 1);
                        }
                    }
                } else {

                    if (min < 10) {
                        // Hours 13 to 23 lose 12: 15:04 becomes "3", "04", 1, which
                        // update_start_alarm turns back into hour 15.
                        txt_t.setText((hourOfDay - 12) + ":0" + min +
                                c.getResources().getString(R.string.masa));
                        if (num_isstart_end == 0) {
                            sqldb.update_tstart(num, String.valueOf(hourOfDay - 12), "0" + min, 1);
                        } else {
                            sqldb.update_tend(num, String.valueOf(hourOfDay - 12), "0" + min, 1);
                        }
                    } else {
                        txt_t.setText((hourOfDay - 12) + ":" + min + c.getResources().getString(R.string.masa));
                        if (num_isstart_end == 0) {
                            sqldb.update_tstart(num, String.valueOf(hourOfDay - 12), String.valueOf(min), 1);
                        } else {
                            sqldb.update_tend(num, String.valueOf(hourOfDay - 12), String.valueOf(min), 1);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

    }


    /**
     * Schedules one daily alarm 30 minutes before the first returned start time, and only when no
     * checked entry has an unset hour.
     */
    public void update_start_alarm() {
        int count_column = sqldb.select_count_column_jadwal();
        ArrayList<com.cymevio.mohammedalaazaki.myschool.jawal.time_jadwal> time_jadwals = sqldb.select_time_by_column(count_column);
        // An empty list blocks the alarm. This also ensures get(0) below is reached only with at
        // least one entry.
        boolean is_anone = time_jadwals.isEmpty();

        //check if empety start_end
        for (int i = 0; i < time_jadwals.size(); i++) {
            // Every column up to the count is checked.
            if (time_jadwals.get(i).getHesanum() <= count_column
                    && (time_jadwals.get(i).getHour_start().equals("00")
                    || time_jadwals.get(i).getHout_end().equals("00")
                    || Integer.parseInt(sqldb.select_setting(1)) == 0)) {
                is_anone = true;
            }
        }

        //set alarm for time_start in 0 column
        if (is_anone == false) {
            // Starts from the current date, so only the time of day is set below.
            Calendar calendar1 = Calendar.getInstance();
            // Flag 0 means morning (12 is midnight); otherwise an afternoon hour, where 12 stays
            // noon and 1 to 11 add 12.
            if (time_jadwals.get(0).getIs_24_start() == 0) {
                calendar1.set(Calendar.HOUR_OF_DAY, Integer.parseInt(
                        time_jadwals.get(0).getHour_start()) % 12);
                // Calendar is lenient by default, so a negative minute borrows from the hour. A
                // start of 8:10 with flag 0 gives minute -20 and an alarm at 7:40; 1:15 with flag
                // 1 gives 12:45.
                calendar1.set(Calendar.MINUTE, Integer.parseInt(
                        time_jadwals.get(0).getMinute_start()) - 30);
                calendar1.set(Calendar.SECOND, 0);
            } else {
                calendar1.set(Calendar.HOUR_OF_DAY, 12 + Integer.parseInt(
                        time_jadwals.get(0).getHour_start()) % 12);
                calendar1.set(Calendar.MINUTE, Integer.parseInt(
                        time_jadwals.get(0).getMinute_start()) - 30);
                calendar1.set(Calendar.SECOND, 0);
            }
            Intent intent = new Intent(
                    c, recever_alarm_hesa_mohdra.class);
            // Passes the same count that this method used to check the entries.
            intent.putExtra("count", count_column);
            // Request code 0 with the same intent each time yields the same PendingIntent.
            // setRepeating therefore replaces the earlier alarm, and FLAG_UPDATE_CURRENT refreshes
            // the count extra.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    c.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);
            // Wall-clock alarm that wakes the device and repeats every day from the computed time.
            alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP, calendar1.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY,

                    pendingIntent);
        }
    }
}
