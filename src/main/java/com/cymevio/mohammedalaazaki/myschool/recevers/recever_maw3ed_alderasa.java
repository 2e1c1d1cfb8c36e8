/*
 * Records today's weekday in setting 3 and reads that weekday's entries from the database. For
 * each entry whose start is still ahead, or has passed by at most five minutes within the same
 * hour, it sets an exact wake-up alarm at the start time to recever_not_maw3ed_alderasa. Each
 * alarm carries the entry's getName_mada as "name_alarm" and its getReq as "req" and as the
 * request code. recever_reset_alarm registers this receiver as a daily repeating alarm.
 */
package com.cymevio.mohammedalaazaki.myschool.recevers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.cymevio.mohammedalaazaki.myschool.maw3d_alderasa.array_mawa3ed_for_recever;
import com.cymevio.mohammedalaazaki.myschool.sqldbs.sqldb;

import java.util.ArrayList;
import java.util.Calendar;

public class recever_maw3ed_alderasa extends BroadcastReceiver {
    sqldb sqldb;
    @Override
    public void onReceive(Context context, Intent in) {

        sqldb=new sqldb(context);

        Calendar ca = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). The same number is stored in setting 3
        // and used as the query key.
        int date = ca.get(Calendar.DAY_OF_WEEK);

        sqldb.update_setting(3,String.valueOf(date));//set the day of mawa3ed_alderasa in today no update anymore in this day

        ArrayList<array_mawa3ed_for_recever> data= sqldb.select_mawa3ed_alderasa_fro_recever(date);

        for (int i=0;i<data.size();i++){
            // A fresh Calendar for each entry, so the fields set for one entry do not carry into
            // the next.
            Calendar cal=Calendar.getInstance();

            // Worked case: at 9:03 an entry starting at 9:00 passes, since 3 <= 0+5, and its alarm
            // time of 9:00 is already past, so it fires at once. At 9:06 it is skipped. A start of
            // 9:58 checked at 10:01 is also skipped, because the hours differ.
            if(cal.get(Calendar.HOUR_OF_DAY)<data.get(i).getT_hour_start()||(cal.get(Calendar.HOUR_OF_DAY)==data.get(i).getT_hour_start()&&cal.get(Calendar.MINUTE)<=data.get(i).getT_minute_start()+5)) {

                cal.set(Calendar.HOUR_OF_DAY,data.get(i).getT_hour_start());
                cal.set(Calendar.MINUTE,data.get(i).getT_minute_start());
                cal.set(Calendar.SECOND,0);

                Intent in_not = new Intent(context.getApplicationContext(), recever_not_maw3ed_alderasa.class);
                in_not.putExtra("name_alarm", data.get(i).getName_mada());
                in_not.putExtra("req",data.get(i).getReq());
                AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // From KitKat on, set() may be delayed and batched, so setExact keeps the start
                // time exact.
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT)
                    am.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), PendingIntent.getBroadcast(context.getApplicationContext(),data.get(i).getReq() , in_not, PendingIntent.FLAG_UPDATE_CURRENT));
                else
                    am.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), PendingIntent.getBroadcast(context.getApplicationContext(),data.get(i).getReq() , in_not, PendingIntent.FLAG_UPDATE_CURRENT));
            }
        }
    }
}
