/*
 * Fires when a snooze delay set by recever_in_noti ends. It posts a dismissable notification
 * titled with the "name_alarm" extra, with a stop action and, when the "soonez" index is non-zero,
 * a snooze action, both sent to recever_in_noti. The snooze action carries the same id, name and
 * index back, so each snooze schedules this receiver again after the same delay. This cycle ends
 * only through the stop action or an index of 0. No sound or vibration is started here, and any
 * exception is swallowed.
 */
package com.cymevio.mohammedalaazaki.myschool.recevers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.sqldbs.sqldb;

public class recever_soonez extends BroadcastReceiver {
    sqldb sqldb;

    @Override
    public void onReceive(Context context,Intent in) {
        sqldb=new sqldb(context);
        try {
            NotificationManager notificationmanager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // The alarm's id serves as the channel suffix, the snooze request code and the
            // notification id.
            int id = in.getExtras().getInt("id");

            String channelID="channel-"+id;
            String channelName="Channel Name"+id;
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
                notificationmanager.createNotificationChannel(new NotificationChannel(channelID, channelName,
                        NotificationManager.IMPORTANCE_LOW));
            }
            // Not ongoing, unlike the first alarm notifications, so the user can swipe this one
            // away.
            NotificationCompat.Builder noti = new NotificationCompat.Builder(context, channelID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
                    .setContentTitle(in.getExtras().getString("name_alarm"))
                    .setContentInfo(context.getResources().getString(R.string.how_to_stop_alarm))
                    .setOngoing(false)
                    .setAutoCancel(true);
            // Index 0 maps to a 0-minute delay, so no snooze button is offered for it.
            if (in.getExtras().getInt("soonez") != 0) {
                // An "id" of 1 selects recever_in_noti's snooze branch, which reads "id_alarm",
                // "name_alarm" and "soonez".
                Intent ito_soonez = new Intent(context, recever_in_noti.class)
                        .putExtra("id", 1)
                        .putExtra("id_alarm", id)
                        .putExtra("name_alarm", in.getExtras().getString("name_alarm"))
                        .putExtra("soonez", in.getExtras().getInt("soonez"));

                PendingIntent i_soonez;
                // Snooze uses request code id and stop uses -id-1, so the two actions keep separate
                // extras, apart from those of any other alarm.
                i_soonez = PendingIntent.getBroadcast(context, id, ito_soonez, PendingIntent.FLAG_UPDATE_CURRENT);
                noti.addAction(R.mipmap.ic_launcher, context.getResources().getString(R.string.soonze), i_soonez);

                ito_soonez.setClass(context, recever_in_noti.class);
            }

            // An "id" of 2 selects the stop branch, which cancels notification id and stops the
            // shared player.
            Intent ito_noti = new Intent(context, recever_in_noti.class)
                    .putExtra("id", 2)
                    .putExtra("id_alarm", id);

            PendingIntent i_noti;
            // For example, id 5 uses 5 for snooze and -6 for stop. With id 0 the codes are 0 and
            // -1, so the stop code never equals a non-negative snooze code.
            i_noti = PendingIntent.getBroadcast(context, -id-1, ito_noti, PendingIntent.FLAG_UPDATE_CURRENT);
            noti.addAction(R.mipmap.ic_launcher, context.getResources().getString(R.string.stop), i_noti);
            ito_noti.setClass(context, recever_in_noti.class);

            // Posted under id, the value both actions pass as "id_alarm", so either action cancels
            // it.
            notificationmanager.notify(id, noti.build());
        }catch (Exception e){}
    }
}
