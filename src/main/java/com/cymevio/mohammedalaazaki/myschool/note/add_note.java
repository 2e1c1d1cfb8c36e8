/*
 * Edits one note. It either creates a new default row or loads an existing one, as chosen by the
 * "is_save" extra, and fills the title, subtitle and content fields from it. Formatting state
 * (bold flag, text size, text colour, background) lives in activity fields. The formatting dialogs
 * change those fields, and every save path writes them. The note's checklist sits in
 * array_task_notes: the inner adapter shows it, onResume reloads it, and task_note swaps it with
 * the content view. Save and Back delete an empty note, close without writing when nothing
 * changed, or write every field with a formatted timestamp through sqldb. Both paths assume
 * array_notes_full holds an entry at index 0.
 */
package com.cymevio.mohammedalaazaki.myschool.note;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.alarm.add_alarm;
import com.cymevio.mohammedalaazaki.myschool.alarm.alarm_array;
import com.cymevio.mohammedalaazaki.myschool.recevers.recever_alarm;
import com.cymevio.mohammedalaazaki.myschool.sqldbs.sqldb;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Calendar;

public class add_note extends AppCompatActivity {

    /**
     * The three editable text fields. Their current text is compared against the snapshot in
     * array_notes_full to decide whether a save is needed.
     */
    EditText txt_title,txt_suptitle_note,txt_content;
    ListView list_task_note;
    /**
     * The launching intent, kept so that the two setup methods can read its "id" extra after
     * onCreate has read "is_save".
     */
    Intent intent;
    /**
     * Reassigned to a fresh Calendar.getInstance() each time a note is written, so the stored
     * timestamp is the moment of saving.
     */
    Calendar calendar;
    /**
     * The checklist rows for this note. onResume and the update setup replace the whole list
     * reference, and the adapter reads this field on every call, so replacing it and calling
     * notifyDataSetChanged is enough to redraw.
     */
    ArrayList<array_task_note> array_task_notes = new ArrayList<>();

    list_adapter list_adapter;
    /**
     * Every read and write of notes, tasks and alarms in this activity goes through this one
     * database helper instance.
     */
    sqldb sqldb ;
    /**
     * id is the note's key, passed to every sqldb call. issave is 0 for a note being created and
     * non-zero for a stored one; it picks the setup path and the branches taken in save_note and
     * onBackPressed.
     */
    int id,issave ;

    /**
     * One shared handle for whichever custom menu dialog was created last (alarm menu, colour menu
     * or text size). Each create overwrites it, so every dismiss through it closes the most
     * recently built dialog.
     */
    AlertDialog alertDialog_bi;

    /**
     * Defaults for a new note: size 18 (setTextSize with one argument uses scaled pixels), black
     * text, not bold (0), and the same background value that onCreate paints on lin_all. The
     * update path overwrites all four from the stored row.
     */
    int background = -197380 ,textsize =18, txtcolor = Color.BLACK ,isbold = 0;
    /**
     * A one-entry snapshot of the stored note. Entry 0 is the baseline for change detection and
     * carries the linked alarm id, where -1 means no alarm.
     */
    ArrayList<array_note_full> array_notes_full = new ArrayList<>();
    TextView txt_vis_1 , txt_vis_2;
    /**
     * True while the content text is showing and false while the task list is; task_note flips it
     * before starting its animations.
     */
    boolean  note_vis = true;

    /**
     * Replaced by a new instance every time ads_vedio runs.
     */
    private InterstitialAd interstitialAd;
    /**
     * Both setup branches create and attach list_adapter. onResume, which runs right after
     * onCreate, calls notifyDataSetChanged on it, so it must exist by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or those lookups return null.
        setContentView(R.layout.activity_add_note);
        list_task_note = findViewById(R.id.list_task_note);
        txt_title = findViewById(R.id.txt_title);
        txt_suptitle_note = findViewById(R.id.txt_suptitle_note);
        txt_content = findViewById(R.id.txt_content);
        // The root layout gets the same colour value that the background field starts with, so a
        // new note's content area and the page match.
        findViewById(R.id.lin_all).setBackgroundColor(-197380);
        txt_vis_1 = findViewById(R.id.txt_vis_1);
        txt_vis_2 = findViewById(R.id.txt_vis_2);

        //يمر على الاصدارات اللي تحت اللليبوب ويسوي توبار يطلع من القائمة ورا
        set_below_lilpop();
        // بدء قاعدة البيانات
        sqldb = new sqldb(this);
        // قبل ما نبدا لازم نتاكد بان المستخدم اضغط على زر الاضافة ولا على احدى الملاحظات
        intent = getIntent();
        // نخزن الرقم بالمتغير ونتحقق منه اذا صفر فهو جديد اما اذا اكبر من صفر فهذا معناه انه سابق محفوظ
        issave = intent.getExtras().getInt("is_save");
        // 0 makes a new note with an id one above the passed value; any other value loads the note
        // with exactly the passed id.
        if (issave == 0){
            set_defult_date_add();
        }else {
            set_defult_date_update();
        }


    }

    /**
     * Builds a fresh interstitial request and shows the ad from the load callback. Every caller
     * runs finish() right after this returns.
     */
    public void show_ads() {
        ads_vedio();
        // The listener is attached after loadAd has started the request; the Mobile Ads load
        // result arrives later through this listener, so it is still received.
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public  void onAdLoaded(){
                super.onAdLoaded();
                // An interstitial can only be shown after it has loaded, which is why show() is
                // called from onAdLoaded rather than right after loadAd.
                interstitialAd.show();
            }
        });
    }
    /**
     * Initializes the Mobile Ads SDK with the app id and starts loading an interstitial for the
     * given unit id. It shows nothing by itself; show_ads adds the listener that does.
     */
    public void ads_vedio(){
        //  إعلانات
        MobileAds.initialize(add_note.this,"ca-app-pub-0000000000000000~0000000000");

        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd = new InterstitialAd(add_note.this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(adRequest);

    }
    //يمر على الاصدارات اللي تحت اللليبوب ويسوي توبار يطلع من القائمة ورا
    public void set_below_lilpop(){
        // Below Lollipop the toolbar strip gets a drawable background; on Lollipop and later the
        // layout's own background is kept.
        if(Build.VERSION.SDK_INT< Build.VERSION_CODES.LOLLIPOP){
            findViewById(R.id.lin_tools_note).setBackgroundResource(R.drawable.boreder);
        }
    }

    // دالة تنبيهات الملاحظات
    public void set_alarm_note_base(View view) {
        //نتحقق هل هي ملاحظة جديدة ولسه ما حفظناها
        if(issave == 0){
            // فاذا هي ملاحظة جديدة سوف نطلب منه حفظها
            new AlertDialog.Builder(add_note.this)
                    .setMessage(R.string.please_save_note_and_cont)
                    .setIcon(R.drawable.ic_info_outline_red_24dp)
                    .setPositiveButton(R.string.cancel,null)
                    .show();
        }else {
            // Runs only for a stored note. Every array_notes_full.get(0) and database call below
            // is inside this try, so an empty snapshot or any exception ends the click silently in
            // the empty catch at the end.
            try {
                // لو كان متخزن معه عرف المنبه فهذا معناه انه تم تضبيط منبه ودور نعدله
                if (array_notes_full.get(0).getId_alarm_note() != -1){

                    // تخصيص مربع نص
                    AlertDialog.Builder builder_alarm = new AlertDialog.Builder(add_note.this);
                    // Reuses the four-option alarm menu layout as a two-option menu: update the
                    // linked alarm, or delete it.
                    View layout_alarm = getLayoutInflater().inflate(R.layout.alert_add_alarm,null);

                    final TextView txt_pos_alarm_add_alarm_1 = layout_alarm.findViewById(R.id.txt_cat_alarm_1);
                    final TextView txt_pos_alarm_add_alarm_2 = layout_alarm.findViewById(R.id.txt_cat_alarm_2);
                    final TextView txt_pos_alarm_add_alarm_3 = layout_alarm.findViewById(R.id.txt_cat_alarm_3);
                    final TextView txt_pos_alarm_add_alarm_4 = layout_alarm.findViewById(R.id.txt_cat_alarm_4);
                    TextView txt_close_alert_add_alarm = layout_alarm.findViewById(R.id.txt_close_alert_add_alarm);
                    // ضبط التفاصيل
                    txt_pos_alarm_add_alarm_4.setVisibility(View.GONE);
                    // Hides options 3 and 4 and their two divider views, leaving only the first
                    // two options and the close control.
                    txt_pos_alarm_add_alarm_3.setVisibility(View.GONE);
                    layout_alarm.findViewById(R.id.view_alert_add_alarm_5).setVisibility(View.GONE);
                    layout_alarm.findViewById(R.id.view_alert_add_alarm_4).setVisibility(View.GONE);
                    // Relabels the two remaining options, since the layout's own texts belong to
                    // the alarm screen.
                    txt_pos_alarm_add_alarm_1.setText(R.string.update_alarm);
                    txt_pos_alarm_add_alarm_2.setText(R.string.delete_alarm);


                    // اذا تبي تحدث المنبه
                    txt_pos_alarm_add_alarm_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // If select_alarms_byid returns no rows, array_alarm.get(0) throws
                            // IndexOutOfBoundsException and the catch below starts a fresh alarm
                            // instead.
                            try {
                                //نجلب المنبه المطلوب
                                final ArrayList<alarm_array> array_alarm = sqldb
                                        .select_alarms_byid(array_notes_full.get(0).getId_alarm_note());
                                // نذهب لصفحة اضافة تنبيه بارسال كلة الم2لومات اللازمة

                                Intent alarm_intent = new Intent(add_note.this, add_alarm.class);
                                // Copies every stored column of the linked alarm into extras, so
                                // add_alarm opens prefilled. "req" is the alarm's own id, which
                                // the delete path also uses as the PendingIntent request code and
                                // the notification id.
                                alarm_intent.putExtra("req", array_alarm.get(0).getId());
                                alarm_intent.putExtra("title", array_alarm.get(0).getName());
                                alarm_intent.putExtra("date_day", array_alarm.get(0).getDate_day());
                                alarm_intent.putExtra("date_mounth", array_alarm.get(0).getDate_mounth());
                                alarm_intent.putExtra("date_year", array_alarm.get(0).getDate_year());

                                alarm_intent.putExtra("time_hour", array_alarm.get(0).getTime_hour());
                                alarm_intent.putExtra("time_min", array_alarm.get(0).getTime_min());

                                alarm_intent.putExtra("song", array_alarm.get(0).getSong());
                                alarm_intent.putExtra("soonez", array_alarm.get(0).getSnooze());

                                alarm_intent.putExtra("repeat", array_alarm.get(0).getRepeat_song());
                                alarm_intent.putExtra("isrepeat", array_alarm.get(0).getIs_repeat_day());

                                alarm_intent.putExtra("song_pos", array_alarm.get(0).getSong_pos());
                                // 1 معناه تجميع لتحديث وليس اضافة
                                alarm_intent.putExtra("for_where", 1);
                                // note_id and cat 5 are sent on every path that opens add_alarm
                                // from this screen, together with for_where.
                                alarm_intent.putExtra("note_id",id);
                                alarm_intent.putExtra("cat", 5);
                                // Request code 0 is the only one onActivityResult handles; a
                                // result code of 5 there stores the returned alarm id on the
                                // snapshot.
                                startActivityForResult(alarm_intent, 0);
                                // The menu is dismissed only after the launch; on its own,
                                // startActivityForResult does not close dialogs.
                                if (alertDialog_bi != null) {
                                    alertDialog_bi.dismiss();
                                }
                            } catch (Exception erroe) {
                                // Fallback when the linked alarm cannot be loaded: reload the note
                                // snapshot and open add_alarm in add mode (for_where 0), the same
                                // extras the no-alarm branch below sends.
                                array_notes_full = sqldb.select_note_full(id);
                                Intent intentr = new Intent(add_note.this, add_alarm.class);
                                intentr.putExtra("cat", 5);
                                intentr.putExtra("for_where", 0);
                                intentr.putExtra("note_id", id);
                                intentr.putExtra("title_note", array_notes_full.get(0).getTitle());
                                // to close dialog
                                if (alertDialog_bi != null) {
                                    alertDialog_bi.dismiss();
                                }
                                // Here the menu is dismissed before the launch; either order
                                // leaves no dialog open once add_alarm starts.
                                startActivityForResult(intentr, 0);

                            }
                        }
                    });
                    // اذا تبي تحذف التنبيهة
                    txt_pos_alarm_add_alarm_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirmation step before deleting. setCancelable(false) means only
                            // Yes or Cancel can close it.
                            AlertDialog.Builder builder_delete_aler = new AlertDialog.Builder(add_note.this);
                            builder_delete_aler.setMessage(R.string.sure_deletes)
                                    .setTitle(R.string.masseage_confirm)
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // يقوم بالحذف
                                            try {
                                                //نجلب المنبه المطلوب
                                                ArrayList<alarm_array> array_delete_alarm = sqldb.
                                                        select_alarms_byid(array_notes_full.get(0).getId_alarm_note());
                                                // The cancel request is rebuilt from the same
                                                // receiver class and the alarm id as request code.
                                                // AlarmManager.cancel removes only alarms whose
                                                // PendingIntent matches on request code and intent
                                                // identity; extras are ignored in the match.
                                                AlarmManager alarmManager_delet = (AlarmManager) getSystemService(ALARM_SERVICE);
                                                Intent intent_get_intent = new Intent(add_note.this, recever_alarm.class);
                                                // Flags 0 return the existing matching
                                                // PendingIntent, or create one, so cancel has a
                                                // token to match against.
                                                PendingIntent pendingIntent_delet = PendingIntent.getBroadcast(add_note.this,
                                                        array_delete_alarm.get(0).getId(), intent_get_intent, 0);
                                                //الغاء المنبه
                                                alarmManager_delet.cancel(pendingIntent_delet);
                                                //الغاء الاشعار
                                                NotificationManager notificationManager_delete = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
                                                // The alarm id doubles as the notification id, so
                                                // any notification still showing for this alarm is
                                                // removed as well.
                                                notificationManager_delete.cancel(array_delete_alarm.get(0).getId());

                                                //الحذف من قاعدة البيانات وخصائص قاعدة البيانات المرتبطة عن طريقها
                                                sqldb.delete_alarms(array_delete_alarm.get(0).getId());
                                                // The alarm row, its repeat-day rows and its
                                                // request-code row are all keyed by the same alarm
                                                // id, and all three are removed.
                                                sqldb.delete_alarms_day_repeat(array_delete_alarm.get(0).getId());
                                                sqldb.delete_requestCodes(array_delete_alarm.get(0).getId());
                                                // حذف المنبه المرتبط بالملاحظة
                                                sqldb.update_alarm_note_date_time_set_null(array_notes_full.get(0).getId());
                                                // نلغي ربط المنبه بالملاحظة في القائمة
                                                array_notes_full.get(0).setId_alarm_note(-1);
                                                // Empties the local list loaded above; the in-memory
                                                // link on the snapshot has already been set to -1,
                                                // so the next tap on the alarm button goes to add
                                                // mode.
                                                array_delete_alarm.remove(0);

                                                // Closes the alarm menu under the confirmation; the
                                                // confirmation itself closes by itself when a button
                                                // is pressed.
                                                if (alertDialog_bi != null) {
                                                    alertDialog_bi.dismiss();
                                                }
                                            }catch (Exception error ){
                                                // If any step throws, the snapshot is reloaded so
                                                // that its alarm id again reflects whatever the
                                                // database now holds.
                                                array_notes_full = sqldb.select_note_full(id);

                                                if (alertDialog_bi != null){
                                                    alertDialog_bi.dismiss();
                                                }
                                            }

                                        }
                                    })
                                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        // Cancel leaves the alarm untouched but also closes the
                                        // alarm menu behind this confirmation.
                                        public void onClick(DialogInterface dialog, int id) {
                                            // to close dialog
                                            if (alertDialog_bi != null){
                                                alertDialog_bi.dismiss();
                                            }
                                        }
                                    });
                            // Kept in a local variable, not in alertDialog_bi, so the handle to
                            // the alarm menu underneath is not overwritten.
                            AlertDialog alertDialog_delete_alarm = builder_delete_aler.create();
                            alertDialog_delete_alarm.show();
                        }
                    });

                    // اذا تبي تغلق والغي العملية
                    txt_close_alert_add_alarm.setOnClickListener(new View.OnClickListener() {
                        // Close option: dismisses the menu with no database change.
                        @Override
                        public void onClick(View v) {
                            if (alertDialog_bi != null){
                                alertDialog_bi.dismiss();
                            }
                        }
                    });
                    // بناء المربع وكل التفاصيل
                    builder_alarm.setView(layout_alarm);
                    // Stored in the shared field so that the option handlers above can dismiss
                    // this menu.
                    alertDialog_bi = builder_alarm.create();
                    alertDialog_bi.show();

                }else // لا يوجد منبه فننتقل لاضافة منبه جديد
                    {
                    // No alarm is linked (-1), so add_alarm opens directly in add mode with the
                    // note's title under "title_note".
                    Intent intentr = new Intent(add_note.this,add_alarm.class);
                    intentr.putExtra("cat",5);
                    intentr.putExtra("for_where",0);
                    intentr.putExtra("note_id",id);
                    intentr.putExtra("title_note",array_notes_full.get(0).getTitle());
                    startActivityForResult(intentr,0);
                }
            }catch (Exception error){}
        }

    }


    /**
     * Only request code 0, used by every add_alarm launch here, is handled. Any result code other
     * than 5 leaves the alarm link unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 ){
            if (resultCode == 5){
                // Result code 5 must come with an "id_alarm" extra. Storing it on the snapshot
                // makes the next tap on the alarm button open the update/delete menu instead of
                // add mode.
                array_notes_full.get(0).setId_alarm_note(data.getExtras().getInt("id_alarm"));
            }
        }
    }
    // اذا كان جديد يستخدم هذا الداله لادخال بيانات جديدة وفارغة نفس الداله تقريبا بس الفرق بسيط
    public void set_defult_date_add(){
        // نأخذ الايدي اللي ارسلناه من صفحة القوائم وهو المحدد للاضافة القادمة وتخزنه عندنا
        id = intent.getExtras().getInt("id") + 1;
        // نسوي الليست باستخدام الدول
        list_adapter = new list_adapter();
        // id was already set to the passed id plus one, for example a passed 7 creates note 8. The
        // adapter starts over the empty task list, and onResume fills it.
        list_task_note.setAdapter(list_adapter);
        // ندخل ملاحظة افتراضية في قاعدة البيانات
        sqldb.insert_note_defult(id);
        //ننسق النصوص الافتراضيات
        /*
        اقوم الآن بضبط النص البرمجي للخصائص اللي سويتها بالأعلى
         */
        txt_content.setTextSize(textsize);
        // Applies the default formatting fields to the content view, in the same order as the
        // update path, so both screens start in the same state.
        if (isbold == 0) {
            txt_content.setTextAppearance(add_note.this, R.style.normal);
        } else {
            txt_content.setTextAppearance(add_note.this, R.style.bold);
        }
        // Text colour is set after setTextAppearance, so the chosen colour is what shows even if
        // the style sets a colour.
        txt_content.setTextColor(txtcolor);

        // The background is applied only from Lollipop on, matching the version check in set_color
        // that blocks background changes on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            txt_content.setBackgroundColor(background);
        }
        // نخزن في داله الخصائص الكاملة
        // -1 يعني لا يوجد منبه مرتبط بالملاحظة
        array_notes_full.add(new array_note_full(id,"","","",0,0,0,0,-1));

    }
    // عند العودة نعيد تحميل المهام ونحدث القائمة
    @Override
    protected void onResume() {
        // Reloads tasks every time the screen returns, for example after task_note adds rows, then
        // redraws. It relies on list_adapter having been set in onCreate.
        array_task_notes = sqldb.select_task_note(id);
        list_adapter.notifyDataSetChanged();
        // The required super call comes after the reload; the framework only checks that it is
        // made.
        super.onResume();
    }

    // داله للملاحظات المضافة تتكفل بعرض بيانتها في الصفحة
    public void set_defult_date_update(){

        // The stored note keeps the passed id as it is, unlike the add path, which adds one.
        id = intent.getExtras().getInt("id");
        // باخاذ بيانات هذه الملاحظة بواسطة الايجي
        array_notes_full = sqldb.select_note_full(id);
        //select Task
        array_task_notes = sqldb.select_task_note(id);
        // setMinimumHeight takes pixels, so three tasks give a minimum of 210 px.
        list_task_note.setMinimumHeight(array_task_notes.size() * 70);
        // The adapter reads array_task_notes, loaded just above, so the list shows the stored
        // tasks at once.
        list_adapter = new list_adapter();
        list_task_note.setAdapter(list_adapter);
        // اضع البيانات في الصفحة
        txt_content.setText(array_notes_full.get(0).getContent());
        txt_title.setText(array_notes_full.get(0).getTitle());
        txt_suptitle_note.setText(array_notes_full.get(0).getSuptitle());
        // نعطيه قيم للخصائص فكل قيمة برجع لها من خلال الدول
        isbold = array_notes_full.get(0).getIsbold();
        textsize = array_notes_full.get(0).getTxtsize();
        background = array_notes_full.get(0).getBackgound();
        txtcolor = array_notes_full.get(0).getTxtcolor();
        /*
        اقوم الآن بضبط النص البرمجي للخصائص اللي سويتها بالأعلى
         */
        txt_content.setTextSize(textsize);
        if (isbold == 0) {
            txt_content.setTextAppearance(add_note.this, R.style.normal);
        } else {
            txt_content.setTextAppearance(add_note.this, R.style.bold);
        }
        txt_content.setTextColor(txtcolor);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            txt_content.setBackgroundColor(background);
        }


    }
    /**
     * Save button handler. onBackPressed follows the same decisions; the two differ in which
     * branches call show_ads: Back shows the ad only from its Save-changes dialog.
     */
    public void save_note(View view) {

        //نتحقق هل هي نوته جديدة ولا تم حفظها سابقة
        if(issave == 0){
            //when it empty
            //اذا كان جديد وكل الحقول فارغة نحذفه من القاعدة
            if (txt_title.getText().toString().equals("") && txt_suptitle_note.getText().toString().equals("")
                    && txt_content.getText().toString().equals("") &&  array_task_notes.size() == 0) {

                // Runs when all three text fields and the task list are empty; the row inserted at
                // creation is deleted, so no blank note is left behind.
                if ( txt_title.getText().toString().equals("") && txt_suptitle_note.getText().toString().equals("")
                        && txt_content.getText().toString().equals("")){
                    sqldb.delete_note(id);
                    show_ads();
                    finish();
                }
            } else {
                // نستخدم داله تاريخ وتوقيت في الجافا
                calendar = Calendar.getInstance();
                // تنسيق التاريخ - الساعه بالدقيقه ، اليوم/الشهر/السنه
                String style_date = format_tima_date(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

                // Also runs for a new note whose text fields are empty but that has tasks. An
                // empty title is stored as the no_title string. The timestamp adds 1 to
                // Calendar.MONTH because that field counts from 0.
                if (txt_title.getText().toString().equals("")) {
                    // Subtitle and content are stored exactly as typed, along with the four
                    // current formatting fields.
                    sqldb.update_note(id,
                            getResources().getString(R.string.no_title),
                            txt_suptitle_note.getText().toString(),
                            style_date,
                            txt_content.getText().toString(),
                            isbold,textsize,txtcolor,background);
                }else {
                    sqldb.update_note(id,
                            txt_title.getText().toString(),
                            txt_suptitle_note.getText().toString(),
                            style_date, txt_content.getText().toString(),
                            isbold,textsize,txtcolor,background);
                }
                // Every write path here is followed by finish(), so the screen closes once the row
                // is stored.
                show_ads();
                finish();
            }
            // اذا لم يكن جديد نتاكد اولا من الحقول الفارغة
        }else {
            //when is update
            // لو لم يتغير شيء نغلق مباشرة
            if(txt_title.getText().toString().equals(array_notes_full.get(0).getTitle()) &&
                    txt_content.getText().toString().equals(array_notes_full.get(0).getContent()) &&
                    txt_suptitle_note.getText().toString().equals(array_notes_full.get(0).getSuptitle()) &&
                    isbold == array_notes_full.get(0).getIsbold()  &&
                    background == array_notes_full.get(0).getBackgound() &&
                    textsize == array_notes_full.get(0).getTxtsize() &&
                    txtcolor == array_notes_full.get(0).getTxtcolor() ){
                // Unchanged: the three texts and all four formatting values equal the snapshot, so
                // the screen closes with no write. Task check changes are not part of this check,
                // because the adapter writes them to the database the moment they happen.
                show_ads();

                finish();

            }else if (txt_title.getText().toString().equals("") && txt_suptitle_note.getText().toString().equals("")
                    && txt_content.getText().toString().equals("") &&  array_task_notes.size() == 0) {

                // A stored note emptied of all text with no tasks is deleted instead of being
                // saved blank; no ad is shown on this path.
                if ( txt_title.getText().toString().equals("") && txt_suptitle_note.getText().toString().equals("")
                        && txt_content.getText().toString().equals("") && array_task_notes.size() == 0 ){

                    sqldb.delete_note(id);
                    finish();
                }

            } else {
                // Changed note: Save writes the row like the new-note path, No closes and drops
                // the edits, and Cancel, with a null listener, only closes the dialog and stays on
                // the screen.
                new AlertDialog.Builder(add_note.this)
                        .setMessage(R.string.sure_save_taghirat)
                        .setCancelable(false)
                        .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                            // The timestamp is taken when Save is pressed, not when the dialog
                            // opened.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // نستخدم داله تاريخ وتوقيت في الجافا
                                calendar = Calendar.getInstance();
                                // تنسيق التاريخ - الساعه بالدقيقه ، اليوم/الشهر/السنه
                                String style_date = format_tima_date(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

                                // An empty title is again replaced by the no_title string before
                                // the row is written.
                                if (txt_title.getText().toString().equals("")) {
                                    sqldb.update_note(id,
                                            getResources().getString(R.string.no_title),
                                            txt_suptitle_note.getText().toString(),
                                            style_date,
                                            txt_content.getText().toString(),
                                            isbold,textsize,txtcolor,background);
                                }else {
                                    sqldb.update_note(id,
                                            txt_title.getText().toString(),
                                            txt_suptitle_note.getText().toString(),
                                            style_date, txt_content.getText().toString(),
                                            isbold,textsize,txtcolor,background);
                                }
                                // The ad runs only after the row has been written.
                                show_ads();
                                finish();
                            }
                        })
                        .setNegativeButton(R.string.cancel,null)
                        .setNeutralButton(R.string.no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // No discards the edits; the database still holds the previous
                                // version of the note.
                                finish();
                            }
                        }).show();
            }
        }


    }
    // نفس داله النقر على الحفظ لكن هنا عند زر الرجوع
    @Override
    public void onBackPressed() {
        //when it empty
        if(issave == 0){
            // super.onBackPressed is never called, so Back closes the screen only through the
            // finish calls below, or stays open if Cancel is chosen in the dialog.
            if (txt_title.getText().toString().equals("") && txt_suptitle_note.getText().toString().equals("")
                    && txt_content.getText().toString().equals("") &&  array_task_notes.size() == 0) {

                // A new note left completely empty is deleted on Back, just as with the save
                // button.
                if ( txt_title.getText().toString().equals("") && txt_suptitle_note.getText().toString().equals("")
                        && txt_content.getText().toString().equals("")){
                    // Deleting the row means an abandoned new note leaves no trace in the list.
                    sqldb.delete_note(id);
                    finish();
                }

            } else {


                // نستخدم داله تاريخ وتوقيت في الجافا
                calendar = Calendar.getInstance();
                // تنسيق التاريخ - الساعه بالدقيقه ، اليوم/الشهر/السنه
                String style_date = format_tima_date(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

                // A new note with any content is saved on Back without asking, using the same
                // title fallback as save_note.
                if (txt_title.getText().toString().equals("")) {
                    sqldb.update_note(id,
                            getResources().getString(R.string.no_title),
                            txt_suptitle_note.getText().toString(),
                            style_date,
                            txt_content.getText().toString(),
                            isbold,textsize,txtcolor,background);
                }else {
                    sqldb.update_note(id,
                            txt_title.getText().toString(),
                            txt_suptitle_note.getText().toString(),
                            style_date, txt_content.getText().toString(),
                            isbold,textsize,txtcolor,background);
                }

                // Unlike the save button, this path closes without showing an ad.
                finish();

            }
        }else {
            //when is update
            if(txt_title.getText().toString().equals(array_notes_full.get(0).getTitle()) &&
                    txt_content.getText().toString().equals(array_notes_full.get(0).getContent()) &&
                    txt_suptitle_note.getText().toString().equals(array_notes_full.get(0).getSuptitle()) &&
                    isbold == array_notes_full.get(0).getIsbold() &&
                    background == array_notes_full.get(0).getBackgound() &&
                    textsize == array_notes_full.get(0).getTxtsize() &&
                    txtcolor == array_notes_full.get(0).getTxtcolor() ){

                // Nothing differs from the snapshot, so Back simply closes.
                finish();


            }else if (txt_title.getText().toString().equals("") && txt_suptitle_note.getText().toString().equals("")
                    && txt_content.getText().toString().equals("") && array_task_notes.size() == 0) {
                // A stored note emptied of all text with no tasks is deleted.
                if ( txt_title.getText().toString().equals("") && txt_suptitle_note.getText().toString().equals("")
                        && txt_content.getText().toString().equals("") && array_task_notes.size() == 0){
                    sqldb.delete_note(id);
                    finish();
                }
            } else {
                // Same three-way prompt as save_note: Save writes and shows an ad, No closes
                // without writing, Cancel stays on the screen.
                new AlertDialog.Builder(add_note.this)
                        .setMessage(R.string.sure_save_taghirat)
                        .setCancelable(false)
                        .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // نستخدم داله تاريخ وتوقيت في الجافا
                                calendar = Calendar.getInstance();
                                // تنسيق التاريخ - الساعه بالدقيقه ، اليوم/الشهر/السنه
                                String style_date = format_tima_date(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

                                // Same empty-title fallback as the other write paths.
                                if (txt_title.getText().toString().equals("")) {
                                    sqldb.update_note(id,
                                            getResources().getString(R.string.no_title),
                                            txt_suptitle_note.getText().toString(),
                                            style_date,
                                            txt_content.getText().toString(),
                                            isbold,textsize,txtcolor,background);
                                }else {
                                    sqldb.update_note(id,
                                            txt_title.getText().toString(),
                                            txt_suptitle_note.getText().toString(),
                                            style_date, txt_content.getText().toString(),
                                            isbold,textsize,txtcolor,background);
                                }
                                // Only this Back path shows an ad.
                                show_ads();
                                finish();
                            }
                        })
                        .setNegativeButton(R.string.cancel,null)
                        .setNeutralButton(R.string.no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Closes without writing the edits.
                                finish();
                            }
                        }).show();
            }
        }


    }

    /**
     * Binds array_task_notes to the task ListView. Each row shows the task name, a checkbox and a
     * strike-through when checked, and check changes go straight to the database.
     */
    class list_adapter extends BaseAdapter{

        @Override
        public int getCount() {
            // Reads the field at call time, so replacing array_task_notes and calling
            // notifyDataSetChanged changes the count.
            return array_task_notes.size();
        }

        @Override
        public Object getItem(int position) {
            return array_task_notes.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The list position serves as the row id; the database id of a task is read from the
            // item itself.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored, so no row ever
            // carries over another row's checkbox listener or strike-through flag.
            View  row_list = getLayoutInflater().inflate(R.layout.row_list_task_note,null);
            final CheckBox check_task_note = row_list.findViewById(R.id.check_task_note);
            final TextView txt_check_task_note = row_list.findViewById(R.id.txt_check_task_note);
            txt_check_task_note.setText(array_task_notes.get(position).getName());

            // ischeck 1 means done; the row starts checked and struck through. setChecked runs
            // before the listener is attached, so setting up the row writes nothing to the
            // database.
            if (array_task_notes.get(position).getIscheck() == 1){
                check_task_note.setChecked(true);

                txt_check_task_note.setPaintFlags(txt_check_task_note.getPaintFlags() |
                        Paint.STRIKE_THRU_TEXT_FLAG);
            }

            // User toggles update the strike-through and persist the new state at once, so
            // save_note does not need to handle them.
            check_task_note.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        txt_check_task_note.setPaintFlags(txt_check_task_note.getPaintFlags() |
                                Paint.STRIKE_THRU_TEXT_FLAG);
                        // Writes the check state by task id and note id. The entry in
                        // array_task_notes keeps its old ischeck value until onResume reloads the
                        // list.
                        sqldb.update_idcheck_task_note(array_task_notes.get(position).getId(),id,1);
                    }else {
                        // Clears only the strike-through bit with AND NOT and keeps any other
                        // paint flags.
                        txt_check_task_note.setPaintFlags(txt_check_task_note.getPaintFlags() &
                                ~Paint.STRIKE_THRU_TEXT_FLAG);
                        sqldb.update_idcheck_task_note(array_task_notes.get(position).getId(),id,0);
                    }
                }
            });

            return row_list;
        }
    }


    /**
     * Switches between the content text and the task list. Six animations are loaded on each call;
     * only the first has a listener, so the swap happens when that animation ends.
     */
    public void task_note(View view) {
        // Animations 1, 3 and 5 play the exit of the current view and labels; 4, 2 and 6 play the
        // entry after the swap.
        final Animation anim_task_1 = AnimationUtils.loadAnimation(add_note.this,R.anim.anim_note_content_task_1);
        final Animation anim_task_4 = AnimationUtils.loadAnimation(add_note.this,R.anim.anim_note_content_task_4);
        final Animation anim_task_2 = AnimationUtils.loadAnimation(add_note.this,R.anim.anim_note_content_task_2);
        final Animation anim_task_3 = AnimationUtils.loadAnimation(add_note.this,R.anim.anim_note_content_task_3);
        final Animation anim_task_5 = AnimationUtils.loadAnimation(add_note.this,R.anim.anim_note_content_task_5);
        final Animation anim_task_6 = AnimationUtils.loadAnimation(add_note.this,R.anim.anim_note_content_task_6);
        // نتحقق اذا تبي تطلع ملاحظات
        if(note_vis){
            // نغير المتغير حتى ينفذ الجزء الثاني في المرة القادمة
            note_vis = false;
            // At the end of the exit animation, the labels are relabelled, the content is hidden
            // and the list is shown, and then the entry animations start.
            anim_task_1.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}
                @Override
                public void onAnimationEnd(Animation animation) {
                    txt_vis_1.setText(R.string.note_text);
                    txt_vis_2.setText(R.string.task);
                    txt_content.setVisibility(View.GONE);
                    list_task_note.setVisibility(View.VISIBLE);
                    txt_vis_1.startAnimation(anim_task_4);
                    txt_vis_2.startAnimation(anim_task_2);
                    list_task_note.startAnimation(anim_task_6);
                }
                @Override
                public void onAnimationRepeat(Animation animation) {}
            });
            // The exit animations start together: label 1, the content text and label 2.
            txt_vis_1.startAnimation(anim_task_1);
            txt_content.startAnimation(anim_task_5);
            txt_vis_2.startAnimation(anim_task_3);

        }else {
            // نرجع لعرض نص الملاحظة
            note_vis = true;
            // The reverse switch: the list leaves and the content comes back. The labels get the
            // opposite texts from the branch above, so the two labels swap places.
            anim_task_1.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    txt_vis_2.setText(R.string.note_text);
                    txt_vis_1.setText(R.string.task);
                    list_task_note.setVisibility(View.GONE);
                    txt_content.setVisibility(View.VISIBLE);
                    txt_vis_1.startAnimation(anim_task_4);
                    txt_vis_2.startAnimation(anim_task_2);
                    txt_content.startAnimation(anim_task_6);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // The exit animations for the list view and both labels, started together.
            txt_vis_1.startAnimation(anim_task_1);
            txt_vis_2.startAnimation(anim_task_3);
            list_task_note.startAnimation(anim_task_5);
        }

    }
    /**
     * Opens a two-option menu for choosing background or text colour, built from the same alarm
     * menu layout with its title and icon replaced.
     */
    public void set_color(View view) {
        // تخصيص مربع نص
        AlertDialog.Builder builder_alarm = new AlertDialog.Builder(add_note.this);
        View layout_alarm = getLayoutInflater().inflate(R.layout.alert_add_alarm,null);

        final TextView txt_pos_alarm_add_alarm_1 = layout_alarm.findViewById(R.id.txt_cat_alarm_1);
        final TextView txt_pos_alarm_add_alarm_2 = layout_alarm.findViewById(R.id.txt_cat_alarm_2);
        final TextView txt_pos_alarm_add_alarm_3 = layout_alarm.findViewById(R.id.txt_cat_alarm_3);
        final TextView txt_pos_alarm_add_alarm_4 = layout_alarm.findViewById(R.id.txt_cat_alarm_4);
        TextView txt_close_alert_add_alarm = layout_alarm.findViewById(R.id.txt_close_alert_add_alarm);
        // Title and icon in that layout are retitled, so the reused menu reads as a colour menu.
        TextView txt_title_alert_add_alrm = layout_alarm.findViewById(R.id.txt_title_alert_add_alrm);

        // ضبط التفاصيل
        ImageView img_title_alert_add_alrm = layout_alarm.findViewById(R.id.img_title_alert_add_alrm);
        txt_title_alert_add_alrm.setText(R.string.update_color_note);
        img_title_alert_add_alrm.setImageResource(R.drawable.ic_note_add_red);

        // As in the alarm menu, options 3 and 4 and their dividers are hidden.
        txt_pos_alarm_add_alarm_4.setVisibility(View.GONE);
        txt_pos_alarm_add_alarm_3.setVisibility(View.GONE);
        layout_alarm.findViewById(R.id.view_alert_add_alarm_5).setVisibility(View.GONE);
        layout_alarm.findViewById(R.id.view_alert_add_alarm_4).setVisibility(View.GONE);
        txt_pos_alarm_add_alarm_1.setText(R.string.change_color_background);
        txt_pos_alarm_add_alarm_2.setText(R.string.change_color_text);

        // اذا الخلفية
        txt_pos_alarm_add_alarm_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //نتحقق هل يدعم الهاتف هذا الخيار لان الخلفية برمجتها تعتمد على لوليبوب فما فوق
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // selectcolor(1) opens the background picker. Below Lollipop only a message is
                    // shown, because the content background is applied only from Lollipop on.
                    selectcolor(1);
                }else {
                    // اذا لم يكن يدعمة فيخبر المستخدم ويعتذر له
                    new AlertDialog.Builder(add_note.this)
                            .setMessage(R.string.your_phone_not_support_change_background)
                            .setTitle(R.string.masseage_alarm)
                            .setNeutralButton(R.string.ok,null)
                            .show();
                }
            }
        });

        // اذا تبي تغير لون النص
        txt_pos_alarm_add_alarm_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectcolor(0) opens the text colour picker, which is available on every
                // version.
                selectcolor(0);
            }
        });

        // اذا تبي تغلق والغي العملية
        txt_close_alert_add_alarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog_bi != null){
                    alertDialog_bi.dismiss();
                }
            }
        });
        // بناء المربع وكل التفاصيل
        builder_alarm.setView(layout_alarm);
        // Stored in the shared handle, which lets selectcolor and the close control dismiss this
        // menu.
        alertDialog_bi = builder_alarm.create();
        if(alertDialog_bi != null){
            alertDialog_bi.show();
        }
    }

    /**
     * Dialog that edits bold and text size against a preview. Changes go into the shared fields at
     * once, but reach the content view only through the save control.
     */
    public void isbold_textsize(View view) {
        // تخصيص مربع نص
        AlertDialog.Builder bulder_text_size = new AlertDialog.Builder(add_note.this);
        View layout_text_size = getLayoutInflater().inflate(R.layout.alert_text_size_bold, null);

        final TextView txt_pereview_text_size_bold = layout_text_size.findViewById(R.id.txt_preview_text_size_bold);
        TextView txt_save_alert_font_size_bold = layout_text_size.findViewById(R.id.txt_save_alert_font_size_bold);
        TextView txt_close_alert_font_size_bold = layout_text_size.findViewById(R.id.txt_close_alert_font_size_bold);
        ImageView img_zaid_txt_size = layout_text_size.findViewById(R.id.img_zaid_txt_size);
        ImageView img_nakis_txt_size = layout_text_size.findViewById(R.id.img_nakis_txt_size);
        final ImageView img_bold_text_alert = layout_text_size.findViewById(R.id.img_bold_text_alert);
        // The values at the time the dialog opened, restored by the close control.
        final int is_bold_defuld = isbold;
        final int text_size_defuld = textsize;

        // The preview starts from the current fields, so it matches the content view when the
        // dialog opens.
        txt_pereview_text_size_bold.setTextSize(textsize);

        if (isbold == 0) {

            txt_pereview_text_size_bold.setTextAppearance(add_note.this, R.style.normal);
            img_bold_text_alert.setImageResource(R.drawable.ic_format_bold_gray_24dp);

        } else {

            txt_pereview_text_size_bold.setTextAppearance(add_note.this, R.style.bold);
            img_bold_text_alert.setImageResource(R.drawable.ic_format_bold_red_24dp);
        }

        // زر تعديل خصاص البولد
        img_bold_text_alert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // سويت طريقة اذا الخاصية كانت صفر فهي وضع المنعدق اللي هو الحالي
                // فيتغير اللي هي 1 فأخلية تدل عليه
                // والتوست علامة للطريقة

                if (isbold == 0) {
                    // The toggle changes the shared isbold field immediately; only the preview and
                    // the icon change until the save control is pressed.
                    isbold = 1;
                    txt_pereview_text_size_bold.setTextAppearance(add_note.this, R.style.bold);
                    Toast.makeText(add_note.this, R.string.bold_text, Toast.LENGTH_SHORT).show();
                    img_bold_text_alert.setImageResource(R.drawable.ic_format_bold_red_24dp);
                } else {
                    isbold = 0;
                    txt_pereview_text_size_bold.setTextAppearance(add_note.this, R.style.normal);
                    Toast.makeText(add_note.this, R.string.normal_text, Toast.LENGTH_SHORT).show();
                    img_bold_text_alert.setImageResource(R.drawable.ic_format_bold_gray_24dp);
                }
            }
        });

        // تكبير حجم النص
        img_zaid_txt_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // تسوي طريقة لزيادة البرنامج للخاصية الحجم وربطها مع معاينة الصفحة
                // نكبر الحجم ونكبر الخاصية الخاصة به
                textsize = textsize + 3;
                // Each tap adds 3 with no upper bound, for example 18 becomes 21.
                txt_pereview_text_size_bold.setTextSize(textsize);
            }
        });

        // تصغير حجم النص
        img_nakis_txt_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // نصغر الحجم ونصغر الخاصية الخاصة به مع معاينة الصفحة
                if (textsize > 3) textsize = textsize - 3;
                // A tap subtracts 3 only while the size is above 3, so from 18 it goes 15, 12, 9,
                // 6, 3 and then stays at 3.
                txt_pereview_text_size_bold.setTextSize(textsize);
            }
        });

        // حفظ التفاصيل للدايلوج
        txt_save_alert_font_size_bold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the dialog's values to the content view. The fields already hold them,
                // so save_note's change check will see the difference from the snapshot.
                txt_content.setTextSize(textsize);

                if (isbold == 1) {
                    txt_content.setTextAppearance(add_note.this, R.style.bold);
                } else {
                    txt_content.setTextAppearance(add_note.this, R.style.normal);
                }
                if (alertDialog_bi != null) {
                    alertDialog_bi.dismiss();
                }
            }
        });

        // اذا تبي تغلق والغي العملية
        txt_close_alert_font_size_bold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Restores the values from when the dialog opened and throws away the preview
                // changes.
                textsize = text_size_defuld;
                isbold = is_bold_defuld;

                if (alertDialog_bi != null) {
                    alertDialog_bi.dismiss();
                }
            }
        });

        // بناء المربع وكل التفاصيل
        bulder_text_size.setView(layout_text_size);
        // Replaces the shared handle, so the save and close controls dismiss this dialog.
        alertDialog_bi = bulder_text_size.create();
        alertDialog_bi.show();


    }
    /**
     * i equal to 0 picks the text colour; any other value picks the background. Both pickers start
     * from the current value, and only the positive button applies a choice.
     */
    public void selectcolor(int i) {
        if (i == 0) {
            // The listener for live selection is empty, so moving around the wheel changes nothing
            // until the positive button is pressed.
            ColorPickerDialogBuilder
                    .with(this)
                    .setTitle("اختر لون")
                    .initialColor(txtcolor)
                    .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                    .density(12)
                    .setOnColorSelectedListener(new OnColorSelectedListener() {
                        @Override
                        public void onColorSelected(int selectedColor) {

                        }
                    })
                    .setPositiveButton("اختر", new ColorPickerClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {

                            // Applies the chosen colour and stores it in the field that the save
                            // paths write and compare.
                            txt_content.setTextColor(selectedColor);
                            txtcolor = selectedColor;
                        }
                    })
                    .setNegativeButton("الغاء", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .build()
                    .show();
        } else {
            ColorPickerDialogBuilder
                    .with(this)
                    .setTitle("اختر لون")
                    .initialColor(background)
                    .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                    .density(12)
                    .setOnColorSelectedListener(new OnColorSelectedListener() {
                        @Override
                        public void onColorSelected(int selectedColor) {

                        }
                    })
                    .setPositiveButton("اختر", new ColorPickerClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                            // Sets the content background and the field together, so what is shown
                            // is what gets saved.
                            txt_content.setBackgroundColor(selectedColor);
                            background = selectedColor;
                        }
                    })
                    .setNegativeButton("الغء", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .build()
                    .show();

        }
        // Closes the colour option menu. The picker is a separate dialog, not stored in
        // alertDialog_bi, so it stays open.
        if (alertDialog_bi != null) {
            alertDialog_bi.dismiss();
        }
    }

    /**
     * Opens task_note with this note's id. It is not started for a result; new tasks appear
     * because onResume reloads the list when this screen returns.
     */
    public void add_task(View view) {

        Intent intent_task = new Intent(add_note.this,task_note.class);
        intent_task.putExtra("id",id);
        startActivity(intent_task);

    }
    // دالة لتسوي التنسيق للارقام
    public String format_tima_date(int hour,int min,int year,int mounth,int day){

        // يتم القياس بنظام ساعة 24 لذلك يتوجب تحويلها ل12 باستخدام معادلة
        // الفرق بينها ويبقى حوالي 12
        // صباحاً او مساءً كلمتان عرفت باللغة فنختار منهما على حسب الوقت
        // بعدها يتم تنسيق التاريخ بشكل جميل سهل
        String field_format;
        // Turns 24-hour time into 12-hour text: hours 0 to 11 get the sabahan word and hours 12 to
        // 23 get masa. Minutes below 10 get a leading zero; hour, day and month are not padded.
        if(hour <= 11){

            // Hour 0 is shown as 12, so 0:05 becomes "12:05" followed by the sabahan word.
            if (hour == 0){
                if (min < 10) {
                    field_format = "12:0" + min+" "+
                            getResources().getString(R.string.sabahan)+"  " + ", " + day + "/" + mounth + "/" + year;
                } else {
                    field_format = "12:" + min+" "+ getResources().getString(R.string.sabahan)+"  " + ", " + day + "/" + mounth + "/" + year;
                }
            }else {
                // Hours 1 to 11 are used as they are; for example 9 and 3 give "9:03".
                if (min < 10) {
                    field_format = hour + ":0" + min+" "+
                            getResources().getString(R.string.sabahan)+"  " + ", " + day + "/" + mounth + "/" + year;
                } else {
                    field_format = hour + ":" + min+" "+
                            getResources().getString(R.string.sabahan)+"  "  + ", " + day + "/" + mounth + "/" + year;
                }
            }
        }else {
            // يقوم بفحص 12 اللي قبل المساء من جهة الظهر والعصر
            if (hour == 12){
                // Hour 12 stays 12 but takes the masa word; for example 12 and 40 give "12:40".
                if (min < 10) {
                    field_format = "12:0" + min+" " +
                            getResources().getString(R.string.masa)+"  " + ", " + day + "/" + mounth + "/" + year;
                } else {
                    field_format = "12:" + min+" "+
                            getResources().getString(R.string.masa)+"  " + ", " + day + "/" + mounth + "/" + year;
                }
            }else {
                // Hours 13 to 23 lose 12; for example 15 and 7 give "3:07".
                if (min < 10) {
                    field_format = (hour - 12) + ":0" + min+" "+
                            getResources().getString(R.string.masa)+"  "+ ", " + day + "/" + mounth + "/" + year;
                } else {
                    field_format = (hour - 12) + ":" + min+" "+
                            getResources().getString(R.string.masa)+"  " + ", " + day + "/" + mounth + "/" + year;
                }
            }
        }
        // The result has the form time, a space, the period word, two spaces, a comma, a space,
        // then day/month/year with the month as passed by the caller.
        return field_format;
    }
}
