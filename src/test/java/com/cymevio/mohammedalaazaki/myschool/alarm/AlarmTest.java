/*
 * Drives the alarm feature end to end under Robolectric. The helpers show frag_alarm inside
 * MainActivity, fill add_alarm through its time picker and list screens, save it, then fire the
 * earliest AlarmManager alarm and check the notification, the shared media player and the sqldb
 * rows. Shared state is the application, db, the two system managers and `main`; list() sets
 * `main` and row() reuses it, so row() must run after list(). ring() and tap() skip the screens:
 * they insert a row and broadcast to recever_alarm directly.
 */
package com.cymevio.mohammedalaazaki.myschool.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cymevio.mohammedalaazaki.myschool.MainActivity;
import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.recevers.recever_alarm;
import com.cymevio.mohammedalaazaki.myschool.sqldbs.sqldb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Calendar;

/** Alarms: created from the list, listed, fired, edited, repeated weekly, snoozed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A second sqldb on the same application; the tests use it to read what the screens saved and
     * to insert rows for ring().
     */
    private final sqldb db = new sqldb(app);
    private final AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * Set by list(); row() pauses and resumes it so the lists are read again.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        // every sound plays
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        media.mediaPlayer = new MediaPlayer(); // the shared player, as a fresh process has it
    }

    /** MainActivity showing frag_alarm. */
    private MainActivity list() {
        // is_open is written to MyPref before the activity is built, so MainActivity starts with
        // the value already set.
        app.getSharedPreferences("MyPref", 0).edit().putInt("is_open", 1).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().getFragmentManager().beginTransaction().replace(R.id.frame_main, new frag_alarm()).commit();
        // The fragment transaction is committed asynchronously; idling the main looper runs it so
        // frag_alarm's views exist before any lookup.
        ShadowLooper.idleMainLooper();
        return main.get();
    }

    /** The bound row [pos] of a list of frag_alarm, after the list is resumed. */
    private View row(int recId, int pos) {
        // The fragment's lists are re-read on resume, so this picks up rows saved after list().
        // The holder is then created and bound by hand for the given position, which must be below
        // the adapter's item count.
        main.pause().resume();
        RecyclerView rec = main.get().findViewById(recId);
        RecyclerView.ViewHolder holder = rec.getAdapter().createViewHolder(rec, 0);
        rec.getAdapter().bindViewHolder(holder, pos);
        return holder.itemView;
    }

    /** add_alarm opened with [in], with title and time set. */
    private add_alarm open(Intent in, String title, int hour, int minute) {
        add_alarm add = Robolectric.buildActivity(add_alarm.class, in).setup().get();
        ((EditText) add.findViewById(R.id.edit_title_add_alarm)).setText(title);
        // The click opens a TimePickerDialog, and the latest dialog is taken as that picker, so no
        // other dialog may open in between; the positive button hands hour and minute back to
        // add_alarm.
        add.findViewById(R.id.txt_time_add_alarm).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowAlertDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return add;
    }

    private add_alarm open(int cat, String title, int hour, int minute) {
        // Builds the new-alarm intent directly, without the list's category dialog; in these tests
        // category 1 shows in homework_rec and category 2 in exam_rec.
        return open(new Intent(app, add_alarm.class).putExtra("cat", cat).putExtra("for_where", 0), title, hour, minute);
    }

    /** Taps [clickId] in add_alarm, picks row [pos] on the list screen it opens, and goes back. */
    private void choose(add_alarm add, int clickId, int pos) throws Exception {
        add.findViewById(clickId).performClick();
        // The screen's class is read from add_alarm's startActivityForResult intent, so one helper
        // serves the sound, repeat and snooze screens.
        Intent in = shadowOf(add).getNextStartedActivityForResult().intent;
        Activity screen = Robolectric.buildActivity(Class.forName(in.getComponent().getClassName()).asSubclass(Activity.class), in).setup().get();
        // The ListView is taken as the first child of the content view, so each of these screens
        // must have it as its layout root.
        ListView list = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // populateItems creates the row views, so getChildAt(pos) has a row to click.
        shadowOf(list).populateItems();
        list.getChildAt(pos).performClick();
        screen.onBackPressed();
        // Back finishes the chooser with the result it set, and that code and intent reach
        // add_alarm's onActivityResult as they would on return.
        shadowOf(add).receiveResult(in, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private void save(add_alarm add) {
        add.findViewById(R.id.btn_save_add_alarm).performClick();
        // A save that does not close add_alarm fails here rather than in a later assertion.
        assertTrue(add.isFinishing());
    }

    /** Sends the earliest scheduled alarm, as AlarmManager would at its time. */
    private ScheduledAlarm fire() throws Exception {
        // getNextScheduledAlarm returns the alarm with the earliest trigger and removes it from
        // the shadow's list, so a later call only sees alarms scheduled afterwards, such as a
        // snooze or a weekly repeat.
        ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
        alarm.operation.send();
        // Sending the PendingIntent delivers the broadcast at once; idling lets the receiver's
        // work finish before the assertions.
        ShadowLooper.idleMainLooper();
        return alarm;
    }

    private static Calendar at(long millis) {
        // Trigger times are turned into a Calendar in the default zone, so hour, minute and day
        // can be compared with what was entered.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    private Notification onlyNotification() {
        // Exactly one notification is required, so a leftover or duplicate one fails the test.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        return shadowOf(nm).getAllNotifications().get(0);
    }

    @Test
    public void alarmMadeFromTheListShowsThereThenRingsOnce() throws Exception {
        MainActivity m = list();
        // btn_alarm opens the category dialog; txt_cat_alarm_1 picks the first category, whose
        // alarms appear in homework_rec.
        m.findViewById(R.id.btn_alarm).performClick();
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.txt_cat_alarm_1).performClick();
        add_alarm add = open(shadowOf(m).getNextStartedActivityForResult().intent, "Math", 19, 5);
        // Row 2 of the sound screen is chosen.
        choose(add, R.id.lin_sound_add_alarm, 2);
        save(add);

        View row = row(R.id.homework_rec, 0);
        assertEquals("Math", ((TextView) row.findViewById(R.id.txt_alarm_name)).getText().toString());
        // 19:05 is shown in 12-hour form, 7:05 followed by the masa string; only this prefix is
        // compared.
        assertTrue(((TextView) row.findViewById(R.id.txt_date_time_alarm)).getText().toString().startsWith("7:05 " + app.getString(R.string.masa)));
        assertEquals(app.getString(R.string.no_repeat_day), ((TextView) row.findViewById(R.id.txt_week_repeat_alarm)).getText().toString());

        ScheduledAlarm alarm = fire();
        // The first trigger is the time that was entered, 19:05 in the default zone.
        assertEquals(19, at(alarm.triggerAtTime).get(Calendar.HOUR_OF_DAY));
        assertEquals(5, at(alarm.triggerAtTime).get(Calendar.MINUTE));
        Notification n = onlyNotification();
        assertEquals(app.getString(R.string.cat_frag_alarm_1), n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Math", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(1, n.actions.length); // no snooze chosen: exit only
        assertTrue(media.mediaPlayer.isPlaying());
        // a one-time alarm is gone once it rang
        assertEquals(0, (int) db.select_count_alarms());
        assertTrue(db.get_ids().isEmpty());
    }

    @Test
    public void editingFromTheListReplacesTheAlarm() throws Exception {
        list();
        save(open(2, "Exam", 8, 0));
        // The id is kept to check that the edit updates this row rather than adding another one.
        int id = db.select_alarms(2).get(0).getId();
        // A tap on the row's lin_rec starts add_alarm for that alarm; open() then overwrites its
        // title and time.
        row(R.id.exam_rec, 0).findViewById(R.id.lin_rec).performClick();
        add_alarm add = open(shadowOf(main.get()).getNextStartedActivityForResult().intent, "Exam 2", 9, 30);
        // Repeat row 3 is stored as getRepeat_song() == 3.
        choose(add, R.id.txt_repeat_add_alarm, 3);
        save(add);

        alarm_array a = db.select_alarms(2).get(0);
        assertEquals(1, db.select_alarms(2).size());
        assertEquals(id, a.getId());
        assertEquals("Exam 2", a.getName());
        assertEquals(9, a.getTime_hour());
        assertEquals(3, a.getRepeat_song());
        // the same pending alarm, moved to the new time
        assertEquals(1, shadowOf(am).getScheduledAlarms().size());
        assertEquals(30, at(shadowOf(am).getNextScheduledAlarm().triggerAtTime).get(Calendar.MINUTE));
    }

    @Test
    public void weeklyAlarmMovesToTheNextChosenDay() throws Exception {
        Calendar today = Calendar.getInstance();
        int day = today.get(Calendar.DAY_OF_WEEK);
        add_alarm add = open(3, "Gym", 6, 15);
        // today and the day before it; rows run from Saturday (7), then Sunday (1) to Friday (6)
        ViewGroup weeks = add.findViewById(R.id.lin_weeks_add_alarm);
        // Rows follow that order, so day % 7 is today's row (Saturday 7 gives 0) and day - 1 is
        // the previous day's row. Example: Tuesday (3) taps rows 3 and 2, and Sunday (1) taps rows
        // 1 and 0, Saturday.
        weeks.getChildAt(day % 7).performClick();
        weeks.getChildAt(day - 1).performClick();
        save(add);

        // After the first ring, the next trigger must be the nearest chosen day, yesterday's
        // weekday, six days after today.
        fire();
        onlyNotification();
        alarm_array a = db.select_alarms(3).get(0);
        Calendar next = at(shadowOf(am).getNextScheduledAlarm().triggerAtTime);
        today.add(Calendar.DATE, 6);
        assertEquals(today.get(Calendar.DAY_OF_YEAR), next.get(Calendar.DAY_OF_YEAR));
        assertEquals(6, next.get(Calendar.HOUR_OF_DAY));
        assertEquals(today.get(Calendar.DAY_OF_MONTH), a.getDate_day());
        // getDate_mounth is compared with Calendar.MONTH, so the stored month is zero-based as
        // Calendar's is.
        assertEquals(today.get(Calendar.MONTH), a.getDate_mounth());
    }

    @Test
    public void snoozeRingsAgainLater() throws Exception {
        add_alarm add = open(4, "Call", 10, 0);
        // Snooze row 1 is chosen; after a snooze the notification carries two actions instead of
        // one.
        choose(add, R.id.txt_snooze_add_alarm, 1);
        save(add);
        fire();

        // The time is taken just before the tap, so the snooze trigger can be measured from it.
        long before = System.currentTimeMillis();
        // actions[0] is snooze: it clears the notification, stops the player and schedules a new
        // alarm.
        onlyNotification().actions[0].actionIntent.send();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        assertFalse(media.mediaPlayer.isPlaying());
        ScheduledAlarm snooze = fire();
        // The snooze must fall within a minute of before + 60000 ms. Example: before + 90000
        // passes (|30000| < 60000), but before + 130000 fails (70000).
        assertTrue(Math.abs(snooze.triggerAtTime - before - 60000) < 60000);
        Notification n = onlyNotification();
        // After a snooze the alarm's name moves to the title, and both actions stay.
        assertEquals("Call", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(2, n.actions.length);
    }

    /** Rings alarm [id] ("A" + id, a 1-minute snooze) once, as AlarmManager would. */
    private void ring(int id) {
        // The row is written straight to sqldb with sound R.raw.a0. The broadcast then goes to
        // recever_alarm with id, type 1 and cat 1, skipping add_alarm and AlarmManager.
        db.insert_alarms(id, "A" + id, 0, 0, 10, 1, 0, 2030, R.raw.a0, 1, 1, 0, 1, 0, 0);
        app.sendBroadcast(new Intent(app, recever_alarm.class)
                .putExtra("id", id).putExtra("type", 1).putExtra("cat", 1));
        ShadowLooper.idleMainLooper();
    }

    /** Taps button [action] of the notification of alarm [id]. */
    private void tap(int id, int action) throws Exception {
        // Notifications are looked up by alarm id, so each alarm must post under its own id;
        // action 0 is snooze, action 1 exit or stop.
        shadowOf(nm).getNotification(id).actions[action].actionIntent.send();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void alarmsWithNextIdsKeepTheirOwnButtonsAndSnoozes() throws Exception {
        ring(5);
        ring(6);
        // Exiting alarm 5 must leave alarm 6's notification, so 5's buttons act on 5 alone.
        tap(5, 1); // exit
        assertEquals("A6", onlyNotification().extras.getString(Notification.EXTRA_TEXT));

        ring(5);
        tap(5, 0); // snooze
        tap(6, 0);
        // Each alarm gets its own snooze; neither one replaces the other.
        assertEquals(2, shadowOf(am).getScheduledAlarms().size());
        // The snoozes are sent in id order, 5 then 6, matched by the id extra of their saved
        // intents, so the order of ringing is fixed whatever their trigger times.
        for (int id = 5; id <= 6; id++)
            for (ScheduledAlarm a : shadowOf(am).getScheduledAlarms())
                if (shadowOf(a.operation).getSavedIntent().getIntExtra("id", 0) == id) a.operation.send();
        ShadowLooper.idleMainLooper();
        tap(5, 1); // stop
        // Stopping 5 must leave only 6's snoozed notification, whose title is its name.
        assertEquals("A6", onlyNotification().extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void anAlarmWhoseSoundCannotPlayStillSnoozesAndTheNextOneSounds() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> null); // no sound can be played
        ring(5);
        tap(5, 0); // snooze
        // The snooze is scheduled even though the sound could not play.
        assertEquals(1, shadowOf(am).getScheduledAlarms().size());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ring(6);
        // The next alarm must still start the shared player after the one that failed.
        assertTrue(media.mediaPlayer.isPlaying());
    }

    @Test
    public void leavingTheSoundScreenWithoutATapKeepsTheChosenSound() {
        select_song s = Robolectric.buildActivity(select_song.class,
                new Intent(app, select_song.class).putExtra("selectedPosition_sound", 2)).setup().get();
        // Leaving with back without tapping a row must return the position given at start, 2, and
        // that row's sound, R.raw.a1.
        s.onBackPressed();
        assertEquals(2, shadowOf(s).getResultIntent().getIntExtra("selectedPosition_sound", 0));
        assertEquals(R.raw.a1, shadowOf(s).getResultIntent().getIntExtra("song_id", 0));
    }

    @Test
    public void deletingFromTheListCancelsTheAlarm() throws Exception {
        MainActivity m = list();
        save(open(1, "HW", 12, 0));
        // del_alarm asks first; the dialog's positive button confirms the delete.
        row(R.id.homework_rec, 0).findViewById(R.id.del_alarm).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // The pending alarm, the row and its id entry are all removed, and the empty-list view is
        // shown.
        assertTrue(shadowOf(am).getScheduledAlarms().isEmpty());
        assertEquals(0, (int) db.select_count_alarms());
        assertTrue(db.get_ids().isEmpty());
        assertEquals(View.VISIBLE, m.findViewById(R.id.lin_no_list_alarm).getVisibility());
    }
}
