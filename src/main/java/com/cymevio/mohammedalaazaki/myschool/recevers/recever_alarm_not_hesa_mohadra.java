/*
 * Posts an ongoing, low-importance notification whose title joins resource strings with the
 * "title" and "min" extras, then plays one fixed sound on the shared player and vibrates once. The
 * "req" extra is used as the channel suffix, the exit action's request code and the notification
 * id. The exit action sends recever_in_noti an "id" of 2 and that same value as "id_alarm", so
 * tapping it cancels this notification and stops the shared player.
 */
package com.cymevio.mohammedalaazaki.myschool.recevers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.alarm.media;

//alarm before a mohadra starts
public class recever_alarm_not_hesa_mohadra extends BroadcastReceiver {
    @Override
    public void onReceive(Context context,Intent in) {
        // The sender must attach extras. With none, getExtras() returns null and this line throws,
        // because nothing here catches it.
        int id=in.getExtras().getInt("req");
        String name=in.getExtras().getString("title");
        String min=in.getExtras().getString("min");

        NotificationManager notificationmanager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Each id gets its own channel, for example id 7 gives "channel-7". Creating a channel
        // that already exists leaves its importance as it was.
        String channelID="channel-"+id;
        String channelName="Channel Name"+id;
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            notificationmanager.createNotificationChannel(new NotificationChannel(channelID, channelName,
                    NotificationManager.IMPORTANCE_LOW));
        }
        // Ongoing keeps the notification from being swiped away, so the exit action or a tap is
        // how it goes.
        NotificationCompat.Builder noti = new NotificationCompat.Builder(context, channelID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
                .setContentTitle(context.getResources().getString(R.string.start_mhadra_mada_in)+name+
                        context.getResources().getString(R.string.after)+min+context.getResources().getString(R.string.minuts))
                .setContentInfo(context.getResources().getString(R.string.how_to_stop_alarm))
                .setOngoing(true)
                .setAutoCancel(true);

        // An "id" of 2 sends recever_in_noti down its stop branch rather than its snooze branch.
        Intent ito_noti = new Intent(context, recever_in_noti.class).putExtra("id",2).putExtra("id_alarm",id);
        PendingIntent i_noti;
        // With FLAG_UPDATE_CURRENT, a later warning with the same id reuses this PendingIntent and
        // replaces its extras.
        i_noti = PendingIntent.getBroadcast(context, id, ito_noti, PendingIntent.FLAG_UPDATE_CURRENT);
        noti.addAction(R.mipmap.ic_launcher,context.getResources().getString(R.string.exit),i_noti);
        ito_noti.setClass(context, recever_in_noti.class);

        // Posted under id, the same value sent as "id_alarm", which is what the exit action
        // cancels.
        notificationmanager.notify(id, noti.build());

        //run sound
        // The shared player, if any, is stopped, reset and released before being replaced, so an
        // earlier sound does not keep playing over this one.
        media.release();
        // Creates a new player for the raw sound and stores it in the shared field, where the stop
        // branch of recever_in_noti can reach it.
        media.mediaPlayer=MediaPlayer.create(context,R.raw.a0);
        media.mediaPlayer.start();
        //run vibrate
        long[] pattern = {0, 100, 1000, 300, 200, 100, 500, 200, 100};
        ((Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(pattern, -1);
    }
}
