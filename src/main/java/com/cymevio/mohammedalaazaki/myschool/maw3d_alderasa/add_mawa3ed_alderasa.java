/*
 * Runs a form screen that adds or edits one timetable entry stored through sqldb. The user picks a
 * weekday from a popup menu, a subject from a list dialog (which can also add a new subject), and
 * start and end times from time pickers. Each picker writes both a label and the shared fields
 * select_day_week, id_day_week, hour_start and minute_start. Saving reads those fields: it inserts
 * a new row with a fresh request code and schedules the daily alarm, or it updates the row named
 * by the "id" extra. The screen then sets a result, starts an interstitial ad load and finishes.
 */
package com.cymevio.mohammedalaazaki.myschool.maw3d_alderasa;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.recevers.recever_maw3ed_alderasa;
import com.cymevio.mohammedalaazaki.myschool.recevers.recever_not_maw3ed_alderasa;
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
import java.util.List;
import java.util.Random;

/**
 * Activity whose click handlers take a View parameter, so the layout can wire them directly; they
 * share state only through the fields below.
 */
public class add_mawa3ed_alderasa extends AppCompatActivity {
    /**
     * Database helper created in onCreate and used for subjects, settings, entries and request
     * codes; every handler assumes it is already set.
     */
    sqldb sqldb;
    /**
     * alertDialog holds the subject picker and alertDialogs holds the add-subject dialog; each is
     * set to null after it is dismissed, so their button handlers only work while their dialog is
     * showing.
     */
    AlertDialog alertDialog ,alertDialogs;
    list_adapter   list_adapter;
    /**
     * select_day_week is a 0..6 index for the weekday label; id_day_week uses Calendar.DAY_OF_WEEK
     * numbering (1..7), and the default 7 pairs with index 0 as the first menu item does.
     * fromwhere is read from the intent in onCreate.
     */
    int select_day_week =0,hour_start , minute_start , id_day_week = 7,fromwhere;
    TextView txt_select_day_week_mawad_derasa,txt_select_mada_derasa,txt_time_start_maw3ed_alderasa,txt_time_end_maw3ed_alderasa;
    /**
     * Backs list_adapter; it is replaced by a database query each time the picker opens and
     * cleared once a subject is chosen.
     */
    ArrayList<array_select_mada_derasa>  array_select_mada_derasas = new ArrayList<>();
    /**
     * Default colour for a new subject: alpha 0xAE over black. The hex literal is an int with its
     * top bit set, so the value is negative.
     */
    int color_for_select = 0xAE000000;

    /**
     * Created again by every ads_vedio call; show_ads relies on ads_vedio running first, which it
     * does by calling it.
     */
    private InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_mawa3ed_alderasa);
        // Must be created before any click handler runs, since all of them query or write through
        // it.
        sqldb= new sqldb(this);
        // One Animation instance is shared by both images, so they rotate together.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_rotattion);
        findViewById(R.id.img_add_mawad_1).setAnimation(animation);
        findViewById(R.id.img_add_mawad_2).setAnimation(animation);

        // Cached because the picker callbacks and the save checks all read or write these labels.
        txt_select_day_week_mawad_derasa=findViewById(R.id.txt_select_day_week_mawad_derasa);
        txt_select_mada_derasa=findViewById(R.id.txt_select_mada_derasa);
        txt_time_start_maw3ed_alderasa=findViewById(R.id.txt_time_start_maw3ed_alderasa);
        txt_time_end_maw3ed_alderasa=findViewById(R.id.txt_time_end_maw3ed_alderasa);

        // 1 means an existing entry is being edited
         fromwhere=getIntent().getIntExtra("from_where",0);


         // In edit mode the labels and fields are filled from the extras; the subject colour is
         // not part of the extras and is not restored.
         if ( fromwhere == 1 ){

             txt_select_mada_derasa.setText(getIntent().getStringExtra("mada"));
             txt_time_start_maw3ed_alderasa.setText(getIntent().getStringExtra("time_start"));
             txt_time_end_maw3ed_alderasa.setText(getIntent().getStringExtra("time_end"));
             // Both weekday values are restored because save writes both; set_text_week only uses
             // the index to rebuild the label.
             select_day_week=getIntent().getExtras().getInt("id_week_name");
             id_day_week=getIntent().getExtras().getInt("id_week_alarm");
             // Save stores these ints and never parses the start label, so without them an
             // unchanged start time would be saved as 0:00.
             hour_start=getIntent().getExtras().getInt("t_hour_start");
             minute_start=getIntent().getExtras().getInt("t_minute_start");
             set_text_week();

         }

    }
    /**
     * Initialises Mobile Ads, then builds a fresh interstitial and starts loading it; any earlier
     * instance is replaced.
     */
    public  void ads_vedio(){
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");

                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd =new InterstitialAd(this);
                interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                interstitialAd.loadAd(adRequest);

    }
    /**
     * The listener is attached after loadAd was called, and the ad is shown from onAdLoaded as
     * soon as loading completes.
     */
    public  void show_ads(){
        ads_vedio();
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                interstitialAd.show();
            }
        });
    }
    /**
     * Maps index 0..6 to its weekday string; any other value leaves the label as it is.
     */
    public void set_text_week(){
        if (select_day_week == 0){
            txt_select_day_week_mawad_derasa.setText(R.string.sebet);
        }else if(select_day_week == 1){
            txt_select_day_week_mawad_derasa.setText(R.string.ahad);
        }else if(select_day_week == 2){
            txt_select_day_week_mawad_derasa.setText(R.string.alathnain);
        }else if(select_day_week == 3){
            txt_select_day_week_mawad_derasa.setText(R.string.tholtha);
        }else if(select_day_week == 4){
            txt_select_day_week_mawad_derasa.setText(R.string.erba);
        }else if(select_day_week == 5){
            txt_select_day_week_mawad_derasa.setText(R.string.khamis);
        }else if(select_day_week == 6){
            txt_select_day_week_mawad_derasa.setText(R.string.joma);
        }
    }

    /**
     * Opens a popup anchored on the tapped view. Each item sets the label, the index and the
     * DAY_OF_WEEK id. For example, menuahad gives 1 and 1, while menusebet gives index 0 but id 7,
     * because the index order and Calendar numbering differ for that day.
     */
    public void select_day_week(View v) {
        PopupMenu popupMenu = new PopupMenu(this,v);
        popupMenu.getMenuInflater().inflate(R.menu.menu_select_day_week,popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();

                // Separate ifs behave like a chain because an item id matches at most one branch;
                // returning true consumes the click even when no branch matched.
                if (id == R.id.menusebet){
                 txt_select_day_week_mawad_derasa.setText(R.string.sebet);
                 select_day_week = 0;
                 id_day_week=7;
                }
                if (id ==R.id.menuahad ){
                    txt_select_day_week_mawad_derasa.setText(R.string.ahad);
                    select_day_week = 1;
                    id_day_week=1;
                }
                if (id ==R.id.menuathnain ){
                    txt_select_day_week_mawad_derasa.setText(R.string.alathnain);
                    select_day_week = 2;
                    id_day_week=2;
                }
                if (id ==R.id.menutholtha ){
                    txt_select_day_week_mawad_derasa.setText(R.string.tholtha);
                    select_day_week = 3;
                    id_day_week=3;
                }
                if (id ==R.id.menuerba ){
                    txt_select_day_week_mawad_derasa.setText(R.string.erba);
                    select_day_week = 4;
                    id_day_week=4;
                }
                if (id == R.id.menukhamis){
                    txt_select_day_week_mawad_derasa.setText(R.string.khamis);
                    select_day_week = 5;
                    id_day_week=5;
                }
                if (id == R.id.menujoma ){
                    txt_select_day_week_mawad_derasa.setText(R.string.joma);
                    select_day_week = 6;
                    id_day_week=6;
                }
                return true;
            }
        });

        popupMenu.show();
    }
    /**
     * Builds the subject picker, reloads subjects from the database each time it opens, and binds
     * a new adapter. The "new subject" label opens the add dialog on top of it, and that dialog
     * appends to the same list and refreshes this adapter.
     */
    public void select_mada_derasa(View v){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.select_mawad_alderasa, null);
        TextView txt_new_mada = dialogView.findViewById(R.id.txt_new_mada_derasa);
        final ListView list_select = dialogView.findViewById(R.id.list_select_mada_derasa);

         // The reload is needed because choosing a row clears the list.
         array_select_mada_derasas=sqldb.select_mawad_alderasa();

         list_adapter = new list_adapter();
         list_select.setAdapter(list_adapter);
        txt_new_mada.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                get_dialo_add_update();
            }
        });
        builder.setView(dialogView);
        alertDialog =builder.create();
        alertDialog.show();
    }

    /**
     * Save handler with an insert branch and an edit branch. Each branch first checks that every
     * label differs from its placeholder text and shows a toast if any label still matches. Any
     * exception is caught and its message is toasted.
     */
    public void save_add_mawa3ed_alderasa(View v){
     try {
         if ( fromwhere != 1 ){
             // The new entry's id is the last stored id plus one, for example 5 becomes 6; the id
             // is read before validation and used only on insert.
             int id = sqldb.select_last_id_maw3ed_alderasa();
             if (!txt_select_mada_derasa.getText().toString().equals(getString(R.string.click_for_select)) && !txt_select_day_week_mawad_derasa.getText().toString().equals(getString(R.string.click_for_select)) && !txt_time_start_maw3ed_alderasa.getText().toString().equals("اضغط للتحديد") && !txt_time_end_maw3ed_alderasa.getText().toString().equals(getString(R.string.click_for_select))) {
                 // pick a random request code that is not already stored
                 Random random = new Random();
                 // Existing request codes are loaded once, and random ints are drawn until one is
                 // not in the list. If the list holds 42 and the first draw is 42, the flag is set
                 // and another number is drawn.
                 List<Integer> list_reqs = sqldb.get_ids();
                 boolean found = false;
                 int rand = 0;
                 while (found == false) {
                     int x = random.nextInt();
                     boolean already_stored = false;
                     for (int i = 0; i < list_reqs.size(); i++) {
                         // The Integer from the list is unboxed here, so the comparison is by
                         // value.
                         if (list_reqs.get(i) == x) {
                             // Setting i to the size ends the for loop, the same as a break.
                             i = list_reqs.size();
                             already_stored = true;
                         }
                     }
                     if (already_stored == false) {
                         rand = x;
                         found = true;
                     }
                 }
                 // The code is stored before the entry so that any later save sees it as taken.
                 sqldb.insert_requestCodes(rand);
                 // Schedules only the shared daily alarm, not an alarm for this entry; rand
                 // reaches the entry only through the insert below.
                 start_alarm_mawad_alderasa();


                 // The start time is stored as hour and minute ints, but the end time is stored as
                 // its display text. The weekday is stored both as the index and as the
                 // DAY_OF_WEEK id, followed by the request code.
                 sqldb.insert_maw3ed_alderasa(id + 1,
                         txt_select_mada_derasa.getText().toString(),
                         select_day_week,
                         hour_start,
                         minute_start,
                         txt_time_end_maw3ed_alderasa.getText().toString(),
                         id_day_week,
                         rand);
                 // Saving returns RESULT_CANCELED (0), while both discard paths return 1, so the
                 // caller can tell a save from a discard.
                 setResult(RESULT_CANCELED, new Intent());
                 show_ads();
                 finish();
             } else {
                 Toast.makeText(this, R.string.plese_enter_all_hokol, Toast.LENGTH_SHORT).show();
             }
         }else {
             if (!txt_select_mada_derasa.getText().toString().equals(getString(R.string.click_for_select)) && !txt_select_day_week_mawad_derasa.getText().toString().equals(getString(R.string.click_for_select)) && !txt_time_start_maw3ed_alderasa.getText().toString().equals(getString(R.string.click_for_select)) && !txt_time_end_maw3ed_alderasa.getText().toString().equals(getString(R.string.click_for_select))) {
                 // Edit mode keeps the row's existing request code and schedules no alarm.
                 int id=getIntent().getExtras().getInt("id");
                 sqldb.update_maw3ed_alderasa(id,txt_select_mada_derasa.getText().toString(),
                         select_day_week,
                         hour_start,
                         minute_start,
                         txt_time_end_maw3ed_alderasa.getText().toString(),
                         id_day_week
                 );
                 setResult(RESULT_CANCELED, new Intent());
                 show_ads();
                 finish();
             } else {
                 Toast.makeText(this, R.string.plese_enter_all_hokol, Toast.LENGTH_SHORT).show();
             }
         }

     }catch (Exception e){
         Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
     }
    }

    /**
     * Runs only when setting 2 parses to 1; a non-numeric value makes parseInt throw, which
     * reaches save's catch. It records today's DAY_OF_WEEK in setting 3 and sets the calendar to
     * midnight today.
     */
    public void  start_alarm_mawad_alderasa(){
        if (Integer.parseInt(sqldb.select_setting(2)) == 1) {
            Calendar calendar = Calendar.getInstance();

            //for recever_maw3ed_derasa

            sqldb.update_setting(3, String.valueOf(calendar.get(Calendar.DAY_OF_WEEK)));
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);

            Intent intent = new Intent(this, recever_maw3ed_alderasa.class);
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // Repeats every 24*60*60*1000 = 86,400,000 ms, which fits in an int. Fixed request
            // code 11 with FLAG_UPDATE_CURRENT means every save replaces the same alarm rather
            // than adding another. The first trigger is midnight today, which is already past.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), (24 * 60 * 60 * 1000), PendingIntent.getBroadcast(getApplicationContext(), 11, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        }
    }

    /**
     * Schedules one alarm for today at hour:minute, sent to recever_not_maw3ed_alderasa with the
     * name and request code as extras. It fires only when the setting is on, the current hour is
     * at least hour, the current minute is at most minut, and today equals id_day_week.
     */
    public void  start_alarm_after_this_time_2(int request,int hour,int minut,String name,int id_day_week){
        if (Integer.parseInt(sqldb.select_setting(2)) == 1) {
            Calendar calendar = Calendar.getInstance();
            Calendar f_check_time = Calendar.getInstance();
            if (f_check_time.get(Calendar.HOUR_OF_DAY) >= hour && f_check_time.get(Calendar.MINUTE) <= minut && calendar.get(Calendar.DAY_OF_WEEK) == id_day_week){
                // Only the time fields are changed, so the trigger stays on today's date; seconds
                // are zeroed so the alarm lands on the minute.
                f_check_time.set(Calendar.HOUR_OF_DAY, hour);
                f_check_time.set(Calendar.MINUTE, minut);
                f_check_time.set(Calendar.SECOND, 0);
                    Intent intent = new Intent(getApplicationContext(), recever_not_maw3ed_alderasa.class);
                    intent.putExtra("name_alarm", name);
                    intent.putExtra("req", request);
                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                    // From KITKAT on, set() may be deferred, so setExact is used there; older
                    // versions fire set() at the given time.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // The entry's request code is the PendingIntent request code, so each
                        // entry gets its own alarm, and scheduling the same code again replaces
                        // it.
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, f_check_time.getTimeInMillis(), PendingIntent.getBroadcast(getApplicationContext(), request, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                    } else {
                        alarmManager.set(AlarmManager.RTC_WAKEUP, f_check_time.getTimeInMillis(), PendingIntent.getBroadcast(getApplicationContext(), request, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }

            }
        }
    }
   /**
    * Loads today's entries by Calendar.DAY_OF_WEEK and schedules one alarm per entry whose start
    * is not yet past. At 9:30, an entry at 10:15 qualifies through the hour test, 9:30 qualifies
    * through the equal-hour and minute test, and 9:10 is skipped.
    */
   public void  start_alarm_after_this_time(){
        if (Integer.parseInt(sqldb.select_setting(2)) == 1) {
            Calendar calendar = Calendar.getInstance();

            //for recever_maw3ed_derasa

            ArrayList<array_mawa3ed_for_recever> for_recevers=sqldb.select_mawa3ed_alderasa_fro_recever(calendar.get(Calendar.DAY_OF_WEEK));
            for (int i=0 ;i<for_recevers.size();i++){

                // A fresh Calendar for each entry keeps the date at today and avoids carrying over
                // the previous entry's time.
                Calendar f_check_time = Calendar.getInstance();

                // only schedule entries whose start time is still ahead today
                if((f_check_time.get(Calendar.HOUR_OF_DAY) < for_recevers.get(i).getT_hour_start()) || (f_check_time.get(Calendar.HOUR_OF_DAY) == for_recevers.get(i).getT_hour_start() && f_check_time.get(Calendar.MINUTE) <= for_recevers.get(i).getT_minute_start())){
                     f_check_time.set(Calendar.HOUR_OF_DAY, for_recevers.get(i).getT_hour_start());
                     f_check_time.set(Calendar.MINUTE, for_recevers.get(i).getT_minute_start());
                     f_check_time.set(Calendar.SECOND, 0);


                    // Same receiver and extras as the single-entry variant; the entry's req keeps
                    // each alarm distinct.
                    Intent intent = new Intent(getApplicationContext(), recever_not_maw3ed_alderasa.class);
                    intent.putExtra("name_alarm",for_recevers.get(i).getName_mada());
                    intent.putExtra("req",for_recevers.get(i).getReq());

                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

                    // This variant always uses set(), with no version check.
                    alarmManager.set(AlarmManager.RTC_WAKEUP, f_check_time.getTimeInMillis(), PendingIntent.getBroadcast(getApplicationContext(), for_recevers.get(i).getReq(), intent, PendingIntent.FLAG_UPDATE_CURRENT));



                }



            }



        }
    }

    /**
     * Close button handler: the dialog cannot be cancelled, so the user must choose. Confirm
     * returns result 1 and finishes, while "no" only closes the dialog.
     */
    public void close_maw4ed_alderasa(View v){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.are_you_exit);
        builder.setMessage(R.string.if_exit_you_lost_data).setCancelable(false)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent dataIntent = new Intent();
                        setResult(1, dataIntent);
                        finish();
                    }
                }).setNegativeButton(R.string.no, null).show();
    }
    /**
     * super.onBackPressed is not called, so Back leaves the screen only through the confirm
     * button, which returns the same result 1 as the close button.
     */
    @Override
    public void onBackPressed() {
        //قفل
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.are_you_exit);
        builder.setMessage(R.string.if_exit_you_lost_data).setCancelable(false)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent dataIntent = new Intent();
                        setResult(1, dataIntent);
                        finish();
                    }
                }).setNegativeButton(R.string.no, null).show();
    }

    /**
     * Builds the add-subject dialog and keeps it in alertDialogs so its buttons can dismiss it.
     */
    public void get_dialo_add_update(){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.alert_add_update_info_mada, null);
        TextView txt_lin_color_alert = (TextView) dialogView.findViewById(R.id.txt_lin_color_alert);
        TextView txt_save_alert = (TextView) dialogView.findViewById(R.id.txt_save_alert);
        TextView txt_close_alert = (TextView) dialogView.findViewById(R.id.txt_close_alert);
        LinearLayout lin_color_alert = dialogView.findViewById(R.id.lin_color_alert);
        EditText txt__name_mada_alert =  dialogView.findViewById(R.id.txt__name_mada_alert);
        EditText txt__name_ostadh_alert = (EditText) dialogView.findViewById(R.id.txt__name_ostadh_alert);
        EditText txt__name_ka3a_alert = (EditText) dialogView.findViewById(R.id.txt__name_ka3a_alert);




        // This prompt is hidden once a colour has been picked.
        txt_lin_color_alert.setText(R.string.click_for_select_color);

        txt_close_alert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogs.dismiss();
                alertDialogs=null;
            }
        });

        txt_save_alert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the subject name is required; teacher and room may be empty strings.
                if (txt__name_mada_alert.getText().toString().equals("")){
                    Toast.makeText(add_mawa3ed_alderasa.this, R.string.plaese_enter_mada, Toast.LENGTH_LONG).show();
                }else {
                    // The subject number is the last number plus one, for example 3 becomes 4.
                    int last_nbr = sqldb.select_last_num_mada();
                    int num_mada = last_nbr + 1;
                    // The colour is stored as the decimal string of the int, so the default
                    // 0xAE000000 is stored as "-1375731712".
                    sqldb.insert_mada(num_mada, txt__name_mada_alert.getText().toString(),
                            txt__name_ostadh_alert.getText().toString(),
                            txt__name_ka3a_alert.getText().toString(),
                            String.valueOf(color_for_select)
                    );
                    // The subject is appended to the in-memory list so the open picker shows it
                    // without a new query. color_for_select is never reset, so the next new
                    // subject starts with the last colour picked.
                    array_select_mada_derasas.add(new array_select_mada_derasa(txt__name_mada_alert.getText().toString(), color_for_select));
                    list_adapter.notifyDataSetChanged();
                    alertDialogs.dismiss();
                    alertDialogs=null;

                }
            }
        });
        lin_color_alert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flower wheel with density 12, opened at the current colour. The selection
                // listener is empty, so only the positive button applies a colour, and cancel
                // keeps the previous one.
                ColorPickerDialogBuilder
                        .with(add_mawa3ed_alderasa.this)
                        .setTitle("اختر لون")
                        .initialColor(color_for_select)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int selectedColor) {
                            }
                        })
                        .setPositiveButton("اختر", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int selec_color, Integer[] allColors) {
                                // Sets the swatch background and the field together, so what is
                                // shown matches what will be stored.
                                lin_color_alert.setBackgroundColor(selec_color);
                                color_for_select = selec_color;
                                txt_lin_color_alert.setVisibility(View.INVISIBLE);
                            }
                        })
                        .setNegativeButton("الغاء", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .build()
                        .show();

            }
        });

        builder.setView(dialogView);
        alertDialogs =builder.create();
        alertDialogs.show();
    }
    /**
     * Shows a 12-hour label with a suffix string and a trailing space. For example, 0:05 becomes
     * "12:05" with sabahan, 12:30 becomes "12:30" with masa, and 13:07 becomes "1:07" with masa.
     * Hours 1..11 get no leading zero, but minutes under 10 do.
     */
    public void time_start_mawa3ed_alderasa(View v){

        Calendar calendar = Calendar.getInstance();
        TimePickerDialog timePickerDialog = new TimePickerDialog(add_mawa3ed_alderasa.this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

             if (hourOfDay <=11){
               if (hourOfDay == 0){
                   if (minute <10){
                    txt_time_start_maw3ed_alderasa.setText("12:0" + minute+" "+getResources ().getString(R.string.sabahan)+" ");
                }else {
                    txt_time_start_maw3ed_alderasa.setText("12:" + minute+" "+getResources ().getString(R.string.sabahan)+" ");

                }
            }else if (  minute < 10) {
                   txt_time_start_maw3ed_alderasa.setText(hourOfDay + ":0" + minute+" "+getResources ().getString(R.string.sabahan)+" ");

               } else {
                   txt_time_start_maw3ed_alderasa.setText(hourOfDay + ":" + minute+" "+getResources ().getString(R.string.sabahan)+" ");

               }

        }else {
               if (hourOfDay == 12){
                   if (minute < 10){
                       txt_time_start_maw3ed_alderasa.setText("12:0" + minute+" "+getResources ().getString(R.string.masa)+" ");

                   }else {
                       txt_time_start_maw3ed_alderasa.setText("12:" + minute+" "+getResources ().getString(R.string.masa)+" ");

                   }

            }else  if(minute <10){
                   txt_time_start_maw3ed_alderasa.setText((hourOfDay-12)+ ":0"+minute+" "+getResources ().getString(R.string.masa)+" ");

               }else {
                   txt_time_start_maw3ed_alderasa.setText((hourOfDay-12)+ ":" + minute+" "+getResources ().getString(R.string.masa)+" ");

               }

        }
                // The raw 24-hour values are kept for save and the alarms, because the label is
                // never parsed back.
                hour_start = hourOfDay;
                minute_start = minute;

            }
        },calendar.get(Calendar.HOUR_OF_DAY),calendar.get(Calendar.MINUTE),false);
        timePickerDialog.show();

    }
    /**
     * Uses the same label format as the start picker but stores nothing else, because save writes
     * the end label text itself.
     */
    public void time_end_mawa3ed_alderasa(View v){
        Calendar calendar =Calendar.getInstance();

        TimePickerDialog timeend = new TimePickerDialog(add_mawa3ed_alderasa.this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                if (hourOfDay <=11){
                    if (hourOfDay == 0){
                        if (minute <10){
                            txt_time_end_maw3ed_alderasa.setText("12:0" + minute+" "+getResources ().getString(R.string.sabahan)+" ");
                        }else {
                            txt_time_end_maw3ed_alderasa.setText("12:" + minute+" "+getResources ().getString(R.string.sabahan)+" ");

                        }
                    }else if (  minute <10) {
                        txt_time_end_maw3ed_alderasa.setText(hourOfDay + ":0" + minute + " "+getResources ().getString(R.string.sabahan)+" ");

                    } else {
                        txt_time_end_maw3ed_alderasa.setText(hourOfDay + ":" + minute+" "+getResources ().getString(R.string.sabahan)+" ");

                    }

                }else {
                    if (hourOfDay == 12){
                        if (minute <10){
                            txt_time_end_maw3ed_alderasa.setText("12:0" + minute+" "+getResources ().getString(R.string.masa)+" ");

                        }else {
                            txt_time_end_maw3ed_alderasa.setText("12:" + minute+" "+getResources ().getString(R.string.masa)+" ");

                        }

                    }else  if(minute <10){
                        txt_time_end_maw3ed_alderasa.setText((hourOfDay-12)+ ":0"+minute+" "+getResources ().getString(R.string.masa)+" ");

                    }else {
                        txt_time_end_maw3ed_alderasa.setText((hourOfDay-12)+ ":" + minute+" "+getResources ().getString(R.string.masa)+" ");

                    }

                }

            }
        },calendar.get(Calendar.HOUR_OF_DAY),calendar.get(Calendar.MINUTE),false);
        timeend.show();
    }

    /**
     * Adapter over array_select_mada_derasas that inflates a new row on every getView call without
     * reusing convertView. Each row shows the subject name and uses the subject colour as the text
     * colour of its colour view.
     */
    class  list_adapter extends BaseAdapter{

        @Override
        public int getCount() {
            return array_select_mada_derasas.size();
        }

        @Override
        public Object getItem(int position) {
            return array_select_mada_derasas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id; ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View row =getLayoutInflater().inflate(R.layout.row_select_mawad_alderasa,null);
            TextView txt_name_mada = row.findViewById(R.id.txt_select_mawad_derasa);
            TextView txt_color_mada = row.findViewById(R.id.color_select_mawad_derasa);

            txt_name_mada.setText(array_select_mada_derasas.get(position).getName_mada());
            txt_color_mada.setTextColor(array_select_mada_derasas.get(position).getColor());
            LinearLayout lin_select_mada_jadwal_alert = row.findViewById(R.id.lin_select_mada_jadwal_alert);
            // Tapping a row copies the name into the subject label and dismisses the picker if it
            // is still open.
            lin_select_mada_jadwal_alert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    txt_select_mada_derasa.setText(txt_name_mada.getText().toString());
                    if(alertDialog !=null){
                        alertDialog.dismiss();
                    }
                    // Clearing empties the adapter's data; the next picker open refills it from
                    // the database.
                    array_select_mada_derasas.clear();
                    alertDialog=null;
                }
            });
            return row;
        }
    }
}
