/*
 * Posts an ongoing notification titled with a resource string plus the "name_alarm" extra, with an
 * exit action that sends recever_in_noti "id" 2 and the "req" value. The same "req" is the channel
 * suffix and the notification id, so the exit action cancels this notification. It then plays the
 * sound chosen by the "music_taksim" preference on the shared player, vibrates once, and replays
 * the sound on completion up to four more times. The fields hold the extras and the replay count,
 * which the completion listener reads after onReceive returns.
 */
package com.cymevio.mohammedalaazaki.myschool.recevers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.alarm.media;

public class recever_not_maw3ed_alderasa extends BroadcastReceiver {
    int id_alarm;
    /**
     * Counts replays for this receiver instance. The listener restarts only while rep < 4, so the
     * sound plays at most five times in all.
     */
    int rep=0;
    String name_mada;
    @Override
    public void onReceive(Context context,Intent in) {
        // A missing extras bundle makes getExtras() null and throws here, before anything is
        // posted.
        id_alarm=in.getExtras().getInt("req");
        name_mada=in.getExtras().getString("name_alarm");

        NotificationManager notificationmanager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

        // One channel per alarm, for example req 12 gives "channel-12".
        String channelID="channel-"+id_alarm;
        String channelName="Channel Name"+id_alarm;
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            notificationmanager.createNotificationChannel(new NotificationChannel(channelID, channelName,
                    NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder noti = new NotificationCompat.Builder(context, channelID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
                .setContentTitle(context.getResources().getString(R.string.start_waker_alderasa_in_mada)+name_mada)
                .setContentInfo(context.getResources().getString(R.string.how_to_stop_alarm))
                .setOngoing(true)
                .setAutoCancel(true);

        // An "id" of 2 selects the stop branch of recever_in_noti.
        Intent ito_noti = new Intent(context, recever_in_noti.class).putExtra("id",2).putExtra("id_alarm",id_alarm);
        PendingIntent i_noti;
        i_noti = PendingIntent.getBroadcast(context, id_alarm, ito_noti, PendingIntent.FLAG_UPDATE_CURRENT);
        noti.addAction(R.mipmap.ic_launcher,context.getResources().getString(R.string.exit),i_noti);
        ito_noti.setClass(context, recever_in_noti.class);
        notificationmanager.notify(id_alarm, noti.build());

        try {
            //run sound
            SharedPreferences pref = context.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);

            // Disposes of any player left by an earlier alarm, so the shared field then holds only
            // this one.
            media.release();

            // Index 0 holds 0, which is not a sound, so create() returns null and start() throws
            // into the catch. Indexes 1 and up map to the raw sounds in order.
            int[] song = {0, R.raw.a0, R.raw.a1, R.raw.a2, R.raw.a3, R.raw.a4, R.raw.a5,
                    R.raw.a6, R.raw.a8, R.raw.a9, R.raw.a10, R.raw.a11, R.raw.a12,
                    R.raw.a13, R.raw.a14, R.raw.a15, R.raw.a16, R.raw.a17, R.raw.a18};
            // When the preference is unset, the default index 5 selects R.raw.a4. An index past
            // the table's end throws before any player is assigned.
            media.mediaPlayer = MediaPlayer.create(context, song[pref.getInt("music_taksim", 5)]);
            media.mediaPlayer.start();
        }catch (Exception e){}

        //run vibrate
        long[] pattern = {0, 100, 1000, 300, 200, 100, 500, 200, 100};
        ((Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(pattern, -1);

        // Registered after start(), on the player that create() above gave, if any.
        if (media.mediaPlayer != null) media.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Restarts media.mediaPlayer as it stands when playback ends, not the player
                // passed in. If the stop action has reset it in the meantime, start() throws and
                // the catch ends the replays.
                if (rep < 4) {
                    try {
                        media.mediaPlayer.start();
                        rep++;
                    } catch (Exception e) {
                    }
                }
            }
        });

    }
}
