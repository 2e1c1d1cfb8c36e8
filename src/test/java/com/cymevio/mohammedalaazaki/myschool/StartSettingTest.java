/*
 * Walks the start_setting wizard that MainActivity opens on a fresh install, page by page with the
 * right and left buttons, and checks what each page stores. The first test follows the whole flow
 * from MainActivity through the wizard and back, reading sqldb and MyPref at the end. The second
 * checks that an empty name is refused, that renaming keeps the id and that toggling a day twice
 * undoes it. The helpers all act on the activity field.
 */
package com.cymevio.mohammedalaazaki.myschool;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.cymevio.mohammedalaazaki.myschool.jawal.add_mada_adapter;
import com.cymevio.mohammedalaazaki.myschool.sqldbs.sqldb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartSettingTest {

    /**
     * Each test sets this field before any helper runs, and every helper reads the activity from
     * it.
     */
    private start_setting activity;

    @Test
    public void setupWizardSavesChoicesAndRelaunchesIntoMainActivity() {
        // A fresh install has no is_open preference, so MainActivity starts start_setting and
        // finishes itself.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(start_setting.class.getName(), next.getComponent().getClassName());
        assertTrue(first.isFinishing());

        activity = Robolectric.buildActivity(start_setting.class, next).setup().get();
        // The pages come in this order: period count, days off, subjects. Position 2 gives 3
        // periods, and position 6 (Friday) is stored at otla index 5.
        tapRow(R.id.list_setting_s_1, 2, R.id.lin_all);              // 3 periods
        activity.findViewById(R.id.start_setting_txt_right).performClick();
        tapRow(R.id.list_setting_s_2, 6, R.id.lin_row_weeks);        // Friday off
        activity.findViewById(R.id.start_setting_txt_right).performClick();
        // Going back a page and forward again must keep the choices already made, as the stored
        // values below confirm.
        activity.findViewById(R.id.start_setting_txt_left).performClick();   // back and forth
        activity.findViewById(R.id.start_setting_txt_right).performClick();

        addSubject("رياضيات", "أحمد", "");
        addSubject("فيزياء", "", "قاعة 2");
        addSubject("كيمياء", "", "");
        // Deletes the third subject, كيمياء, so the two remaining names come back in the order
        // they were added.
        popupChoice(2, R.id.delete_add_mada);
        activity.findViewById(R.id.start_setting_txt_right).performClick();

        sqldb db = new sqldb(activity);
        ArrayList<String> names = new ArrayList<>();
        for (add_mada_adapter mada : db.select_mada()) {
            names.add(mada.getName_mada());
        }
        assertEquals(Arrays.asList("رياضيات", "فيزياء"), names);
        // Alpha 255 means the colour picked in addSubject is stored fully opaque.
        assertEquals(255, Color.alpha(Integer.parseInt(db.select_mada().get(0).getBackcolor())));
        assertEquals(3, (int) db.select_count_column_jadwal());
        assertEquals(Arrays.asList(0, 0, 0, 0, 0, 1, 0), db.select_otla());
        // is_open at 1 is what keeps the relaunched MainActivity below from forwarding to the
        // wizard again.
        assertEquals(1, activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt("is_open", 0));

        Intent relaunch = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, relaunch).setup().get();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(main.findViewById(R.id.row_sebet) != null && !main.isFinishing());
    }

    @Test
    public void emptyNameIsRefusedEditKeepsIdAndDayToggledTwiceStaysWorking() {
        activity = Robolectric.buildActivity(start_setting.class).setup().get();
        activity.findViewById(R.id.start_setting_txt_right).performClick();
        tapRow(R.id.list_setting_s_2, 0, R.id.lin_row_weeks);
        // Two taps on row 0 (Saturday) set its flag, at weeks index 6, and then put it back to 0.
        tapRow(R.id.list_setting_s_2, 0, R.id.lin_row_weeks);
        assertEquals(0, (int) activity.weeks.get(6));
        activity.findViewById(R.id.start_setting_txt_right).performClick();

        activity.findViewById(R.id.start_setting_txt_center).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Saving with an empty name shows the toast and adds nothing to the list. Close then
        // dismisses the dialog.
        dialog.findViewById(R.id.txt_save_alert).performClick();
        assertEquals(activity.getString(R.string.plaese_enter_mada), ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.add_mada_adapters.size());
        dialog.findViewById(R.id.txt_close_alert).performClick();

        addSubject("تاريخ", "", "");
        int id = activity.add_mada_adapters.get(0).getId();
        // Edit opens the same dialog prefilled with the current name. Saving replaces that entry
        // in place, so the id and a list size of one are kept.
        popupChoice(0, R.id.update_ad_mada);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("تاريخ", ((EditText) dialog.findViewById(R.id.txt__name_mada_alert)).getText().toString());
        ((EditText) dialog.findViewById(R.id.txt__name_mada_alert)).setText("جغرافيا");
        dialog.findViewById(R.id.txt_save_alert).performClick();
        assertEquals(1, activity.add_mada_adapters.size());
        assertEquals(id, activity.add_mada_adapters.get(0).getId());
        assertEquals("جغرافيا", activity.add_mada_adapters.get(0).getName_mada());
    }

    /** Adds a subject through the add dialog, picking its colour with the colour picker. */
    private void addSubject(String name, String teacher, String room) {
        activity.findViewById(R.id.start_setting_txt_center).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txt__name_mada_alert)).setText(name);
        ((EditText) dialog.findViewById(R.id.txt__name_ostadh_alert)).setText(teacher);
        ((EditText) dialog.findViewById(R.id.txt__name_ka3a_alert)).setText(room);
        dialog.findViewById(R.id.lin_color_alert).performClick();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Child 2 of the picker's view holds the swatches. The fifth swatch is tapped, then OK,
        // and idling lets the chosen colour reach the add dialog before save.
        ViewGroup swatches = (ViewGroup) ((ViewGroup) shadowOf(picker).getView()).getChildAt(2);
        swatches.getChildAt(4).performClick();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        dialog.findViewById(R.id.txt_save_alert).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps a row of the subjects list and calls the popup listener for itemId. These tests pass
     * update_ad_mada or delete_add_mada.
     */
    private void popupChoice(int position, int itemId) {
        tapRow(R.id.list_setting_s_3, position, R.id.lin_all_row_mada);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    private void tapRow(int listId, int position, int clickableId) {
        ListView list = activity.findViewById(listId);
        // getView with no convertView builds a fresh row from the adapter, so the click reaches
        // the adapter's own listener without the list being laid out. Idling then runs any work
        // posted by the click.
        View row = list.getAdapter().getView(position, null, list);
        row.findViewById(clickableId).performClick();
        ShadowLooper.idleMainLooper();
    }
}
