/*
 * Exercises notes end to end under Robolectric, in two groups. The first writes a note from the
 * notes fragment hosted in MainActivity, styles its text, picks a background colour, adds tasks
 * through task_note, saves, and reopens it from the list. The second attaches an alarm through
 * add_alarm, lets it ring, deletes it, and deletes a note together with its tasks and weekly
 * alarm. Each test gets a fresh instance, so db, the AlarmManager and the saved default zone are
 * per test, and db reads back what the screens wrote. Screens are chained by taking the intent a
 * click started and building that activity from it.
 */
package com.cymevio.mohammedalaazaki.myschool.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cymevio.mohammedalaazaki.myschool.MainActivity;
import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.alarm.add_alarm;
import com.cymevio.mohammedalaazaki.myschool.recevers.PeriodReminderTest;
import com.cymevio.mohammedalaazaki.myschool.sqldbs.sqldb;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class NoteTest {

    final Application app = RuntimeEnvironment.getApplication();
    final sqldb db = new sqldb(app);
    final AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

    ActivityController<MainActivity> main;
    frag_note frag;
    /**
     * Captured when the test instance is built, before PeriodReminderTest.at replaces the default
     * zone, so tearDown can put it back for later tests.
     */
    final TimeZone zone = TimeZone.getDefault();

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /** The notes screen inside MainActivity, as the app hosts it. */
    void openNotes() {
        // is_open is stored as 1 before MainActivity is built, as every test here that builds
        // MainActivity does.
        app.getSharedPreferences("MyPref", 0).edit().putInt("is_open", 1).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        frag = new frag_note();
        main.get().getFragmentManager().beginTransaction().replace(R.id.frame_main, frag).commit();
        // The fragment transaction only runs when the main looper idles; before that frag.rootView
        // is not set.
        ShadowLooper.idleMainLooper();
    }

    /** Starts the activity that the last click asked for. */
    <T extends android.app.Activity> ActivityController<T> next(android.app.Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with both class names if the click started something else, instead of building the
        // wrong screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Returns to the notes list: its onResume reloads the notes. */
    ListView backToNotes() {
        // Pause then resume reruns the host's resume path, which reaches the fragment's onResume.
        main.pause().resume();
        ListView list = frag.rootView.findViewById(R.id.lista_fragnote);
        shadowOf(list).populateItems();
        return list;
    }

    @Test
    public void writesAStyledNoteWithTasksAndReopensIt() {
        // Local time is fixed at Sunday 12:05 so the stored time stamp can be compared below.
        PeriodReminderTest.at(Calendar.SUNDAY, 12, 5);
        openNotes();
        frag.rootView.findViewById(R.id.btn_add_note).performClick();
        ActivityController<add_note> write = next(main.get(), add_note.class);
        add_note a = write.get();
        // no title: the code saves it under no_title
        ((EditText) a.findViewById(R.id.txt_suptitle_note)).setText("sub");
        ((EditText) a.findViewById(R.id.txt_content)).setText("text");

        // Bold plus two size increases in the text dialog; after reopening they read back as BOLD
        // and 24.
        a.findViewById(R.id.img_text_size_note).performClick();
        a.alertDialog_bi.findViewById(R.id.img_bold_text_alert).performClick();
        a.alertDialog_bi.findViewById(R.id.img_zaid_txt_size).performClick();
        a.alertDialog_bi.findViewById(R.id.img_zaid_txt_size).performClick();
        a.alertDialog_bi.findViewById(R.id.txt_save_alert_font_size_bold).performClick();

        a.findViewById(R.id.img_color_note).performClick();
        // txt_cat_alarm_1 in the colour menu opens the picker dialog.
        a.alertDialog_bi.findViewById(R.id.txt_cat_alarm_1).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ArrayList<View> swatches = new ArrayList<>();
        // Each swatch carries its colour as "#AARRGGBB" in its content description, so this
        // collects them in layout order; index 3 is the fourth one found.
        picker.getWindow().getDecorView().findViewsWithText(swatches, "#", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        swatches.get(3).performClick();
        // The colour is read from the swatch itself, so the check below does not depend on which
        // colours the picker builds.
        int colour = ((ColorDrawable) swatches.get(3).getBackground()).getColor();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        a.findViewById(R.id.img_task_note).performClick();
        task_note tasks = next(a, task_note.class).get();
        for (String name : new String[]{"t1", "t2", "t3"}) {
            ((EditText) tasks.findViewById(R.id.txt_name_task_note)).setText(name);
            tasks.findViewById(R.id.img_add_task_note).performClick();
        }
        // Closing task_note and cycling the writer through pause and resume brings the three tasks
        // into list_task_note before index 1 is checked.
        tasks.finish();
        write.pause().resume();
        ((CheckBox) a.list_task_note.getAdapter().getView(1, null, a.list_task_note)
                .findViewById(R.id.check_task_note)).performClick();
        // Saving finishes add_note instead of leaving it open.
        a.findViewById(R.id.img_save_note).performClick();
        assertTrue(a.isFinishing());

        ListView list = backToNotes();
        assertEquals(1, list.getCount());
        Calendar today = Calendar.getInstance();
        // Day and month are unpadded and the month is made 1-based, as the list prints it.
        String date = today.get(Calendar.DAY_OF_MONTH) + "/" + (today.get(Calendar.MONTH) + 1) + "/" + today.get(Calendar.YEAR);
        String time = ((TextView) list.getChildAt(0).findViewById(R.id.time_note)).getText().toString();
        // 12:05 carries the masa label, so noon counts as afternoon.
        assertTrue(time.startsWith("12:05 " + app.getString(R.string.masa)));
        assertTrue(time.endsWith(" , " + date));
        list.performItemClick(list.getChildAt(0), 0, 0);
        add_note b = next(main.get(), add_note.class).get();
        assertEquals(b.getString(R.string.no_title), b.txt_title.getText().toString());
        assertEquals("sub", b.txt_suptitle_note.getText().toString());
        assertEquals("text", b.txt_content.getText().toString());
        assertEquals(24f, b.txt_content.getTextSize(), 0.01f);
        assertEquals(Typeface.BOLD, b.txt_content.getTypeface().getStyle());
        assertEquals(colour, ((ColorDrawable) b.txt_content.getBackground()).getColor());
        assertEquals(3, b.list_task_note.getCount());
        for (int i = 0; i < 3; i++) {
            CheckBox c = b.list_task_note.getAdapter().getView(i, null, b.list_task_note).findViewById(R.id.check_task_note);
            // Only t2 at index 1, the task checked before saving, stays checked.
            assertEquals(i == 1, c.isChecked());
        }
    }

    /** A saved note 1, "Exam", opened in add_note. */
    add_note openSavedNote() {
        // Note 1, titled Exam, is stored straight in the database; is_save 1 with id 1 opens it as
        // an existing note.
        db.insert_note(1, "Exam", "", "", "c", 0, 0, 0, 18, Color.BLACK, -197380, -1, "");
        return Robolectric.buildActivity(add_note.class, new Intent(app, add_note.class)
                .putExtra("id", 1).putExtra("is_save", 1)).setup().get();
    }

    /** Adds an alarm to the note through add_alarm, weekly on row [day] of its days if day >= 0. */
    int addAlarm(add_note a, int day) {
        a.findViewById(R.id.img_alarm_note).performClick();
        // The alarm screen is started for a result; its intent is kept so the result can be
        // returned under the same request.
        Intent in = shadowOf(a).getNextStartedActivityForResult().intent;
        add_alarm add = Robolectric.buildActivity(add_alarm.class, in).setup().get();
        // A day-row click makes the alarm weekly; a day of −1 leaves every day unselected.
        if (day >= 0) ((ViewGroup) add.findViewById(R.id.lin_weeks_add_alarm)).getChildAt(day).performClick();
        add.findViewById(R.id.btn_save_add_alarm).performClick();
        // Hands add_alarm's result code and data back to add_note as if the alarm screen had
        // closed.
        shadowOf(a).receiveResult(in, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        int alarm = a.array_notes_full.get(0).getId_alarm_note();
        // −1 as the note's alarm id means no alarm, so a linked alarm must differ from it and must
        // also be saved in the database.
        assertNotEquals(-1, alarm);
        assertEquals(alarm, db.select_note_full(1).get(0).getId_alarm_note());
        return alarm;
    }

    /**
     * Presses the positive button of the most recent support-library dialog, then runs what the
     * press posts.
     */
    void confirm() {
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void noteAlarmRingsWithTheNoteTitleAndUnlinks() throws Exception {
        addAlarm(openSavedNote(), -1);
        // Sends the scheduled PendingIntent as the AlarmManager would, then idles so its receiver
        // runs.
        shadowOf(am).getNextScheduledAlarm().operation.send();
        ShadowLooper.idleMainLooper();
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        // The notification title is the alarm_note string followed by the note title.
        assertEquals(app.getString(R.string.alarm_note) + "Exam", n.extras.getString(Notification.EXTRA_TITLE));
        // Once the alarm has rung, the note's alarm id is back to −1.
        assertEquals(-1, db.select_note_full(1).get(0).getId_alarm_note());
    }

    @Test
    public void deletingTheNoteAlarmCancelsAndUnlinksIt() {
        add_note a = openSavedNote();
        int alarm = addAlarm(a, -1);
        a.findViewById(R.id.img_alarm_note).performClick();
        // In the alarm menu, txt_cat_alarm_2 asks to delete the alarm, and confirm accepts.
        a.alertDialog_bi.findViewById(R.id.txt_cat_alarm_2).performClick();
        confirm();
        assertEquals(-1, db.select_note_full(1).get(0).getId_alarm_note());
        assertTrue(db.select_alarms_byid(alarm).isEmpty());
        // The deletion also removes the database row and cancels the pending alarm.
        assertTrue(shadowOf(am).getScheduledAlarms().isEmpty());
    }

    @Test
    public void deletingANoteFromTheListRemovesItsTasksAndItsWeeklyAlarm() {
        // Two tasks for note 1, one checked; deleting the note must remove both.
        db.insert_task_note(1, "t1", 0, 1);
        db.insert_task_note(2, "t2", 1, 1);
        // Day row 2 makes this alarm weekly, so it has day rows that must be deleted.
        int alarm = addAlarm(openSavedNote(), 2);
        // The notes screen is opened after the alarm is added, so the list row shows the alarm
        // time.
        openNotes();
        View row = backToNotes().getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.lin_time_alarm_note).getVisibility());
        row.findViewById(R.id.img_del).performClick();
        confirm();
        assertTrue(db.select_note().isEmpty());
        assertTrue(db.select_task_note(1).isEmpty());
        assertTrue(db.select_alarms_byid(alarm).isEmpty());
        // The alarm, its weekly days and the scheduled PendingIntent all go with the note.
        assertTrue(db.select_alarm_day(alarm).isEmpty());
        assertTrue(shadowOf(am).getScheduledAlarms().isEmpty());
    }
}
