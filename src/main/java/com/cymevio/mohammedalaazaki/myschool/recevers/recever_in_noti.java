/*
 * Handles the buttons on alarm notifications. With an "id" extra of 1 (snooze), it cancels
 * notification "id_alarm", stops and resets the shared player, and schedules recever_soonez after
 * a delay in minutes taken from a table by the "soonez" index. With any other "id", it only
 * cancels the notification and stops the player. Every failure, such as missing extras or a bad
 * index, is swallowed by the outer catch.
 */
package com.cymevio.mohammedalaazaki.myschool.recevers;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cymevio.mohammedalaazaki.myschool.alarm.media;

import java.util.Calendar;

public class recever_in_noti extends BroadcastReceiver {

    @Override
    public void onReceive(Context context,Intent in) {
        try {
            int id = in.getExtras().getInt("id_alarm");
            String name = in.getExtras().getString("name_alarm");
            // A missing key reads as 0, which picks a delay of 0 minutes.
            int soonez = in.getExtras().getInt("soonez");

            if (in.getExtras().getInt("id") == 1) {//if time soonez
                NotificationManager notificationmanager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationmanager.cancel(id);

                // Stop then reset returns the player to its idle state while keeping the object in
                // the shared field, so the next alarm's release() can still dispose of it.
                if (media.mediaPlayer != null) {
                    media.mediaPlayer.stop();
                    media.mediaPlayer.reset();
                }

                // The snooze index maps to minutes, for example soonez 4 gives 10 minutes. An
                // index outside 0 to 6 throws, the catch swallows it, and nothing is scheduled,
                // even though the notification is already cancelled.
                int[] time_array={0,1,3,5,10,15,30};

                Calendar cal = Calendar.getInstance();
                // Setting HOUR to its own value leaves the hour unchanged.
                cal.set(Calendar.HOUR,cal.get(Calendar.HOUR));
                // Calendar is lenient, so minutes past 59 carry into the hour: 14:55 plus 10
                // becomes 15:05. Zeroing the seconds makes the alarm fire at the start of that
                // minute, and with a delay of 0 that time may already be past, so it fires at
                // once.
                cal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE) + time_array[soonez]);
                cal.set(Calendar.SECOND, 0);

                // Request code id gives each alarm its own pending snooze.
                Intent inp = new Intent(context, recever_soonez.class).putExtra("id", id).putExtra("name_alarm",name).putExtra("soonez", soonez);
                ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), PendingIntent.getBroadcast(context, id, inp, PendingIntent.FLAG_UPDATE_CURRENT));
            }
            else {
                // Covers "id" 2 and any other value, including a missing "id", which reads as 0.
                NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                nm.cancel(id);

                if (media.mediaPlayer != null) {
                    media.mediaPlayer.stop();
                    media.mediaPlayer.reset();
                }
            }
        }catch (Exception e){}
    }
}
