/*
 * Tests the period reminders. Start and end times are set per period in start_end_alarm or in
 * MainActivity's timetable header. A daily trigger is scheduled thirty minutes before the first
 * period. On that trigger, recever_alarm_hesa_mohdra schedules one reminder per filled period of
 * today, a set number of warning minutes before it starts, skipping days off and periods already
 * past. Shared state is the app database, the shadow AlarmManager whose queue take() drains, the
 * default zone that at() moves and tearDown restores, and the static media player. A reminder's
 * notification names the subject and can be dismissed from its action.
 */
package com.cymevio.mohammedalaazaki.myschool.recevers;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.cymevio.mohammedalaazaki.myschool.MainActivity;
import com.cymevio.mohammedalaazaki.myschool.MainActivityTest;
import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.alarm.media;
import com.cymevio.mohammedalaazaki.myschool.setting.list_time_setting_start_hesa;
import com.cymevio.mohammedalaazaki.myschool.setting.start_end_alarm;
import com.cymevio.mohammedalaazaki.myschool.sqldbs.sqldb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app reads the time through Calendar.getInstance(); each test moves the default time zone so
 * that "now" is the wanted local week day and time.
 */
@RunWith(RobolectricTestRunner.class)
public class PeriodReminderTest {

    Context app = RuntimeEnvironment.getApplication();
    TimeZone zone = TimeZone.getDefault();
    /**
     * Opened afresh in setUp, which stores two subjects; the first one is the subject a reminder
     * names below.
     */
    sqldb db;
    ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        db = new sqldb(app);
        db.insert_mada(1, "رياضيات", "", "", "-16776961");
        db.insert_mada(2, "علوم", "", "", "-65536");
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Robolectric's media player only accepts a data source it has media info for; this
        // provider answers every source with an empty one.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        media.mediaPlayer = new MediaPlayer(); // the shared player, as a fresh process has it
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /** Makes the local time now the given week day and hour:minute. */
    public static void at(int day, int hour, int minute) {
        // Working in UTC, the calendar is moved to the wanted hour and minute and to the nearest
        // such week day. The gap to the real clock then becomes a fixed zone offset, so local time
        // reads as asked while seconds still come from the real clock.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        // ((day − today) + 10) % 7 − 3 always lands in −3..3. From Wednesday (4) to Sunday (1) it
        // is 7 % 7 − 3 = −3, three days back; to Saturday (7) it is 13 % 7 − 3 = 3 days ahead. The
        // offset thus stays under four days, well inside an int of milliseconds.
        c.add(Calendar.DAY_OF_MONTH, ((day - c.get(Calendar.DAY_OF_WEEK)) + 10) % 7 - 3);
        TimeZone.setDefault(new SimpleTimeZone((int) (c.getTimeInMillis() - now), "test"));
    }

    /**
     * Epoch seconds of hour:minute:00 today in the current default zone. Milliseconds are left as
     * they are and dropped by the division, so call this after at().
     */
    static long today(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    /** The seconds at which the scheduled alarms go off, in order; they are taken off the list. */
    List<Long> take() {
        List<Long> ret = new ArrayList<>();
        // getNextScheduledAlarm removes the alarm it returns, so the loop empties the queue.
        for (ShadowAlarmManager.ScheduledAlarm a = alarms.getNextScheduledAlarm(); a != null; a = alarms.getNextScheduledAlarm()) {
            ret.add(a.triggerAtTime / 1000);
        }
        Collections.sort(ret);
        return ret;
    }

    /** Periods 1 to 3 at 8:00, 9:03 and 10:00, Sunday's first two filled, three periods a day. */
    void timetable() {
        db.update_count_column_jadwl(3);
        // Hours and minutes are stored as strings, and "03" keeps its leading zero as the app
        // stores it.
        String[][] t = {{"8", "00", "8", "45"}, {"9", "03", "9", "50"}, {"10", "00", "10", "45"}};
        for (int i = 0; i < 3; i++) {
            db.update_tstart(i + 1, t[i][0], t[i][1], 0);
            db.update_tend(i + 1, t[i][2], t[i][3], 0);
        }
        db.insert_data_jadwal(1, 0, 1);
        db.insert_data_jadwal(2, 1, 1);
    }

    List<Long> fire_daily() {
        // Calls the receiver directly with count 3, the number of periods, instead of going
        // through an alarm.
        new recever_alarm_hesa_mohdra().onReceive(app, new Intent().putExtra("count", 3));
        return take();
    }

    static void pick_time(Activity a, int view, int hour, int minute) {
        a.findViewById(view).performClick();
        TimePickerDialog d = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime sets the picker as a user would before OK; idling runs what the button posts.
        d.updateTime(hour, minute);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void dailyTriggerSetsRemindersForTodaysFilledPeriodsAndOneNamesItsSubject() throws Exception {
        at(Calendar.SUNDAY, 6, 0);
        db.update_count_column_jadwl(3);
        start_end_alarm s = Robolectric.buildActivity(start_end_alarm.class).setup().get();
        // Times are picked out of order, with end before start for period 1, and each is still
        // saved to its own field; minute 3 is stored as "03".
        pick_time(s, R.id.start_3, 10, 0);
        pick_time(s, R.id.end_3, 10, 45);
        pick_time(s, R.id.start_2, 9, 3);
        pick_time(s, R.id.end_2, 9, 50);
        pick_time(s, R.id.end_1, 8, 45);
        pick_time(s, R.id.start_1, 8, 0);
        assertEquals("9", db.select_time_jadwal().get(1).getHour_start());
        assertEquals("03", db.select_time_jadwal().get(1).getMinute_start());

        app.getSharedPreferences("MyPref", 0).edit().putInt("is_open", 1).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fills Sunday's first two timetable cells through MainActivity.
        MainActivityTest.pick(main, R.id.t_ahad_1, 0);
        MainActivityTest.pick(main, R.id.t_ahad_2, 1);

        ShadowAlarmManager.ScheduledAlarm daily = alarms.peekNextScheduledAlarm();
        // The daily trigger is 8:00 − 30 min = 7:30.
        assertEquals(today(7, 30), daily.triggerAtTime / 1000);
        alarms.fireAlarm(daily);
        ShadowLooper.idleMainLooper();

        // 5 minutes of warning (setting 0): 7:55 and, across the hour, 8:58; period 3 is empty
        ShadowAlarmManager.ScheduledAlarm first = alarms.peekNextScheduledAlarm();
        assertEquals(today(7, 55), first.triggerAtTime / 1000);
        alarms.fireAlarm(first);
        ShadowLooper.idleMainLooper();
        // After the 7:55 reminder only two alarms remain: 9:03 − 5 = 8:58, and tomorrow's trigger
        // 24 × 3600 seconds after today's 7:30.
        assertEquals(java.util.Arrays.asList(today(8, 58), today(7, 30) + 24 * 3600), take());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        // The title names the subject of period 1 and the 5-minute warning.
        assertEquals("تبدأ حصة رياضيات بعد 5 دقيقة", shadowOf(n).getContentTitle().toString());

        // its exit action (recever_in_noti) takes it away
        n.actions[0].actionIntent.send();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
    }

    @Test
    public void afternoonTwelveIsNoonForTheEndLabelAndTheDailyTrigger() {
        at(Calendar.SUNDAY, 6, 0);
        db.update_count_column_jadwl(1);
        start_end_alarm s = Robolectric.buildActivity(start_end_alarm.class).setup().get();
        // The period runs 11:30 to 12:15 with hour 12; when reopened, the end label carries masa,
        // so 12 counts as afternoon.
        pick_time(s, R.id.start_1, 11, 30);
        pick_time(s, R.id.end_1, 12, 15);
        s = Robolectric.buildActivity(start_end_alarm.class).setup().get();
        assertTrue(((TextView) s.findViewById(R.id.txt_alarm_end_1)).getText().toString().endsWith(s.getString(R.string.masa)));
        // Drains the alarms from the earlier picks, so only the next pick's alarm remains.
        take();
        pick_time(s, R.id.start_1, 12, 10);
        // Start 12:10 gives a daily trigger at 11:40, thirty minutes before, just as 8:00 gave
        // 7:30.
        assertEquals(Collections.singletonList(today(11, 40)), take());
    }

    @Test
    public void aPeriodAlreadyPastGetsNoReminder() {
        timetable();
        at(Calendar.SUNDAY, 8, 30);
        // At 8:30 the 7:55 reminder is past, so only 9:03 − 5 = 8:58 is set.
        assertEquals(Collections.singletonList(today(8, 58)), fire_daily());
    }

    @Test
    public void aDayOffGetsNoReminders() {
        timetable();
        at(Calendar.SUNDAY, 6, 0);
        db.update_otla(1, 1); // Sunday off
        assertTrue(fire_daily().isEmpty());
        db.update_otla(0, 1);
        db.update_otla(1, 2); // Monday off, not today
        // Once Sunday is a working day again, it gets two reminders, for periods 1 and 2.
        assertEquals(2, fire_daily().size());

        db.insert_data_jadwal(1, 2, 0); // Saturday, period 3
        at(Calendar.SATURDAY, 6, 0);
        // Saturday has only period 3 filled: 10:00 − 5 = 9:55.
        assertEquals(Collections.singletonList(today(9, 55)), fire_daily());
    }

    @Test
    public void anUnsetTimeStopsTheDailyTrigger() {
        timetable();
        // An end time of 00:00 counts as unset for period 3.
        db.update_tend(3, "00", "00", 0);
        app.getSharedPreferences("MyPref", 0).edit().putInt("is_open", 1).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pick_time(main, R.id.t_time_start_1, 7, 45); // the timetable's header, through t_start_end
        assertEquals("45", db.select_time_jadwal().get(0).getMinute_start());
        // With a time unset, no daily trigger is scheduled, though the pick itself is saved.
        assertTrue(take().isEmpty());

        pick_time(main, R.id.t_time_end_3, 10, 45);
        pick_time(main, R.id.t_time_start_1, 7, 45);
        // With every time set there is one alarm, the daily trigger.
        assertEquals(1, take().size());

        db.update_tend(2, "00", "00", 0); // an earlier period counts as much as the last
        pick_time(main, R.id.t_time_start_1, 7, 45);
        assertTrue(take().isEmpty());
    }

    @Test
    public void rebootArmsTheDailyTriggerAgain() {
        timetable();
        // The boot broadcast goes to the app's registered receiver, and idling delivers it.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        ShadowAlarmManager.ScheduledAlarm daily = alarms.getNextScheduledAlarm();
        assertEquals(recever_alarm_hesa_mohdra.class.getName(), shadowOf(daily.operation).getSavedIntent().getComponent().getClassName());
        // count carries the number of periods, 3 from timetable().
        assertEquals(3, shadowOf(daily.operation).getSavedIntent().getIntExtra("count", 0));
    }

    @Test
    public void warningMinutesAreSavedOnConfirmOnly() {
        // The screen opened with from_where 0 writes setting 0, as the asserts below show.
        Intent in = new Intent(app, list_time_setting_start_hesa.class).putExtra("from_where", 0).putExtra("title_bat", "t");
        list_time_setting_start_hesa s = Robolectric.buildActivity(list_time_setting_start_hesa.class, in).setup().get();
        MainActivityTest.row(s, 3, R.id.lin_all).performClick(); // 15 minutes
        // Back asks whether to keep the change; the negative button discards it, leaving the
        // default 5 and result code 1.
        s.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, shadowOf(s).getResultCode());
        assertEquals("5", db.select_setting(0));

        s = Robolectric.buildActivity(list_time_setting_start_hesa.class, in).setup().get();
        MainActivityTest.row(s, 3, R.id.lin_all).performClick();
        // Confirming stores 15 and returns the chosen label in names, with RESULT_CANCELED as the
        // result code.
        MainActivityTest.confirm(s);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(s).getResultCode());
        assertEquals(s.getString(R.string.min15), shadowOf(s).getResultIntent().getStringExtra("names"));
        assertEquals("15", db.select_setting(0));
    }
}
