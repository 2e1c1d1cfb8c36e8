/*
 * Tests the study-schedule feature. Sessions are planned and edited through add_mawa3ed_alderasa,
 * started from frag_maw3d_alderasa's list. recever_maw3ed_alderasa arms the day's reminders, and
 * recever_not_maw3ed_alderasa posts a reminder naming the subject. noon() pins the default zone so
 * it is about midday while each test runs, which fixes today and tomorrow; restore() puts the old
 * zone back. open() stores the started intent in `asked` and save() answers it, so each save must
 * follow its open.
 */
package com.cymevio.mohammedalaazaki.myschool.maw3d_alderasa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.cymevio.mohammedalaazaki.myschool.MainActivity;
import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.alarm.media;
import com.cymevio.mohammedalaazaki.myschool.recevers.recever_maw3ed_alderasa;
import com.cymevio.mohammedalaazaki.myschool.recevers.recever_not_maw3ed_alderasa;
import com.cymevio.mohammedalaazaki.myschool.sqldbs.sqldb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class Mawa3edAlderasaTest {
    // the day menu item of each Calendar.DAY_OF_WEEK (1 = Sunday .. 7 = Saturday)
    static final int[] MENU = {0, R.id.menuahad, R.id.menuathnain, R.id.menutholtha, R.id.menuerba,
            R.id.menukhamis, R.id.menujoma, R.id.menusebet};
    Context app = RuntimeEnvironment.getApplication();
    sqldb db = new sqldb(app);
    /**
     * Field initializers run before noon() replaces the default zone, so this holds the original
     * zone for restore().
     */
    TimeZone zone = TimeZone.getDefault();
    int today, tomorrow;
    Intent asked; // the intent the list last started its screen with

    @Before
    public void noon() {
        // a zone (in whole minutes) in which it is now about 12:00, so "today" and "ahead" are fixed
        long now = System.currentTimeMillis() / 60000;
        // now is minutes since the epoch; the offset is 720 minus the minute of the UTC day, so
        // local time is 12:00 now. Example: at 09:30 UTC, now % 1440 = 570, giving an offset of
        // 150 minutes, 9,000,000 ms. The offset lies between -719 and +720 minutes.
        TimeZone.setDefault(new SimpleTimeZone((int) (12 * 60 - now % 1440) * 60000, "noon"));
        today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Wraps Saturday to Sunday: 7 % 7 + 1 = 1, and Monday (2) gives 3.
        tomorrow = today % 7 + 1;
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void plan_edit_and_delete_sessions_through_the_screens() {
        // Two subjects are inserted directly, so the subject dialog has rows 0 and 1 to pick.
        db.insert_mada(1, "رياضيات", "", "", "-16777216");
        db.insert_mada(2, "فيزياء", "", "", "-65536");
        app.getSharedPreferences("MyPref", 0).edit().putInt("is_open", 1).commit();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getFragmentManager().beginTransaction().replace(R.id.frame_main, new frag_maw3d_alderasa()).commit();
        ShadowLooper.idleMainLooper();

        // saving with no subject chosen only shows the toast
        add_mawa3ed_alderasa add = open(main, R.id.btn_mawad_alderasa, 0);
        add.findViewById(R.id.txt_save_maw3ed_alderasa).performClick();
        assertEquals(app.getString(R.string.plese_enter_all_hokol), ShadowToast.getTextOfLatestToast());
        assertEquals(0, (int) db.select_count_maw3ed_alderasa());

        // Two sessions today, at 14:00 and 15:30, and one tomorrow at 16:00, all later than the
        // pinned noon.
        plan(main, 0, today, 14, 0);
        plan(main, 1, today, 15, 30);
        plan(main, 0, tomorrow, 16, 0);
        ListView list = main.findViewById(R.id.list_mawad_alderasa);
        assertEquals(3, list.getAdapter().getCount());

        // edit the second session's start to 17:05
        add = open(main, R.id.img_update_maw3ed_alderasa, row(list, "فيزياء"));
        add.findViewById(R.id.txt_time_start_maw3ed_alderasa).performClick();
        pick(17, 5);
        save(main, add);
        // The edited session is read from the database at its list position, so both must keep the
        // same order.
        array_mawa3ed edited = db.select_mawa3ed_alderasa().get(row(list, "فيزياء"));
        assertEquals(17 * 60 + 5, edited.getT_hour_start() * 60 + edited.getT_minute_start());

        // the daily alarm armed by the saves arms today's two reminders
        fire(alarms(recever_maw3ed_alderasa.class).get(0));
        // One reminder is armed for each of today's two sessions; tomorrow's session gets none.
        assertEquals(2, alarms(recever_not_maw3ed_alderasa.class).size());

        // deleting today's first session cancels its reminder
        list.getChildAt(row(list, "رياضيات")).findViewById(R.id.img_del_maw3ed_alderasa).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, (int) db.select_count_maw3ed_alderasa());
        assertEquals(2, list.getAdapter().getCount());
        List<ScheduledAlarm> left = alarms(recever_not_maw3ed_alderasa.class);
        assertEquals(1, left.size());
        // The remaining reminder belongs to the edited session: its request code is the session's
        // req, and it fires at 17:05 today, compared in whole minutes.
        assertEquals(edited.getReq(), shadowOf(left.get(0).operation).getRequestCode());
        assertEquals(at(17, 5), left.get(0).triggerAtTime / 60000);
    }

    @Test
    public void daily_receiver_arms_todays_sessions_and_the_reminder_names_its_subject() {
        // The last argument (101 to 103) is the req, and 101 is later used as the notification id.
        db.insert_maw3ed_alderasa(1, "كيمياء", 0, 14, 0, "", today, 101);
        db.insert_maw3ed_alderasa(2, "أحياء", 0, 9, 0, "", today, 102);
        db.insert_maw3ed_alderasa(3, "تاريخ", 0, 14, 0, "", tomorrow, 103);

        app.sendBroadcast(new Intent(app, recever_maw3ed_alderasa.class));
        ShadowLooper.idleMainLooper();

        // Only the 14:00 session is armed: 9:00 has passed at the pinned noon, and the third
        // session is tomorrow's.
        List<ScheduledAlarm> armed = alarms(recever_not_maw3ed_alderasa.class);
        assertEquals(1, armed.size());
        assertEquals(at(14, 0), armed.get(0).triggerAtTime / 60000);
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo()); // the raw sounds play
        media.mediaPlayer = new MediaPlayer(); // the shared player, as a fresh process has it
        fire(armed.get(0));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The title is the start_waker_alderasa_in_mada string followed by the subject name.
        assertEquals(app.getString(R.string.start_waker_alderasa_in_mada) + "كيمياء",
                shadowOf(nm).getNotification(101).extras.getString("android.title"));

        media.mediaPlayer = null; // as an earlier alarm whose sound could not be made leaves it
        fire(armed.get(0));
        // Firing with a null shared player must create a new one and start it.
        assertTrue(media.mediaPlayer.isPlaying());
    }

    /**
     * Picks the subject row, the day from the popup, and a start and end time, with the end one
     * hour after the start at the same minute, then saves.
     */
    private void plan(Activity main, int subject, int day, int h, int m) {
        add_mawa3ed_alderasa add = open(main, R.id.btn_mawad_alderasa, 0);
        add.findViewById(R.id.txt_select_mada_derasa).performClick();
        ListView subjects = ShadowDialog.getLatestDialog().findViewById(R.id.list_select_mada_derasa);
        shadowOf(subjects).populateItems();
        subjects.getChildAt(subject).performClick();
        add.findViewById(R.id.txt_select_day_week_mawad_derasa).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the day's item, found through MENU by
        // DAY_OF_WEEK.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(MENU[day]));
        add.findViewById(R.id.txt_time_start_maw3ed_alderasa).performClick();
        pick(h, m);
        add.findViewById(R.id.txt_time_end_maw3ed_alderasa).performClick();
        pick(h + 1, m);
        save(main, add);
    }

    // clicks the view (in the list's row when row >= 0) and starts the screen it asks for
    private add_mawa3ed_alderasa open(Activity main, int view, int row) {
        ListView list = main.findViewById(R.id.list_mawad_alderasa);
        // The row views are created, so a row's button can be found before it is clicked.
        shadowOf(list).populateItems();
        (view == R.id.btn_mawad_alderasa ? main.findViewById(view) : list.getChildAt(row).findViewById(view)).performClick();
        // Kept so save() can return the add screen's result against this request.
        asked = shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(add_mawa3ed_alderasa.class, asked).setup().get();
    }

    private void save(Activity main, add_mawa3ed_alderasa add) {
        add.findViewById(R.id.txt_save_maw3ed_alderasa).performClick();
        // The result reaches the list's activity as it would on return; populating again rebuilds
        // the rows for later lookups.
        shadowOf(main).receiveResult(asked, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        shadowOf((ListView) main.findViewById(R.id.list_mawad_alderasa)).populateItems();
    }

    private static void pick(int h, int m) {
        TimePickerDialog d = (TimePickerDialog) ShadowDialog.getLatestDialog();
        d.updateTime(h, m);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static int row(ListView list, String name) {
        // The name must be in the list: the loop stops only on a match.
        for (int i = 0; ; i++)
            if (((array_mawa3ed) list.getAdapter().getItem(i)).getName_mada().equals(name)) return i;
    }

    private List<ScheduledAlarm> alarms(Class<?> receiver) {
        List<ScheduledAlarm> ret = new ArrayList<>();
        for (ScheduledAlarm a : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms())
            if (shadowOf(a.operation).getSavedIntent().getComponent().getClassName().equals(receiver.getName())) ret.add(a);
        return ret;
    }

    private static void fire(ScheduledAlarm a) {
        try {
            a.operation.send();
        } catch (Exception e) {
            // send()'s checked exception is rethrown as an AssertionError, so callers need no
            // throws clause.
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    // the minute (since the epoch) of h:m today
    private static long at(int h, int m) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, h);
        c.set(Calendar.MINUTE, m);
        // Dividing by 60000 drops the seconds, matching the triggerAtTime / 60000 comparisons.
        return c.getTimeInMillis() / 60000;
    }
}
