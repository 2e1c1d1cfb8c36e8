/*
 * Fires for a note's alarm. It first removes the alarm's request code from the database and clears
 * the note's alarm date and time, then posts an ongoing notification titled with the note's name
 * read from the database. It then plays the sound passed in the intent on the shared player and
 * vibrates once. The "req" extra serves as the channel suffix and notification id, and it is also
 * the "id_alarm" that the exit action hands to recever_in_noti's stop branch.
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
import com.cymevio.mohammedalaazaki.myschool.sqldbs.sqldb;

public class recever_alarm_note extends BroadcastReceiver {
    /**
     * Replaced by a new helper on every onReceive and used both for the bookkeeping and for the
     * title lookup.
     */
    sqldb sqldb;

    @Override
    public void onReceive(Context context,Intent in) {
        //note and his song
        int id_note=in.getExtras().getInt("id_note");
        int req=in.getExtras().getInt("req");
        // This is a raw resource id, handed unchanged to MediaPlayer.create below.
        int songe=in.getExtras().getInt("song");

        // The database steps run before the notification. If a later unguarded step throws, the
        // alarm has still been marked as consumed.
        sqldb=new sqldb(context);
        //delete the requuestCode in recv
        sqldb.delete_requestCodes(req);
        //update alarm_note in note table to null and time
        sqldb.update_alarm_note_date_time_set_null(id_note);

        //make notification
        NotificationManager notificationmanager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        // One channel per request code, for example req 3 gives "channel-3".
        String channelID="channel-"+req;
        String channelName="Channel Name"+req;
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            notificationmanager.createNotificationChannel(new NotificationChannel(channelID, channelName,
                    NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder noti = new NotificationCompat.Builder(context, channelID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
                .setContentTitle(context.getResources().getString(R.string.alarm_note)+sqldb.select_name_note(id_note))
                .setContentInfo(context.getResources().getString(R.string.how_to_stop_alarm))
                .setOngoing(true)
                .setAutoCancel(true);


        // An "id" of 2 selects the stop branch of recever_in_noti, which cancels notification req
        // and stops the shared player.
        Intent ito_noti = new Intent(context, recever_in_noti.class).putExtra("id",2).putExtra("id_alarm",req);
        PendingIntent i_noti;
        // req+1 keeps this action's PendingIntent apart from one created with code req
        // for the same target.
        i_noti = PendingIntent.getBroadcast(context, req+1, ito_noti, PendingIntent.FLAG_UPDATE_CURRENT);
        noti.addAction(R.mipmap.ic_launcher,context.getResources().getString(R.string.exit),i_noti);
        ito_noti.setClass(context, recever_in_noti.class);

        // Posted under req, the same value sent as "id_alarm", so the exit action cancels
        // this notification.
        notificationmanager.notify(req, noti.build());

        //run sound
        try {
            // The earlier player is stopped and released first, so two sounds never overlap. If
            // create() fails for the given resource and returns null, start() throws here, the
            // catch swallows it, and the vibration still runs.
            media.release();
            media.mediaPlayer = MediaPlayer.create(context, songe);
            media.mediaPlayer.start();
        }
        catch (Exception e){}
        //run vibrate
        long[] pattern = {0, 100, 1000, 300, 200, 100, 500, 200, 100};
        ((Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(pattern, -1);
    }
}
