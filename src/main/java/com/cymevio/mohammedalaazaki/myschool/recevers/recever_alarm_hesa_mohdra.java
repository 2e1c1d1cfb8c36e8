/*
 * Schedules reminder alarms for the current day of the week, using timetable data held in the
 * local database. When the broadcast arrives, onReceive opens the database and stops if today is
 * flagged as a day off. Otherwise it loads the period start times for the column named by the
 * intent's count extra and walks today's timetable entries. For each entry whose period index is 0
 * to 9, set_alarms turns the stored 12-hour start time into today's clock time, subtracts the
 * configured lead minutes, and registers an exact wake-up alarm that broadcasts to
 * recever_alarm_not_hesa_mohadra. The sqldb field is shared state, so onReceive must assign it
 * before set_alarms runs.
 */
package com.cymevio.mohammedalaazaki.myschool.recevers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.jawal.se_data_jadwal;
import com.cymevio.mohammedalaazaki.myschool.jawal.time_jadwal;
import com.cymevio.mohammedalaazaki.myschool.sqldbs.sqldb;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Keeps nothing between broadcasts except the database helper. Everything else is read again from
 * the database or the incoming intent on each call. Any exception thrown while scheduling is
 * caught inside onReceive and reported with a toast.
 */
public class recever_alarm_hesa_mohdra extends BroadcastReceiver {
    /**
     * Database helper created in onReceive and read by set_alarms. It is null until onReceive has
     * run on this instance, so calling set_alarms first fails at the lead-time lookup.
     */
    sqldb sqldb;

    /**
     * Schedules one reminder for period posit of se_time, or returns without scheduling when that
     * reminder time has already passed today. It takes a fresh Calendar for now and replaces its
     * hour with the period's start hour converted to HOUR_OF_DAY. It then sets the minute to the
     * start minute minus the lead and registers the alarm under request code req, with name_mada
     * as the title. mcurrentTime is used only in the final past-time check. A non-numeric stored
     * value or a posit outside se_time throws, and onReceive's catch turns that into a toast.
     */
    public void set_alarms(ArrayList<time_jadwal> se_time, int posit, Calendar mcurrentTime, Context context, int req, String name_mada) {
        // Setting 0 holds the lead time in minutes as text. It is parsed with Integer.parseInt at
        // each use, and the raw string is also sent on unchanged in the "min" extra.
        String minutes_before_jawal=sqldb.select_setting(0);
        // Starts from the current date and time, so the target keeps today's date unless a
        // negative minute rolls it back. Only hour, minute and second are overwritten below.
        Calendar now_date = Calendar.getInstance();
        // A flag of 0 converts the 12-hour start hour with 12 mapped to HOUR_OF_DAY 0 and 1 to 11
        // kept as they are. Any other flag goes to the else branch, where 12 stays 12 and other
        // hours get 12 added.
        if (se_time.get(posit).getIs_24_start() == 0) {
            // Under this flag a start hour of 12 means hour 0, the first hour of the day.
            if (Integer.parseInt(se_time.get(posit).getHour_start()) == 12) {
                // Any current hour above 0 means the start hour has already gone by today, so no
                // alarm is set.
                if (now_date.get(Calendar.HOUR_OF_DAY) > 0) {
                    return;
                } else if (now_date.get(Calendar.HOUR_OF_DAY) == 0) {
                    // In the start hour itself, the reminder is dropped only when the current
                    // minute is strictly later than start minute minus lead. Example: start 12:20
                    // under flag 0 (hour 0) with lead 10 gives 10; at 00:12, 12 > 10 returns,
                    // while at 00:10 the call goes on. The hour is not set on this path because
                    // now_date already holds hour 0.
                    if (now_date.get(Calendar.MINUTE) > (Integer.parseInt(se_time.get(posit).getMinute_start())-Integer.parseInt(minutes_before_jawal))) {
                        return;
                    }
                } else {
                    now_date.set(Calendar.HOUR_OF_DAY, 0);
                }
            } else {
                // Hours 1 to 11 are used unchanged. Example: start 7:30 with lead 15, at 8:05,
                // returns here because 8 > 7.
                if (now_date.get(Calendar.HOUR_OF_DAY) >Integer.parseInt(se_time.get(posit).getHour_start()) ) {
                    return;
                } else if (now_date.get(Calendar.HOUR_OF_DAY) == Integer.parseInt(se_time.get(posit).getHour_start())) {
                    // Same hour as the start. At 7:14 the test 14 > 15 is false, so the alarm goes
                    // on to 7:15; at 7:16 the call returns. now_date keeps its current hour, which
                    // already equals the start hour.
                    if (now_date.get(Calendar.MINUTE)>(Integer.parseInt(se_time.get(posit).getMinute_start())-Integer.parseInt(minutes_before_jawal)) ) {
                        return;
                    }
                } else {
                    // The current hour is earlier than the start, so the hour is moved forward to
                    // it. The minute is set once, after all the branches.
                    now_date.set(Calendar.HOUR_OF_DAY, Integer.parseInt(se_time.get(posit).getHour_start()));
                }
            }
        }else {
            // Non-zero flag: a start hour of 12 stays hour 12, and other hours are shifted by 12
            // in the else branch.
            if (Integer.parseInt(se_time.get(posit).getHour_start()) == 12) {
                // Already past hour 12, so this period's reminder is skipped for today.
                if (now_date.get(Calendar.HOUR_OF_DAY) > Integer.parseInt(se_time.get(posit).getHour_start())) {
                    return;
                } else if (now_date.get(Calendar.HOUR_OF_DAY) == Integer.parseInt(se_time.get(posit).getHour_start())) {
                    // Within hour 12 the same minute test applies as in the other branches,
                    // against the raw start minute minus lead.
                    if (now_date.get(Calendar.MINUTE) > (Integer.parseInt(se_time.get(posit).getMinute_start())-Integer.parseInt(minutes_before_jawal))) {
                        return;
                    }
                } else {
                    // Earlier than hour 12, so the hour is moved forward to 12.
                    now_date.set(Calendar.HOUR_OF_DAY, Integer.parseInt(se_time.get(posit).getHour_start()));
                }
            }else{
                // Start hour h becomes h + 12. Example: start 3:45 with lead 5 targets 15:40, and
                // the call returns at 16:00 or later.
                if (now_date.get(Calendar.HOUR_OF_DAY)>(12 + Integer.parseInt(se_time.get(posit).getHour_start()))){
                    return;
                }else if (now_date.get(Calendar.HOUR_OF_DAY)==(12 + Integer.parseInt(se_time.get(posit).getHour_start()))){
                    // At 15:41 the current minute 41 is above 40, so no alarm is set; at 15:40 the
                    // call continues.
                    if (now_date.get(Calendar.MINUTE) > (Integer.parseInt(se_time.get(posit).getMinute_start())-Integer.parseInt(minutes_before_jawal))) {
                        return;
                    }
                }else {
                    // Earlier than h + 12, so the hour is advanced to it.
                    now_date.set(Calendar.HOUR_OF_DAY,12 + Integer.parseInt(se_time.get(posit).getHour_start()));
                }
            }
        }
        // The lead time is subtracted here, so the result can be negative. Calendar is lenient by
        // default and rolls a negative minute back into the previous hour. For example, hour 8
        // with minute 5 and a lead of 10 gives minute -5, which becomes 7:55. The early-return
        // checks above compare only against that raw value, so the rolled-back time is checked
        // below.
        now_date.set(Calendar.MINUTE, (Integer.parseInt(se_time.get(posit).getMinute_start())-Integer.parseInt(minutes_before_jawal)));
        // Seconds are cleared so the trigger falls at the start of the target minute.
        now_date.set(Calendar.SECOND, 0);
        // A rolled-back minute already gone by (7:55 when it is 7:58) is skipped too.
        if (now_date.getTimeInMillis() / 60000 < mcurrentTime.getTimeInMillis() / 60000) return;
        // The reminder intent is addressed to recever_alarm_not_hesa_mohadra by class, so only
        // that component receives it.
        Intent intent=new Intent(context.getApplicationContext(), recever_alarm_not_hesa_mohadra.class);
            // The period's name comes from the caller's lookup by id_mada.
            intent.putExtra("title",name_mada);
            // From onReceive, req is the period index plus one, 1 to 10. The same value is the
            // PendingIntent request code below.
            intent.putExtra("req",req);
            // The lead is sent as the unparsed String, so it must be read back with getString;
            // Bundle.getInt on a String value yields the default.
            intent.putExtra("min",minutes_before_jawal);
        AlarmManager am=(AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // From API 19 a plain set may be batched and delayed by the system, so setExact is used
        // there to fire at the computed minute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // RTC_WAKEUP counts wall-clock time and wakes the device. The request code is req and
            // FLAG_UPDATE_CURRENT is set, so a later call for the same period matches the same
            // PendingIntent and refreshes its extras. AlarmManager then cancels the earlier alarm
            // for that PendingIntent, so repeated broadcasts leave one alarm per request code.
            am.setExact(AlarmManager.RTC_WAKEUP, now_date.getTimeInMillis(), PendingIntent.getBroadcast(context.getApplicationContext(), req, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        }else {
            // Before API 19, set already fires at the requested time; scheduling is otherwise
            // identical.
            am.set(AlarmManager.RTC_WAKEUP, now_date.getTimeInMillis(),PendingIntent.getBroadcast(context.getApplicationContext(), req, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        }
    }



    /**
     * Runs on each broadcast to this receiver, doing the database reads and alarm registration
     * synchronously. The intent must carry extras with an int "count". Without extras, getExtras
     * returns null and the resulting exception is caught below.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // One try covers the whole method. An exception for one entry also stops the loop and
        // leaves later periods unscheduled, while alarms registered before it stay in place.
        try {
            // Assigns the shared field before any set_alarms call, which reads the lead-time
            // setting through it.
            sqldb = new sqldb(context);
            // The 7 flags run from index 0 for Sunday, so today's flag is at DAY_OF_WEEK - 1. A
            // value of 1 marks today as a day off, and then no reminders are set.
            final ArrayList<Integer> otla = sqldb.select_otla();
            // Passed to set_alarms as mcurrentTime. It is captured once, so every period in this
            // broadcast is compared against the same moment.
            Calendar now_date = Calendar.getInstance();
            // Calendar numbers days from SUNDAY = 1 to SATURDAY = 7, which selects one of the
            // seven branches below.
            int day = now_date.get(Calendar.DAY_OF_WEEK);
            // A flag list shorter than day entries throws IndexOutOfBoundsException, which ends in
            // the toast.
            if (otla.get(day - 1) == 1) {
                return;
            }
            // Bundle.getInt returns 0 when the count key is absent. The list is indexed by period
            // number, so it needs more entries than the highest num_txt found today.
            ArrayList<time_jadwal> se_time = sqldb.select_time_by_column(intent.getExtras().getInt("count"));
            // Days 1 to 6 read the timetable row equal to day; day 7 reads row 0. Every branch
            // repeats the same mapping with its own row number.
            if (day == 1) {
                ArrayList<se_data_jadwal> se_data = sqldb.select_data_jadwal_by_row(1);
                // Each entry whose num_txt is 0 to 9 gets an alarm for that period, with num_txt +
                // 1 as its request code; other values are ignored. Two entries with the same
                // num_txt share a request code, so the later one replaces the earlier alarm.
                for (int i = 0; i < se_data.size(); i++) {
                    // Example: an entry with num_txt 3 and num_row 1 reads se_time index 3 and
                    // schedules with req 4. Its title is the name looked up by its id_mada.
                    if (se_data.get(i).getNum_txt() == 0 && se_data.get(i).getNum_row() == 1) {
                        set_alarms(se_time, 0, now_date, context, 1, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 1 && se_data.get(i).getNum_row() == 1) {
                        set_alarms(se_time, 1, now_date, context, 2, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 2 && se_data.get(i).getNum_row() == 1) {
                        set_alarms(se_time, 2, now_date, context, 3, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 3 && se_data.get(i).getNum_row() == 1) {
                        set_alarms(se_time, 3, now_date, context, 4, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 4 && se_data.get(i).getNum_row() == 1) {
                        set_alarms(se_time, 4, now_date, context, 5, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 5 && se_data.get(i).getNum_row() == 1) {
                        set_alarms(se_time, 5, now_date, context, 6, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 6 && se_data.get(i).getNum_row() == 1) {
                        set_alarms(se_time, 6, now_date, context, 7, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 7 && se_data.get(i).getNum_row() == 1) {
                        set_alarms(se_time, 7, now_date, context, 8, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 8 && se_data.get(i).getNum_row() == 1) {
                        set_alarms(se_time, 8, now_date, context, 9, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 9 && se_data.get(i).getNum_row() == 1) {
                        // num_txt 9 is the last mapped period and gets req 10.
                        set_alarms(se_time, 9, now_date, context, 10, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    }
                }
            } else if (day == 2) {
                // Day 2 reads row 2 and maps entries exactly as the day 1 loop does. The num_row
                // test must match 2.
                ArrayList<se_data_jadwal> se_data = sqldb.select_data_jadwal_by_row(2);
                for (int i = 0; i < se_data.size(); i++) {
                    if (se_data.get(i).getNum_txt() == 0 && se_data.get(i).getNum_row() == 2) {
                        set_alarms(se_time, 0, now_date, context, 1, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 1 && se_data.get(i).getNum_row() == 2) {
                        set_alarms(se_time, 1, now_date, context, 2, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 2 && se_data.get(i).getNum_row() == 2) {
                        set_alarms(se_time, 2, now_date, context, 3, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 3 && se_data.get(i).getNum_row() == 2) {
                        set_alarms(se_time, 3, now_date, context, 4, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 4 && se_data.get(i).getNum_row() == 2) {
                        set_alarms(se_time, 4, now_date, context, 5, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 5 && se_data.get(i).getNum_row() == 2) {
                        set_alarms(se_time, 5, now_date, context, 6, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 6 && se_data.get(i).getNum_row() == 2) {
                        set_alarms(se_time, 6, now_date, context, 7, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 7 && se_data.get(i).getNum_row() == 2) {
                        set_alarms(se_time, 7, now_date, context, 8, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 8 && se_data.get(i).getNum_row() == 2) {
                        set_alarms(se_time, 8, now_date, context, 9, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 9 && se_data.get(i).getNum_row() == 2) {
                        set_alarms(se_time, 9, now_date, context, 10, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    }
                }
            } else if (day == 3) {
                // Day 3 reads row 3, with the same period-to-request-code mapping.
                ArrayList<se_data_jadwal> se_data = sqldb.select_data_jadwal_by_row(3);
                for (int i = 0; i < se_data.size(); i++) {
                    if (se_data.get(i).getNum_txt() == 0 && se_data.get(i).getNum_row() == 3) {
                        set_alarms(se_time, 0, now_date, context, 1, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 1 && se_data.get(i).getNum_row() == 3) {
                        set_alarms(se_time, 1, now_date, context, 2, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 2 && se_data.get(i).getNum_row() == 3) {
                        set_alarms(se_time, 2, now_date, context, 3, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 3 && se_data.get(i).getNum_row() == 3) {
                        set_alarms(se_time, 3, now_date, context, 4, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 4 && se_data.get(i).getNum_row() == 3) {
                        set_alarms(se_time, 4, now_date, context, 5, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 5 && se_data.get(i).getNum_row() == 3) {
                        set_alarms(se_time, 5, now_date, context, 6, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 6 && se_data.get(i).getNum_row() == 3) {
                        set_alarms(se_time, 6, now_date, context, 7, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 7 && se_data.get(i).getNum_row() == 3) {
                        set_alarms(se_time, 7, now_date, context, 8, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 8 && se_data.get(i).getNum_row() == 3) {
                        set_alarms(se_time, 8, now_date, context, 9, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 9 && se_data.get(i).getNum_row() == 3) {
                        set_alarms(se_time, 9, now_date, context, 10, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    }
                }
            } else if (day == 4) {
                // Day 4 reads row 4. Entries are filtered again by num_row 4 inside the loop.
                ArrayList<se_data_jadwal> se_data = sqldb.select_data_jadwal_by_row(4);

                for (int i = 0; i < se_data.size(); i++) {
                    if (se_data.get(i).getNum_txt() == 0 && se_data.get(i).getNum_row() == 4) {
                        set_alarms(se_time, 0, now_date, context, 1, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 1 && se_data.get(i).getNum_row() == 4) {
                        set_alarms(se_time, 1, now_date, context, 2, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 2 && se_data.get(i).getNum_row() == 4) {
                        set_alarms(se_time, 2, now_date, context, 3, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 3 && se_data.get(i).getNum_row() == 4) {
                        set_alarms(se_time, 3, now_date, context, 4, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 4 && se_data.get(i).getNum_row() == 4) {
                        set_alarms(se_time, 4, now_date, context, 5, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 5 && se_data.get(i).getNum_row() == 4) {
                        set_alarms(se_time, 5, now_date, context, 6, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 6 && se_data.get(i).getNum_row() == 4) {
                        set_alarms(se_time, 6, now_date, context, 7, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 7 && se_data.get(i).getNum_row() == 4) {
                        set_alarms(se_time, 7, now_date, context, 8, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 8 && se_data.get(i).getNum_row() == 4) {
                        set_alarms(se_time, 8, now_date, context, 9, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 9 && se_data.get(i).getNum_row() == 4) {
                        set_alarms(se_time, 9, now_date, context, 10, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    }
                }
            } else if (day == 5) {
                // Day 5 reads row 5, with the same mapping of num_txt n to se_time index n and req
                // n + 1.
                ArrayList<se_data_jadwal> se_data = sqldb.select_data_jadwal_by_row(5);
                for (int i = 0; i < se_data.size(); i++) {
                    if (se_data.get(i).getNum_txt() == 0 && se_data.get(i).getNum_row() == 5) {
                        set_alarms(se_time, 0, now_date, context, 1, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 1 && se_data.get(i).getNum_row() == 5) {
                        set_alarms(se_time, 1, now_date, context, 2, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 2 && se_data.get(i).getNum_row() == 5) {
                        set_alarms(se_time, 2, now_date, context, 3, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 3 && se_data.get(i).getNum_row() == 5) {
                        set_alarms(se_time, 3, now_date, context, 4, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 4 && se_data.get(i).getNum_row() == 5) {
                        set_alarms(se_time, 4, now_date, context, 5, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 5 && se_data.get(i).getNum_row() == 5) {
                        set_alarms(se_time, 5, now_date, context, 6, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 6 && se_data.get(i).getNum_row() == 5) {
                        set_alarms(se_time, 6, now_date, context, 7, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 7 && se_data.get(i).getNum_row() == 5) {
                        set_alarms(se_time, 7, now_date, context, 8, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 8 && se_data.get(i).getNum_row() == 5) {
                        set_alarms(se_time, 8, now_date, context, 9, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 9 && se_data.get(i).getNum_row() == 5) {
                        set_alarms(se_time, 9, now_date, context, 10, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    }
                }
            } else if (day == 6) {
                // Day 6 reads row 6 and follows the same pattern.
                ArrayList<se_data_jadwal> se_data = sqldb.select_data_jadwal_by_row(6);
                for (int i = 0; i < se_data.size(); i++) {
                    if (se_data.get(i).getNum_txt() == 0 && se_data.get(i).getNum_row() == 6) {
                        set_alarms(se_time, 0, now_date, context, 1, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 1 && se_data.get(i).getNum_row() == 6) {
                        set_alarms(se_time, 1, now_date, context, 2, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 2 && se_data.get(i).getNum_row() == 6) {
                        set_alarms(se_time, 2, now_date, context, 3, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 3 && se_data.get(i).getNum_row() == 6) {
                        set_alarms(se_time, 3, now_date, context, 4, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 4 && se_data.get(i).getNum_row() == 6) {
                        set_alarms(se_time, 4, now_date, context, 5, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 5 && se_data.get(i).getNum_row() == 6) {
                        set_alarms(se_time, 5, now_date, context, 6, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 6 && se_data.get(i).getNum_row() == 6) {
                        set_alarms(se_time, 6, now_date, context, 7, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 7 && se_data.get(i).getNum_row() == 6) {
                        set_alarms(se_time, 7, now_date, context, 8, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 8 && se_data.get(i).getNum_row() == 6) {
                        set_alarms(se_time, 8, now_date, context, 9, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 9 && se_data.get(i).getNum_row() == 6) {
                        set_alarms(se_time, 9, now_date, context, 10, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    }
                }
            } else if (day == 7) {
                // Day 7 is the one branch whose row number differs from day. It reads row 0, and
                // its entries must carry num_row 0 to be scheduled.
                ArrayList<se_data_jadwal> se_data = sqldb.select_data_jadwal_by_row(0);
                for (int i = 0; i < se_data.size(); i++) {
                    // Example: num_txt 0 in row 0 schedules period 0 with req 1, the same request
                    // code a Sunday entry for period 0 uses.
                    if (se_data.get(i).getNum_txt() == 0 && se_data.get(i).getNum_row() == 0) {
                        set_alarms(se_time, 0, now_date, context, 1, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 1 && se_data.get(i).getNum_row() == 0) {
                        set_alarms(se_time, 1, now_date, context, 2, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 2 && se_data.get(i).getNum_row() == 0) {
                        set_alarms(se_time, 2, now_date, context, 3, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 3 && se_data.get(i).getNum_row() == 0) {
                        set_alarms(se_time, 3, now_date, context, 4, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 4 && se_data.get(i).getNum_row() == 0) {
                        set_alarms(se_time, 4, now_date, context, 5, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 5 && se_data.get(i).getNum_row() == 0) {
                        set_alarms(se_time, 5, now_date, context, 6, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 6 && se_data.get(i).getNum_row() == 0) {
                        set_alarms(se_time, 6, now_date, context, 7, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 7 && se_data.get(i).getNum_row() == 0) {
                        set_alarms(se_time, 7, now_date, context, 8, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 8 && se_data.get(i).getNum_row() == 0) {
                        set_alarms(se_time, 8, now_date, context, 9, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    } else if (se_data.get(i).getNum_txt() == 9 && se_data.get(i).getNum_row() == 0) {
                        set_alarms(se_time, 9, now_date, context, 10, sqldb.select_name_mada_by_idmada(se_data.get(i).getId_mada()));
                    }
                }
            }
        }catch (Exception e){
            // Any exception while reading the database, parsing times or scheduling shows this
            // long toast, built with the receiver's context. Nothing is rethrown, and no further
            // alarms are set for this broadcast.
            Toast.makeText(context,context.getResources().getString(R.string.erorr_when_start_alarms),Toast.LENGTH_LONG).show();
        }
    }
}
