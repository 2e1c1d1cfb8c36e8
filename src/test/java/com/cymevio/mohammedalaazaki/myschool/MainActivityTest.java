/*
 * Drives MainActivity and the screens it opens against the real sqldb database, with Robolectric
 * supplying views, dialogs, popup menus and the main looper. setUp marks the app as already opened
 * and seeds three subjects with ids 1 to 3. Each test taps through the UI with the static helpers,
 * then checks both the visible cells and the stored rows. cells() reads the rows back as
 * "row,period,subject" strings.
 */
package com.cymevio.mohammedalaazaki.myschool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.cymevio.mohammedalaazaki.myschool.alarm.frag_alarm;
import com.cymevio.mohammedalaazaki.myschool.jawal.add_mada;
import com.cymevio.mohammedalaazaki.myschool.jawal.add_mada_adapter;
import com.cymevio.mohammedalaazaki.myschool.jawal.se_data_jadwal;
import com.cymevio.mohammedalaazaki.myschool.maw3d_alderasa.frag_maw3d_alderasa;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.frag_hesabat;
import com.cymevio.mohammedalaazaki.myschool.note.frag_note;
import com.cymevio.mohammedalaazaki.myschool.setting.list_time_setting_start_hesa;
import com.cymevio.mohammedalaazaki.myschool.setting.start_end_alarm;
import com.cymevio.mohammedalaazaki.myschool.sqldbs.sqldb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    sqldb db;

    @Before
    public void setUp() {
        // With is_open at 1, MainActivity stays open instead of handing over to start_setting.
        // commit() writes the value synchronously, before any activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0).edit().putInt("is_open", 1).commit();
        // Robolectric gives each test a fresh application and file system, so these three subjects
        // are the only ones at the start of every test.
        db = new sqldb(RuntimeEnvironment.getApplication());
        // The last argument is the subject's colour as a decimal int string. The first test later
        // expects a cell of subject 3 to have exactly -16711936 as its background colour.
        db.insert_mada(1, "رياضيات", "", "", "-16776961");
        db.insert_mada(2, "علوم", "", "", "-65536");
        db.insert_mada(3, "لغة", "", "", "-16711936");
    }

    /**
     * Each call builds a new activity that reads the database afresh, which is how the tests check
     * what survives a relaunch.
     */
    MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a cell and picks the dialog's item: a subject, or after them "empty the cell". */
    public static void pick(Activity a, int cell, int item) {
        // The click opens the cell's alert dialog, which lists the seeded subjects in order: item
        // 0 is id 1, item 1 is id 2, item 2 is id 3, and item 3 empties the cell.
        a.findViewById(cell).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * A set, so the order in which sqldb returns the rows does not matter to the comparisons.
     */
    Set<String> cells() {
        Set<String> ret = new HashSet<>();
        for (se_data_jadwal d : db.select_data_jadwal()) {
            ret.add(d.getNum_row() + "," + d.getNum_txt() + "," + d.getId_mada());
        }
        return ret;
    }

    @Test
    public void fillsCellsAndMultiAddsThenFindsThemAfterRelaunch() {
        MainActivity a = main();
        // Item 0 puts subject 1 in Sunday period 0 and item 1 puts subject 2 in Sunday period 1.
        // Picking item 1 again on the first cell replaces subject 1 with 2 rather than adding a
        // second row, as the expected set shows with only one "1,0,…" entry.
        pick(a, R.id.t_ahad_1, 0);
        pick(a, R.id.t_ahad_2, 1);
        pick(a, R.id.t_ahad_1, 1); // a filled cell takes the new subject in place
        assertEquals("علوم", text(a, R.id.t_ahad_1));

        // The first tap on itmultiadd asks for a subject (item 2, id 3). Each cell tapped after
        // that gets this subject, and the second tap ends the mode.
        a.findViewById(R.id.itmultiadd).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        a.findViewById(R.id.t_sebet_1).performClick();
        a.findViewById(R.id.t_ethnain_3).performClick();
        a.findViewById(R.id.t_joma_7).performClick();
        a.findViewById(R.id.itmultiadd).performClick();

        // row 0 = Saturday .. 6 = Friday, period index 0..9
        Set<String> expected = new HashSet<>();
        // t_sebet_1 is row 0 period 0, t_ethnain_3 is row 2 period 2 and t_joma_7 is row 6 period
        // 6. The id suffix is the period index plus one.
        for (String s : new String[]{"1,0,2", "1,1,2", "0,0,3", "2,2,3", "6,6,3"}) expected.add(s);
        assertEquals(expected, cells());

        MainActivity b = main();
        assertEquals("علوم", text(b, R.id.t_ahad_2));
        assertEquals("لغة", text(b, R.id.t_sebet_1));
        assertEquals("لغة", text(b, R.id.t_joma_7));
        // The background must be a ColorDrawable whose colour equals the int stored for subject 3
        // in setUp.
        assertEquals(-16711936, ((ColorDrawable) b.findViewById(R.id.t_joma_7).getBackground()).getColor());
        assertEquals("", text(b, R.id.t_ahad_3));
    }

    @Test
    public void emptyingACellRemovesIt() {
        // insert_data_jadwal takes the subject id, the period and the row, in that order. (1, 0,
        // 1) becomes cell "1,0,1", which is Sunday period 0 showing subject 1.
        db.insert_data_jadwal(1, 0, 1);
        MainActivity a = main();
        assertEquals("رياضيات", text(a, R.id.t_ahad_1));
        pick(a, R.id.t_ahad_1, 3);
        assertEquals("", text(a, R.id.t_ahad_1));
        assertTrue(db.select_data_jadwal().isEmpty());
    }

    /**
     * On these settings screens a back press raises a confirm dialog. The positive button saves,
     * and idling the main looper runs the posted work, such as starting MainActivity, which the
     * days-off test checks.
     */
    public static void confirm(Activity a) {
        a.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * from_where chooses the list the screen shows. The menu test opens it with 0 from
     * menu_tanbih, 1 from menu_count and 2 from menu_otla.
     */
    static list_time_setting_start_hesa setting(int from_where) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), list_time_setting_start_hesa.class)
                .putExtra("from_where", from_where).putExtra("title_bat", "t");
        return Robolectric.buildActivity(list_time_setting_start_hesa.class, in).setup().get();
    }

    /**
     * populateItems makes the ListView create its row views, so getChildAt returns a row without a
     * real layout pass.
     */
    public static View row(Activity a, int position, int id) {
        ListView list = a.findViewById(R.id.list_setting);
        shadowOf(list).populateItems();
        return list.getChildAt(position).findViewById(id);
    }

    @Test
    public void daysOffAndPeriodCountHideRowsAndColumns() {
        // These are Saturday period 0, Sunday period 0 and Sunday period 5, all with subject 1.
        // Only the middle one lies inside both new limits.
        db.insert_data_jadwal(1, 0, 0);
        db.insert_data_jadwal(1, 0, 1);
        db.insert_data_jadwal(1, 5, 1);

        list_time_setting_start_hesa days = setting(2);
        // List row 0 (Saturday) is stored at otla index 6, as the check below shows. In
        // StartSettingTest, row 6 (Friday) lands at index 5. Positions and stored indices are
        // therefore offset by one, with wrap-around.
        row(days, 0, R.id.lin_row_weeks).performClick(); // Saturday off
        confirm(days);
        assertEquals(MainActivity.class.getName(), shadowOf(days).getNextStartedActivity().getComponent().getClassName());
        list_time_setting_start_hesa count = setting(1);
        // Row 4 chooses 5 periods (position plus one). Saving drops the period 5 cell, and the
        // day-off change dropped the Saturday cell, leaving only "1,0,1".
        row(count, 4, R.id.lin_all).performClick(); // 5 periods
        confirm(count);

        assertEquals(1, (int) db.select_otla().get(6));
        assertEquals(5, (int) db.select_count_column_jadwal());
        Set<String> expected = new HashSet<>();
        expected.add("1,0,1");
        assertEquals(expected, cells());

        MainActivity a = main();
        // A day that is off and periods beyond the count are GONE rather than INVISIBLE, so they
        // take no space in the table.
        assertEquals(View.GONE, a.findViewById(R.id.row_sebet).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.row_ahad).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.t_ahad_5).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.t_ahad_6).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.col_time_6).getVisibility());
    }

    /**
     * Calls the popup's item listener directly with the item found by id, instead of clicking a
     * displayed menu.
     */
    static void menu(PopupMenu popup, int id) {
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
    }

    /**
     * Types the name into the latest alert dialog and presses save. It returns the dialog so the
     * caller can check whether it stayed open.
     */
    static AlertDialog save_mada(String name) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) d.findViewById(R.id.txt__name_mada_alert)).setText(name);
        d.findViewById(R.id.txt_save_alert).performClick();
        return d;
    }

    @Test
    public void subjectsAddRenameDeleteWithTheirCells() {
        db.insert_data_jadwal(2, 0, 1);
        db.insert_data_jadwal(1, 1, 1);
        add_mada m = Robolectric.buildActivity(add_mada.class).setup().get();
        m.findViewById(R.id.float_btn_add_mada).performClick();
        // An empty name keeps the dialog showing and raises the please-enter toast. No subject is
        // stored, as the final count of 3 shows.
        assertTrue(save_mada("").isShowing());
        assertEquals(m.getString(R.string.plaese_enter_mada), ShadowToast.getTextOfLatestToast());
        save_mada("تاريخ");

        ListView list = m.findViewById(R.id.lista_add_mada);
        shadowOf(list).populateItems();
        // Position 0 is subject 1, renamed in place to جبر. Position 1 is subject 2, deleted after
        // a confirm dialog that, unlike the others, is a support-library AlertDialog.
        list.getChildAt(0).findViewById(R.id.lin_all_row_mada).performClick();
        menu(ShadowPopupMenu.getLatestPopupMenu(), R.id.update_ad_mada);
        save_mada("جبر");
        list.getChildAt(1).findViewById(R.id.lin_all_row_mada).performClick();
        menu(ShadowPopupMenu.getLatestPopupMenu(), R.id.delete_add_mada);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // Ids 1, 3 and 4 remain, and the subject added here took id 4. The Sunday period 0 cell of
        // subject 2 went with it, while subject 1's cell stayed.
        ArrayList<add_mada_adapter> mawad = db.select_mada();
        assertEquals(3, mawad.size());
        assertEquals("جبر", mawad.get(0).getName_mada());
        assertEquals(1, mawad.get(0).getId());
        assertEquals(4, mawad.get(2).getId());
        Set<String> expected = new HashSet<>();
        expected.add("1,1,1");
        assertEquals(expected, cells());
    }

    @Test
    public void settingsAndHelpEntriesOpenAndRefreshOnReturn() {
        MainActivity a = main();
        // Each entry is a menu id, the expected activity and the expected from_where. -1 means the
        // extra is absent, and only then may title_bat be missing.
        Object[][] entries = {{R.id.menu_mada, add_mada.class, -1}, {R.id.menu_times, start_end_alarm.class, -1},
                {R.id.menu_tanbih, list_time_setting_start_hesa.class, 0}, {R.id.menu_count, list_time_setting_start_hesa.class, 1},
                {R.id.menu_otla, list_time_setting_start_hesa.class, 2}};
        for (Object[] e : entries) {
            assertTrue(shadowOf(a).clickMenuItem((Integer) e[0]));
            Intent in = shadowOf(a).getNextStartedActivityForResult().intent;
            assertEquals(((Class<?>) e[1]).getName(), in.getComponent().getClassName());
            assertEquals((int) (Integer) e[2], in.getIntExtra("from_where", -1));
            assertTrue(e[2].equals(-1) || in.getStringExtra("title_bat") != null);
            // Building each opened screen with its own intent checks that the screen starts from
            // exactly what MainActivity sent.
            Robolectric.buildActivity(((Class<?>) e[1]).asSubclass(Activity.class), in).setup();
        }
        int[] sections = {R.id.help_add_mada, R.id.help_select_mada, R.id.help_change_time_start_end, R.id.help_change_otla,
                R.id.help_change_count_hesas, R.id.help_write_note, R.id.help_add_alarm, R.id.help_multi_add,
                R.id.help_taksim_alwakt, R.id.help_active_before_hesa, R.id.helps};
        Intent in = null;
        // Help has 11 items. Item i sends id i, and in_help must then show sections[i].
        for (int i = 0; i < 11; i++) {
            shadowOf(a).clickMenuItem(R.id.menu_help);
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
            in = shadowOf(a).getNextStartedActivityForResult().intent;
            assertEquals(i, in.getIntExtra("id", -1));
            in_help h = Robolectric.buildActivity(in_help.class, in).setup().get();
            assertEquals(View.VISIBLE, h.findViewById(sections[i]).getVisibility());
        }

        // The row is written without the activity knowing. Receiving a result for the last
        // request, even code 0 (RESULT_CANCELED), makes MainActivity reload, so the cell shows
        // without a relaunch.
        db.insert_data_jadwal(1, 0, 1);
        shadowOf(a).receiveResult(in, 0, null);
        assertEquals("رياضيات", text(a, R.id.t_ahad_1));

        // menu_clear asks for confirmation. After the positive button and the posted work run,
        // both the stored table and the screen are empty.
        shadowOf(a).clickMenuItem(R.id.menu_clear);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(db.select_data_jadwal().isEmpty());
        assertEquals("", text(a, R.id.t_ahad_1));
    }

    @Test
    public void navigationSwitchesBetweenTheTimetableAndTheFragments() {
        MainActivity a = main();
        Object[][] navs = {{R.id.nav_alarm, frag_alarm.class, R.string.alarm_for_setting}, {R.id.nav_note, frag_note.class, R.string.note},
                {R.id.nav_maw3d, frag_maw3d_alderasa.class, R.string.taksim_wakit},
                {R.id.nav_hesabat, frag_hesabat.class, R.string.mosaid_deasa}};
        // After each fragment the test returns to the timetable, so every fragment is reached from
        // the timetable state and the timetable's restore is checked four times.
        for (Object[] nav : navs) {
            a.findViewById((Integer) nav[0]).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(nav[1], a.getFragmentManager().findFragmentById(R.id.frame_main).getClass());
            assertEquals(a.getString((Integer) nav[2]), text(a, R.id.ittexttitle));
            // While a fragment shows, multi-add is INVISIBLE and the timetable scroll is GONE.
            // Returning removes the fragment from frame_main and shows the scroll and the rotate
            // button again.
            assertEquals(View.INVISIBLE, a.findViewById(R.id.itmultiadd).getVisibility());
            assertEquals(View.GONE, a.findViewById(R.id.scroll_jadwal).getVisibility());

            a.findViewById(R.id.nav_jadwal).performClick();
            ShadowLooper.idleMainLooper();
            assertNull(a.getFragmentManager().findFragmentById(R.id.frame_main));
            assertEquals(a.getString(R.string.title_jadwal), text(a, R.id.ittexttitle));
            assertEquals(View.VISIBLE, a.findViewById(R.id.itrotates).getVisibility());
            assertEquals(View.VISIBLE, a.findViewById(R.id.scroll_jadwal).getVisibility());
        }
        a.findViewById(R.id.itrotates).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
    }
}
