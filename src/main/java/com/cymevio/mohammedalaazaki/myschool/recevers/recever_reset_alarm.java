/*
 * On BOOT_COMPLETED, re-registers alarms with AlarmManager from the database. Each row from
 * select_alarms_reset is set to fire recever_alarm at its stored date and time. Next, if the
 * timetable rows pass the checks, a daily repeating alarm to recever_alarm_hesa_mohdra is set 30
 * minutes before the first returned row's start. Last, if setting 2 is 1 and entries exist, a
 * daily alarm to recever_maw3ed_alderasa starts at midnight today. Each part has its own try, so a
 * failure in one alarm or block does not stop the later ones. Any other action does nothing.
 */
package com.cymevio.mohammedalaazaki.myschool.recevers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.cymevio.mohammedalaazaki.myschool.alarm.alarm_array;
import com.cymevio.mohammedalaazaki.myschool.jawal.time_jadwal;
import com.cymevio.mohammedalaazaki.myschool.sqldbs.sqldb;

import java.util.ArrayList;
import java.util.Calendar;

public class recever_reset_alarm extends BroadcastReceiver {
    private sqldb sqldb;

    @Override
    public void onReceive(Context context,Intent in) {
        try {
            sqldb = new sqldb(context);

            // A null action throws here and is swallowed by the outer catch, so nothing is
            // rescheduled.
            if (in.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
                ArrayList<alarm_array> data = sqldb.select_alarms_reset();

                for (int i = 0; i < data.size(); i++) {
                    try {
                        // The two branches build the same time and extras. They differ only in
                        // "type", which is 1 when Is_repeat_day is 0 and 0 otherwise.
                        if (data.get(i).getIs_repeat_day() == 0) {
                            Calendar cal_set = Calendar.getInstance();

                            cal_set.set(Calendar.HOUR_OF_DAY, data.get(i).getTime_hour());
                            cal_set.set(Calendar.MINUTE, data.get(i).getTime_min());
                            cal_set.set(Calendar.SECOND, 0);
                            cal_set.set(Calendar.DAY_OF_MONTH, data.get(i).getDate_day());
                            // Calendar.MONTH counts from 0 for January, so the stored month is
                            // used as that index.
                            cal_set.set(Calendar.MONTH, data.get(i).getDate_mounth());
                            cal_set.set(Calendar.YEAR, data.get(i).getDate_year());

                            Intent in_not = new Intent(context, recever_alarm.class);
                            in_not.putExtra("id", data.get(i).getId());
                            in_not.putExtra("type", 1);
                            in_not.putExtra("title", data.get(i).getName());
                            in_not.putExtra("cat", data.get(i).getCat());
                            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                            // The alarm's id is the request code, so registering the same id again
                            // replaces its pending alarm instead of adding one. A stored time
                            // already past fires at once.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                                am.setExact(AlarmManager.RTC_WAKEUP, cal_set.getTimeInMillis(), PendingIntent.getBroadcast(context, data.get(i).getId(), in_not, PendingIntent.FLAG_UPDATE_CURRENT));
                            else
                                am.set(AlarmManager.RTC_WAKEUP, cal_set.getTimeInMillis(), PendingIntent.getBroadcast(context, data.get(i).getId(), in_not, PendingIntent.FLAG_UPDATE_CURRENT));

                        } else {
                            Calendar cal_set = Calendar.getInstance();

                            cal_set.set(Calendar.HOUR_OF_DAY, data.get(i).getTime_hour());
                            cal_set.set(Calendar.MINUTE, data.get(i).getTime_min());
                            cal_set.set(Calendar.SECOND, 0);
                            cal_set.set(Calendar.DAY_OF_MONTH, data.get(i).getDate_day());
                            cal_set.set(Calendar.MONTH, data.get(i).getDate_mounth());
                            cal_set.set(Calendar.YEAR, data.get(i).getDate_year());

                            Intent in_not = new Intent(context, recever_alarm.class);
                            in_not.putExtra("id", data.get(i).getId());
                            in_not.putExtra("type", 0);
                            in_not.putExtra("title", data.get(i).getName());
                            in_not.putExtra("cat", data.get(i).getCat());
                            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                                am.setExact(AlarmManager.RTC_WAKEUP, cal_set.getTimeInMillis(), PendingIntent.getBroadcast(context, data.get(i).getId(), in_not, PendingIntent.FLAG_UPDATE_CURRENT));
                            else
                                am.set(AlarmManager.RTC_WAKEUP, cal_set.getTimeInMillis(), PendingIntent.getBroadcast(context, data.get(i).getId(), in_not, PendingIntent.FLAG_UPDATE_CURRENT));


                        }
                    } catch (Exception e) {
                    }
                }
                data.clear();

                //for alarm jadwa
                try {
                    // The count is both the argument for reading the time rows and the "count"
                    // extra sent to recever_alarm_hesa_mohdra.
                    int count_column= sqldb.select_count_column_jadwal();
                    ArrayList<time_jadwal> col_data_passed = sqldb.select_time_by_column(count_column);

                    // Stays false only if no row passes the check below. One matching row is
                    // enough to skip the daily warning.
                    boolean err=false;
                    for (int i=0;i<col_data_passed.size();i++){
                        // Any slot up to the current count with an "00" hour, or setting 1
                        // equal to 0, cancels the lecture warning.
                        if(col_data_passed.get(i).getHesanum()<=count_column && (col_data_passed.get(i).getHour_start().equals("00")||col_data_passed.get(i).getHout_end().equals("00")||Integer.parseInt(sqldb.select_setting(1))==0))
                            err=true;
                    }

                    if(!err) {
                        //make gregorian calendar 30 min before start in jadwalnum
                        Calendar cal_set = Calendar.getInstance();

                        // Is_24_start 0 means a morning hour (12 is midnight); otherwise an
                        // afternoon hour, e.g. 2 becomes 14 and 12 stays noon.
                        if (col_data_passed.get(0).getIs_24_start() == 0) {
                            // Lenient Calendar carries a negative minute back into the hour: a
                            // start of 08:15 sets minute -15, which gives 07:45.
                            cal_set.set(Calendar.HOUR_OF_DAY, Integer.parseInt(col_data_passed.get(0).getHour_start()) % 12);
                            cal_set.set(Calendar.MINUTE, Integer.parseInt(col_data_passed.get(0).getMinute_start()) - 30);
                            cal_set.set(Calendar.SECOND, 0);
                        } else {
                            cal_set.set(Calendar.HOUR_OF_DAY, Integer.parseInt(col_data_passed.get(0).getHour_start()) % 12 + 12);
                            cal_set.set(Calendar.MINUTE, Integer.parseInt(col_data_passed.get(0).getMinute_start()) - 30);
                            cal_set.set(Calendar.SECOND, 0);
                        }

                        // Request code 0 with FLAG_UPDATE_CURRENT means each boot replaces the
                        // same repeating alarm rather than adding another. A first time already
                        // past today fires at once and then repeats every day.
                        Intent inp = new Intent(context.getApplicationContext(), recever_alarm_hesa_mohdra.class).putExtra("count", count_column);
                        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setRepeating(
                                AlarmManager.RTC_WAKEUP, cal_set.getTimeInMillis(),
                                AlarmManager.INTERVAL_DAY, PendingIntent.getBroadcast(
                                        context.getApplicationContext(), 0, inp, PendingIntent.FLAG_UPDATE_CURRENT));
                    }

                } catch (Exception e) {
                }

                //for alarm maw3ed alderasa
                if (Integer.parseInt(sqldb.select_setting(2)) == 1) {//is mawa3ed_alderasa is not off
                    // Setting 2 must parse as an integer. A non-numeric value throws into the
                    // outer catch.
                    if (sqldb.select_count_maw3ed_alderasa() != 0) {//is exactly have item in mawa3ed_alderasa
                        //set the alarm recever
                        Calendar ca = Calendar.getInstance();
                        // Stores today's weekday in setting 3, the same value
                        // recever_maw3ed_alderasa writes when it runs.
                        sqldb.update_setting(3, String.valueOf(ca.get(Calendar.DAY_OF_WEEK)));
                        // Midnight today has already passed at boot, so the first run fires at
                        // once and schedules today's entries. After that it repeats daily under
                        // request code 11.
                        ca.set(Calendar.HOUR_OF_DAY, 0);
                        ca.set(Calendar.MINUTE, 0);
                        ca.set(Calendar.SECOND, 0);

                        Intent inp = new Intent(context.getApplicationContext(), recever_maw3ed_alderasa.class);
                        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setRepeating(
                                AlarmManager.RTC_WAKEUP, ca.getTimeInMillis(),
                                AlarmManager.INTERVAL_DAY, PendingIntent.getBroadcast(
                                        context.getApplicationContext(), 11, inp, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                }
            }
        }catch (Exception e){}
    }
}
