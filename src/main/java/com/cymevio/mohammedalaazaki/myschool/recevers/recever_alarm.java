/*
 * Handles a fired alarm broadcast. It either retires a one-time alarm or computes and schedules
 * the next weekday occurrence of a repeating one, then posts a notification, plays the alarm's
 * song and vibrates. The extras steer the flow: type 1 deletes the alarm's rows from sqldb and any
 * other value reschedules, while cat picks the title and marks note alarms (5). The alarm row
 * loaded by id drives the date math, the notification text, the snooze action, and the song with
 * its repeat count. Rescheduling sends the next broadcast back to this same receiver with type 0,
 * so a repeating alarm keeps re-arming itself, while the notification's actions go to
 * recever_in_noti.
 */
package com.cymevio.mohammedalaazaki.myschool.recevers;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Vibrator;
import android.util.Log;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.alarm.alarm_array;
import com.cymevio.mohammedalaazaki.myschool.alarm.media;
import com.cymevio.mohammedalaazaki.myschool.sqldbs.sqldb;

import java.util.ArrayList;
import java.util.Calendar;

public class recever_alarm extends BroadcastReceiver {

    /**
     * Opened in each onReceive call and used only within that call.
     */
    sqldb sqldb ;
    /**
     * Counts the restarts made by the completion listener, which caps them by repeat_song; it
     * starts at 0 and only the listener changes it.
     */
    int repeats = 0;
    @Override
    public void onReceive(final Context context, Intent intent) {
        try {

            // getExtras() returning null throws here, and the outer catch then logs the failure and
            // ends the broadcast without any notification.
            int type = intent.getExtras().getInt("type");
            // Bundle.getInt reads a missing extra as 0, so an intent without "type" takes the
            // repeating branch. The alarm id also names the notification and its channel, and
            // serves as the request code of the rescheduled broadcast and the snooze action; the
            // exit action's code is derived from it.
            final int id = intent.getExtras().getInt("id");
            final int cat = intent.getExtras().getInt("cat");

            final Calendar now = Calendar.getInstance();
            sqldb = new sqldb(context);
            // Loaded before any deletion so the type 1 branch can still use the row for the
            // notification. Every later step reads element 0, so an empty result throws into the
            // outer catch.
            final ArrayList<alarm_array> alarm_arrays = sqldb.select_alarms_byid(id);

            if (type == 1) {
                // A one-time alarm is finished: its request codes, alarm row and weekday rows are
                // removed and nothing is rescheduled.
                sqldb.delete_requestCodes(id);
                sqldb.delete_alarms(id);
                sqldb.delete_alarms_day_repeat(id);

                if (cat == 5) {
                    // For a note alarm, the note's stored date and time are cleared, keyed by the
                    // separate note_id extra.
                    sqldb.update_alarm_note_date_time_set_null(intent.getExtras().getInt("note_id"));
                }
            } else {
                int date_day = 0 ;
                // Calendar numbers days from 1 (Sunday) to 7 (Saturday); the stored days are
                // compared with it directly, so they are read on that scale.
                int date_now = now.get(Calendar.DAY_OF_WEEK);
                ArrayList<Integer> arrayList = sqldb.select_alarm_day(id);
                // Exchange sort into ascending order. Example: {5,2,7} becomes {7,2,5} after i=0,
                // {2,7,5} after i=1 and {2,5,7} after i=2, so the loops below meet the nearest day
                // first.
                for (int i = 0;i<arrayList.size();i++){
                    for (int j = 0;j<arrayList.size();j++){
                        if (arrayList.get(i)<arrayList.get(j)){
                            int x1 = arrayList.get(i);
                            arrayList.set(i,arrayList.get(j));
                            arrayList.set(j,x1);
                        }
                    }
                }
                Calendar c = Calendar.getInstance();
                // With several days, the first day later in this week wins; otherwise the earliest
                // day before today is moved into next week. Example: today is 3, the days are
                // {2,5} and the stored date is 10; 5 is later, so date_day = 10 + 2 = 12.
                if (arrayList.size()!=1) {
                    boolean add= false ;
                    for (int i1 = 0; i1 < arrayList.size(); i1++) {
                        if (arrayList.get(i1) > date_now) {
                            int date = arrayList.get(i1) - date_now;
                            date_day = alarm_arrays.get(0).getDate_day() + date;
                            add = true;
                            // Moving the index past the end stops at the first match, which is the
                            // smallest because the list is sorted.
                            i1 = arrayList.size();
                        }
                    }
                    if (add == false) {
                        for (int i1 = 0; i1 < arrayList.size(); i1++) {
                            if (arrayList.get(i1) < date_now) {
                                // The rest of this week plus the day's place in the next one.
                                // Example: today is 5 and the days are {2,5}, so 7 - (5 - 2) = 4
                                // days are added to the stored date.
                                int date = date_now - arrayList.get(i1);
                                date = 7 - date;
                                date_day = alarm_arrays.get(0).getDate_day() + date;
                                i1 = arrayList.size();
                            }
                        }
                    }
                }else{
                    // A single weekday repeats exactly one week after the stored date.
                    date_day = alarm_arrays.get(0).getDate_day()+ 7;
                }

                // The Calendar is lenient, so a day past the month's end rolls over when read:
                // date 33 in a 31-day month becomes day 2 of the next month, and December
                // overflows into the next year. Milliseconds keep their value from now.
                c.set(Calendar.MONTH , alarm_arrays.get(0).getDate_mounth());
                c.set(Calendar.YEAR , alarm_arrays.get(0).getDate_year());
                c.set(Calendar.DATE , date_day);
                c.set(Calendar.HOUR_OF_DAY , alarm_arrays.get(0).getTime_hour());
                c.set(Calendar.MINUTE , alarm_arrays.get(0).getTime_min());
                c.set(Calendar.SECOND , 0);
                // The normalized fields are written back so the next firing adds its offset to
                // this new date.
                sqldb.update_alarms(alarm_arrays.get(0).getId() , c.get(Calendar.HOUR_OF_DAY) , c.get(Calendar.MINUTE)
                ,c.get(Calendar.DATE)  , c.get(Calendar.MONTH) , c.get(Calendar.YEAR) , 0);


                // The next occurrence fires this receiver again with type 0, which keeps the
                // repeat chain going.
                Intent intent1 = new Intent(context, recever_alarm.class);
                intent1.putExtra("id", alarm_arrays.get(0).getId());
                intent1.putExtra("type", 0);
                intent1.putExtra("cat",cat);

                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // From KitKat, set() may be delayed and batched by the system, so setExact keeps
                // the alarm on time. The request code is the alarm id with FLAG_UPDATE_CURRENT, so
                // rescheduling replaces this alarm's earlier pending intent instead of adding a
                // second one.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), PendingIntent.getBroadcast
                            (context, alarm_arrays.get(0).getId(), intent1, PendingIntent.FLAG_UPDATE_CURRENT));
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), PendingIntent.getBroadcast
                            (context, alarm_arrays.get(0).getId(), intent1, PendingIntent.FLAG_UPDATE_CURRENT));
                }
            }


            NotificationManager mNotificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // One channel per alarm id. On Android O and up a notification needs a channel, and
            // creating one with an existing id does not add a duplicate.
            String NOTIFICATION_CHANNEL_ID = "channel-" + id;
            String description = "Channel Name" + id;
            int importance = NotificationManager.IMPORTANCE_LOW;


            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, description, importance);
                mNotificationManager.createNotificationChannel(notificationChannel);
            }

            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));


            // Note alarms show no body text; their title carries the note title from the extra
            // instead.
            if (cat != 5) {
                if (alarm_arrays.get(0).getName().equals(""))
                    mBuilder.setContentText(context.getResources().getString(R.string.no_title));
                else
                    mBuilder.setContentText(alarm_arrays.get(0).getName());
            }


            // A cat outside 1 to 5 leaves the notification without a title.
            if (cat == 1) {
                mBuilder.setContentTitle(context.getResources().getString(R.string.cat_frag_alarm_1));
            } else if (cat == 2) {
                mBuilder.setContentTitle(context.getResources().getString(R.string.cat_frag_alarm_2));
            } else if (cat == 3) {
                mBuilder.setContentTitle(context.getResources().getString(R.string.cat_frag_alarm_3));
            } else if (cat == 4) {
                mBuilder.setContentTitle(context.getResources().getString(R.string.cat_frag_alarm_4));
            } else if (cat == 5) {
                mBuilder.setContentTitle(context.getResources().getString(R.string.alarm_note) +
                        intent.getExtras().getString("title"));
            }


            // Ongoing means a swipe does not dismiss the notification; autoCancel removes it when
            // it is tapped.
            mBuilder.setContentInfo(context.getResources().getString(R.string.how_to_stop_alarm))
                    .setOngoing(true).setAutoCancel(true);

            // The snooze action is offered only when a snooze value is stored. It uses request
            // code id, and the exit action uses -id - 1, so no two alarms' actions share a code.
            // Both go to recever_in_noti, where extra "id" selects the action (1 = snooze, 2 =
            // exit).
            if (alarm_arrays.get(0).getSnooze() != 0) {
                Intent receverIntent = new Intent(context, recever_in_noti.class).
                        putExtra("id", 1).putExtra("id_alarm", id)
                        .putExtra("name_alarm", alarm_arrays.get(0).getName())
                        .putExtra("soonez", alarm_arrays.get(0).getSnooze());
                PendingIntent actionIntent = PendingIntent.getBroadcast(context, id, receverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                mBuilder.addAction(R.mipmap.ic_launcher, context.getResources().getString(R.string.soonze), actionIntent);
                receverIntent.setClass(context , recever_in_noti.class);
            }


            Intent receverIntent2 = new Intent(context, recever_in_noti.class)
                    .putExtra("id", 2).putExtra("id_alarm", id);
            PendingIntent actionIntent2 = PendingIntent.getBroadcast(context, -id - 1, receverIntent2, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.addAction(R.mipmap.ic_launcher, context.getResources().getString(R.string.exit), actionIntent2);
            receverIntent2.setClass(context , recever_in_noti.class);
            // Posting under the alarm id replaces any notification still showing for the same
            // alarm.
            mNotificationManager.notify(id, mBuilder.build());


            // The shared player, if any, is stopped, released and replaced with this alarm's song.
            // Any failure here, such as a song that cannot be played, is ignored and the code goes
            // on to vibrate.
            try {
                media.release();
                media.mediaPlayer = MediaPlayer.create(context, alarm_arrays.get(0).getSong());
                media.mediaPlayer.start();
            } catch (Exception e) {
            }
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // The first value is a 0 ms delay, then vibrate and pause durations alternate in
            // milliseconds; repeat index -1 plays the pattern once.
            long[] pattern = new long[]{0, 100, 1000, 300, 200, 100, 500, 200, 100};
            v.vibrate(pattern, -1);
            // Playback restarts on completion according to repeat_song: 1, 2 and 3 give that many
            // extra plays, 4 gives 5, 5 gives 10, and 6 loops with no limit. The repeats counter
            // is a field of this receiver instance. A Silent alarm has no player, and nothing is
            // left to do for it.
            if (media.mediaPlayer != null) media.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (alarm_arrays.get(0).getRepeat_song() == 1) {
                        if (repeats < 1) {
                            mediaPlayer.start();
                            repeats++;
                        }
                    } else if (alarm_arrays.get(0).getRepeat_song() == 2) {
                        if (repeats < 2) {
                            mediaPlayer.start();
                            repeats++;
                        }
                    } else if (alarm_arrays.get(0).getRepeat_song() == 3) {
                        if (repeats < 3) {
                            mediaPlayer.start();
                            repeats++;
                        }
                    } else if (alarm_arrays.get(0).getRepeat_song() == 4) {
                        if (repeats < 5) {
                            mediaPlayer.start();
                            repeats++;
                        }
                    } else if (alarm_arrays.get(0).getRepeat_song() == 5) {
                        if (repeats < 10) {
                            mediaPlayer.start();
                            repeats++;
                        }
                    } else if (alarm_arrays.get(0).getRepeat_song() == 6) {
                        mediaPlayer.start();
                    }
                }
            });
        }catch (Exception e){
            // Missing extras, an empty alarm list and other failures all land here alike, and the
            // broadcast then ends with only this log entry.
            Log.e("recever_alarm", "alarm not shown or rescheduled", e);
        }
    }
}
