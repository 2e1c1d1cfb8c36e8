/*
 * Runs a three-step first-launch setup wizard whose current step is held in num_view and is shown
 * by swapping the three LinearLayouts. Step 0 picks how many periods a day has, step 1 marks days
 * off in the weeks flags, and step 2 collects subjects in memory through an add/edit dialog.
 * set_names redraws the current step and rebinds the left, center and right buttons each time the
 * step changes. The back key and tap-target hints drive the same transitions. The final
 * right-button press writes subjects and day flags to sqldb and trims schedule cells beyond the
 * chosen period count. It then arms a repeating daily alarm, marks setup done in shared
 * preferences and relaunches the app.
 */
package com.cymevio.mohammedalaazaki.myschool;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.cymevio.mohammedalaazaki.myschool.jawal.add_mada_adapter;
import com.cymevio.mohammedalaazaki.myschool.jawal.time_jadwal;
import com.cymevio.mohammedalaazaki.myschool.recevers.recever_alarm_hesa_mohdra;
import com.cymevio.mohammedalaazaki.myschool.sqldbs.sqldb;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;

import java.util.ArrayList;
import java.util.Calendar;

public class start_setting extends AppCompatActivity {

  sqldb sqldb;
  /**
   * Subjects entered in step 2; they stay only in memory until the final save loops over this list
   * and inserts each one, so deleting or editing a row never touches the database directly.
   */
  ArrayList<add_mada_adapter> add_mada_adapters;

  ListView list_count_hesa, list_otla_week, list_mawad;
  /**
   * Backing list for List_adapter, cleared and refilled by set_names for each step; both step
   * lists read it at draw time, so it only matches whichever list is visible.
   */
  ArrayList<String> names = new ArrayList<>();

  LinearLayout lin_start_1, lin_start_2, lin_start_3;

  /**
   * One flag per day from sqldb.select_otla(): 1 shows the do-not-disturb icon and clears that
   * day's schedule on save, 0 shows a check. Index i is shown at list position i + 1, and index 6
   * at position 0, so at least seven entries are assumed.
   */
  ArrayList<Integer> weeks;

  list_adapter_for_mada list_adapter_for_mada;

  TextView txt_center;
  ImageView txt_right, txt_left;

  /**
   * Color used by the add/edit dialog and its color picker; reset before each dialog opens and
   * stored with a subject as a decimal string.
   */
  int color_for_select = 0xAE000000;
  /**
   * Zero-based index of the selected row in the period-count list, so the default 6 means seven
   * periods; the value written to the database is count_hesa + 1.
   */
  int count_hesa = 6;

  /**
   * Holds the most recently built dialog so its Save and Close handlers can dismiss it.
   */
  AlertDialog alertDialog;

  /**
   * Ensures the "confirm and continue" tap target on the right button appears only after the first
   * period-count tap.
   */
  boolean is_show_count_hest = false;

  /**
   * Current wizard step: 0 period count, 1 days off, any other value subjects; both adapters and
   * all button handlers branch on it.
   */
  int num_view = 0;

  @Override
  protected void onCreate( Bundle savedInstanceState ) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_start_setting);

    add_mada_adapters = new ArrayList<>();

    weeks = new ArrayList<>();

    sqldb = new sqldb(this);

    list_count_hesa = findViewById(R.id.list_setting_s_1);
    list_otla_week = findViewById(R.id.list_setting_s_2);
    list_mawad = findViewById(R.id.list_setting_s_3);

    lin_start_1 = findViewById(R.id.lin_start_1);
    lin_start_2 = findViewById(R.id.lin_start_2);
    lin_start_3 = findViewById(R.id.lin_start_3);

    txt_right = findViewById(R.id.start_setting_txt_right);
    txt_center = findViewById(R.id.start_setting_txt_center);
    txt_left = findViewById(R.id.start_setting_txt_left);

    weeks = sqldb.select_otla();


    SharedPreferences share_set = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = share_set.edit();
    // Writes 1 under "sorry_resala" the first time the key is still 0; later launches leave it
    // unchanged.
    int num_sorry = share_set.getInt("sorry_resala",0);
    if (num_sorry==0){
      editor.putInt("sorry_resala",1);
      editor.commit();
    }
    // Draws step 0 and binds its buttons; later steps are reached only through the handlers
    // set_names installs.
    set_names();

  } // end of on create

  /**
   * Rebuilds the list and button handlers for num_view. Each call replaces the click listeners on
   * txt_left, txt_center and txt_right, so a button only ever does what the current step needs.
   * The step 2 branch leaves names empty and uses its own adapter. Callers change the layout
   * visibility and num_view first, then call this.
   */
  public void set_names() {

    // set list count hesa
    if (num_view == 0) {

      names.clear();
      names.add(getResources().getString(R.string.hesa_mohadra_1));
      names.add(getResources().getString(R.string.hesa_mohadra_2));
      names.add(getResources().getString(R.string.hesa_mohadra_3));
      names.add(getResources().getString(R.string.hesa_mohadra_4));
      names.add(getResources().getString(R.string.hesa_mohadra_5));
      names.add(getResources().getString(R.string.hesa_mohadra_6));
      names.add(getResources().getString(R.string.hesa_mohadra_7));
      names.add(getResources().getString(R.string.hesa_mohadra_8));
      names.add(getResources().getString(R.string.hesa_mohadra_9));
      names.add(getResources().getString(R.string.hesa_mohadra_10));

      // A fresh adapter is needed because List_adapter picks its row layout from num_view at draw
      // time.
      list_count_hesa.setAdapter(new List_adapter());

      txt_left.setVisibility(View.INVISIBLE);
      txt_center.setVisibility(View.INVISIBLE);

      // Advancing from step 0 only shows the back arrow; the center (add) button stays hidden
      // until step 2.
      txt_right.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick( View view ) {

          num_view++;

          txt_left.setVisibility(View.VISIBLE);

          lin_start_1.setVisibility(View.GONE);
          lin_start_2.setVisibility(View.VISIBLE);

          set_names();

        }
      });


    } else if (num_view == 1) {

      // set list otla week
      names.clear();
      names.add(getResources().getString(R.string.sebet));
      names.add(getResources().getString(R.string.ahad));
      names.add(getResources().getString(R.string.alathnain));
      names.add(getResources().getString(R.string.tholtha));
      names.add(getResources().getString(R.string.erba));
      names.add(getResources().getString(R.string.khamis));
      names.add(getResources().getString(R.string.joma));


      list_otla_week.setAdapter(new List_adapter());


      // Back from step 1 hides the back arrow again, since step 0 has nowhere further back to go.
      txt_left.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick( View view ) {

          num_view--;


          txt_left.setVisibility(View.INVISIBLE);
          lin_start_1.setVisibility(View.VISIBLE);
          lin_start_2.setVisibility(View.GONE);

          set_names();


        }
      });


      txt_right.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick( View view ) {

          num_view++;

          txt_center.setVisibility(View.VISIBLE);

          lin_start_2.setVisibility(View.GONE);
          lin_start_3.setVisibility(View.VISIBLE);

          set_names();


        }
      });


    } else {

      // set list mawad
      names.clear();

      // Kept in a field so the dialog and popup-menu handlers can call notifyDataSetChanged after
      // changing add_mada_adapters.
      list_adapter_for_mada = new list_adapter_for_mada();
      list_mawad.setAdapter(list_adapter_for_mada);


      // Add button: resets the color, then opens the dialog in add mode; the position 0 argument
      // is ignored in that mode.
      txt_center.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick( View view ) {

          color_for_select = 0xAE000000;

          get_dialo_add_update(0, 0);

        }
      });

      txt_left.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick( View view ) {
          num_view--;

          txt_center.setVisibility(View.INVISIBLE);

          lin_start_2.setVisibility(View.VISIBLE);
          lin_start_3.setVisibility(View.GONE);

          set_names();

        }
      });

      // Final commit of the wizard: subjects, then day flags and day clears, then
      // update_count_hesa, which also relaunches the app, so nothing runs after it in this
      // activity.
      txt_right.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick( View view ) {

          // Each subject is inserted with its list index as the first argument, so order in the
          // list decides what is passed.
          for (int i = 0; i < add_mada_adapters.size(); i++) {
            sqldb.insert_mada(i, add_mada_adapters.get(i).getName_mada(), add_mada_adapters.get(i).getName_ostath(), add_mada_adapters.get(i).getName_ka3a(), add_mada_adapters.get(i).getBackcolor());
          }

          for (int i = 0; i < weeks.size(); i++) {

            // Database row numbers for days are one-based, hence i + 1.
            sqldb.update_otla(weeks.get(i), i + 1);

            // if this day is a day off
            if (weeks.get(i) == 1) {

              // when i=0
              if (i == 0) {

                // Index 0 to 5 map to row_ahad through row_joma and index 6 to row_sebet, matching
                // the display mapping used in List_adapter and change_image.
                sqldb.delete_data_jadwa_by_otla(R.id.row_ahad);
              } else if (i == 1) {
                sqldb.delete_data_jadwa_by_otla(R.id.row_ethnain);
              } else if (i == 2) {
                sqldb.delete_data_jadwa_by_otla(R.id.row_tholtha);
              } else if (i == 3) {
                sqldb.delete_data_jadwa_by_otla(R.id.row_erba);
              } else if (i == 4) {
                sqldb.delete_data_jadwa_by_otla(R.id.row_khamis);
              } else if (i == 5) {
                sqldb.delete_data_jadwa_by_otla(R.id.row_joma);
              } else if (i == 6) {

                sqldb.delete_data_jadwa_by_otla(R.id.row_sebet);
              }

            }

          } // end for

          // Runs only after every day has been written, since it ends by restarting the app.
          update_count_hesa();


        } // end on click
      });

      // Shown each time step 2 is entered, pointing at the add button; its mode 0 opens the add
      // dialog when the target is tapped.
      tapview(this, getResources().getString(R.string.add_mada_derasia), getResources().getString(R.string.add_all_mawad_derasa), txt_center, 0, false);


    }
    // the word under txt_left shows and hides with it
    findViewById(R.id.start_setting_word_left).setVisibility(txt_left.getVisibility());


  }


  /**
   * Adapter shared by the period-count and days-off lists; it draws from names and decides the row
   * type from num_view when each row is drawn, and returns no row at step 2.
   */
  class List_adapter extends BaseAdapter {


    @Override
    public int getCount() {
      return names.size();
    }

    @Override
    public Object getItem( int i ) {
      return names.get(i);
    }

    @Override
    public long getItemId( int i ) {
      return i;
    }

    @Override
    public View getView( final int position, View view, ViewGroup viewGroup ) {

      // set view list count hesa mohdra
      View view_row = null;

      // Rows are inflated fresh on every call; the recycled view argument is not reused.
      if (num_view == 0) {

        view_row = getLayoutInflater().inflate(R.layout.row_select_song, null);

        final ImageView img_select = view_row.findViewById(R.id.img_select_s);
        TextView txt = view_row.findViewById(R.id.txt_s);

        txt.setText(names.get(position));

        // Only the row whose position equals count_hesa gets the check icon and the select
        // animation, giving single-choice behavior.
        if (count_hesa == position) {
          img_select.setImageResource(R.drawable.ic_check_black_24dp);
          Animation anim = AnimationUtils.loadAnimation(start_setting.this, R.anim.anim_select_song);
          img_select.setAnimation(anim);
        }

        View lin_all = view_row.findViewById(R.id.lin_all);
        lin_all.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick( View view ) {
            // Selecting a row stores its index and redraws the list so the check moves to it.
            count_hesa = position;
            notifyDataSetChanged();

            // The hint's mode 1 advances to step 1 when the right button's target is tapped, like
            // pressing it directly.
            if (!is_show_count_hest) {
              tapview(start_setting.this, getResources().getString(R.string.aksa_adad_hesas), getResources().getString(R.string.if_motaked), txt_right, 1, true);
              is_show_count_hest = true;
            }


          }
        });

        // when this list is week otla
      } else if (num_view == 1) {

        view_row = getLayoutInflater().inflate(R.layout.row_weeks, null);

        TextView txt_week_row_weeks = view_row.findViewById(R.id.txt_week_row_weeks);
        final ImageView img_check_week = view_row.findViewById(R.id.img_check_week);
        LinearLayout lin_row_weeks = view_row.findViewById(R.id.lin_row_weeks);

        txt_week_row_weeks.setText(names.get(position));

        lin_row_weeks.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick( View view ) {

            // Flips the flag and icon for this row between a start and an end animation; the
            // change lives in weeks until the final save.
            Animation anim = AnimationUtils.loadAnimation(start_setting.this, R.anim.anim_rotation_weeks);
            Animation anim2 = AnimationUtils.loadAnimation(start_setting.this, R.anim.anim_rotation_weeks2);

            img_check_week.setAnimation(anim);
            change_image(img_check_week, position);
            img_check_week.setAnimation(anim2);


          }
        });

        // Initial icon: a check only where the flag is 0; rows with flag 1 keep the layout's
        // default image. Example: position 1 reads weeks.get(0), position 0 reads weeks.get(6).
        if (position == 0 && weeks.get(6) == 0) {
          img_check_week.setImageResource(R.drawable.ic_check_black_24dp);
        } else if (position == 1 && weeks.get(0) == 0) {
          img_check_week.setImageResource(R.drawable.ic_check_black_24dp);
        } else if (position == 2 && weeks.get(1) == 0) {
          img_check_week.setImageResource(R.drawable.ic_check_black_24dp);
        } else if (position == 3 && weeks.get(2) == 0) {
          img_check_week.setImageResource(R.drawable.ic_check_black_24dp);
        } else if (position == 4 && weeks.get(3) == 0) {
          img_check_week.setImageResource(R.drawable.ic_check_black_24dp);
        } else if (position == 5 && weeks.get(4) == 0) {
          img_check_week.setImageResource(R.drawable.ic_check_black_24dp);
        } else if (position == 6 && weeks.get(5) == 0) {
          img_check_week.setImageResource(R.drawable.ic_check_black_24dp);
        }


      }


      return view_row;
    }
  }

  /**
   * Adapter for the in-memory subject list in step 2; each row shows name, teacher and room, and a
   * tap opens a popup to edit or remove that entry.
   */
  class list_adapter_for_mada extends BaseAdapter {


    @Override
    public int getCount() {
      return add_mada_adapters.size();
    }

    @Override
    public Object getItem( int i ) {
      return add_mada_adapters.get(i);
    }

    @Override
    public long getItemId( int i ) {
      return i;
    }

    @Override
    public View getView( final int position, View view, ViewGroup viewGroup ) {

      // view list add mada derasia

      View view_row = getLayoutInflater().inflate(R.layout.row_popup_add_mada, null);

      final TextView name_mada_ = view_row.findViewById(R.id.txt_name_mada);
      TextView name_ostath = view_row.findViewById(R.id.txt_name_ostath);
      TextView name_ka3a = view_row.findViewById(R.id.txt_name_ka3a);
      LinearLayout lin_back = view_row.findViewById(R.id.lin_back_add_mada);

      name_mada_.setText(add_mada_adapters.get(position).getName_mada().toString());
      name_ostath.setText(add_mada_adapters.get(position).getName_ostath().toString());
      name_ka3a.setText(add_mada_adapters.get(position).getName_ka3a().toString());

      // Colors are saved with String.valueOf(int), so colors with the top alpha bit set are
      // negative decimal strings, which parseInt reads back to the same int.
      lin_back.setBackgroundColor(Integer.parseInt(add_mada_adapters.get(position).getBackcolor()));

      final LinearLayout lin_all_row_mada = view_row.findViewById(R.id.lin_all_row_mada);
      lin_all_row_mada.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick( View view ) {


          final PopupMenu popupMenu = new PopupMenu(start_setting.this, lin_all_row_mada);
          popupMenu.getMenuInflater().inflate(R.menu.menu_add_mada, popupMenu.getMenu());

          // The first menu entry is hidden in this wizard, so only close, update and the remaining
          // item appear.
          popupMenu.getMenu().getItem(0).setVisible(false);

          popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick( MenuItem item ) {

              int id = item.getItemId();

              if (id == R.id.close_add_mada) {
                popupMenu.dismiss();
              } else if (id == R.id.update_ad_mada) {
                color_for_select = 0xAE000000;
                get_dialo_add_update(1, position);
              } else {
                // Any menu id other than close and update removes the entry; the captured position
                // is the one this row was drawn for.
                add_mada_adapters.remove(position);
                list_adapter_for_mada.notifyDataSetChanged();
              }

              return true;
            }
          });
          popupMenu.show();

        }
      });


      return view_row;
    }
  }

  @Override
  public void onBackPressed() {
    // At step 0 the press is swallowed: super is not called, so back never leaves the wizard.
    // Steps 1 and 2 mirror their left-button handlers.
    if (num_view != 0) {

      if (num_view == 1) {

        num_view--;


        txt_left.setVisibility(View.INVISIBLE);
        lin_start_1.setVisibility(View.VISIBLE);
        lin_start_2.setVisibility(View.GONE);

        set_names();
      } else {

        num_view--;

        txt_center.setVisibility(View.INVISIBLE);

        lin_start_2.setVisibility(View.VISIBLE);
        lin_start_3.setVisibility(View.GONE);

        set_names();

      }
    }
  }


  /**
   * Builds and shows the subject dialog: from_where 0 adds a new entry, any other value edits the
   * entry at postion_add_mada. Save and Close dismiss the dialog through the alertDialog field,
   * and the color swatch opens a picker that writes into color_for_select.
   */
  public void get_dialo_add_update( int from_where, final int postion_add_mada ) {


    AlertDialog.Builder builder = new AlertDialog.Builder(this);

    View view_alert = getLayoutInflater().inflate(R.layout.alert_add_update_info_mada, null);

    TextView txtttle_alert_add_mada = view_alert.findViewById(R.id.txttitle_alert_add_mada);
    final TextView txt_lin_color_alert = view_alert.findViewById(R.id.txt_lin_color_alert);
    TextView txt_save_alert = view_alert.findViewById(R.id.txt_save_alert);
    TextView txt_close_alert = view_alert.findViewById(R.id.txt_close_alert);

    final LinearLayout lin_color_alert = view_alert.findViewById(R.id.lin_color_alert);
    final EditText txt__name_mada_alert = view_alert.findViewById(R.id.txt__name_mada_alert);
    final EditText txt__name_ostadh_alert = view_alert.findViewById(R.id.txt__name_ostadh_alert);
    final EditText txt__name_ka3a_alert = view_alert.findViewById(R.id.txt__name_ka3a_alert);

    // Add mode only shows the color hint; edit mode preloads the title, stored color and texts and
    // hides the hint.
    if (from_where == 0) {
      txt_lin_color_alert.setText(getResources().getString(R.string.click_for_select_color));
    } else {

      txtttle_alert_add_mada.setText(getResources().getString(R.string.update_mada));
      // Seeding color_for_select from the entry means saving without opening the picker keeps the
      // old color.
      color_for_select = Integer.parseInt(add_mada_adapters.get(postion_add_mada).getBackcolor());
      lin_color_alert.setBackgroundColor(Integer.parseInt(add_mada_adapters.get(postion_add_mada).getBackcolor()));
      txt__name_ka3a_alert.setText(add_mada_adapters.get(postion_add_mada).getName_ka3a().toString());
      txt__name_ostadh_alert.setText(add_mada_adapters.get(postion_add_mada).getName_ostath().toString());
      txt__name_mada_alert.setText(add_mada_adapters.get(postion_add_mada).getName_mada().toString());

      txt_lin_color_alert.setVisibility(View.INVISIBLE);

    }

    txt_close_alert.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick( View view ) {

        alertDialog.dismiss();

        // Closing with no subjects re-shows the add-button hint, nudging the user to add at least
        // one before continuing.
        if (add_mada_adapters.size() == 0) {
          tapview(start_setting.this, getResources().getString(R.string.sorrys), getResources().getString(R.string.add_mada_waheda_ki_contint), txt_center, 0, false);
        }

      }
    });

    txt_save_alert.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick( View view ) {
        if (from_where == 0) {

          // Add mode rejects an empty subject name with a toast and keeps the dialog open; teacher
          // and room may be empty. Edit mode has no such check.
          if (txt__name_mada_alert.getText().toString().equals("")) {
            Toast.makeText(start_setting.this, getResources().getString(R.string.plaese_enter_mada), Toast.LENGTH_LONG).show();
          } else {

            // The new id is one past the largest id sqldb reports; example: last id 4 gives 5.
            int last_id = sqldb.select_last_num_mada();
            int num_mada = last_id + 1;

            add_mada_adapters.add(new add_mada_adapter(num_mada, txt__name_mada_alert.getText().toString(), txt__name_ostadh_alert.getText().toString(), txt__name_ka3a_alert.getText().toString(), String.valueOf(color_for_select)));

            list_adapter_for_mada.notifyDataSetChanged();

            alertDialog.dismiss();
          }

        } else {
          // Edit replaces the entry at the same position but keeps its original id.
          int id_mada = add_mada_adapters.get(postion_add_mada).getId();

          add_mada_adapters.set(postion_add_mada, new add_mada_adapter(id_mada, txt__name_mada_alert.getText().toString(), txt__name_ostadh_alert.getText().toString(), txt__name_ka3a_alert.getText().toString(), String.valueOf(color_for_select)));
          list_adapter_for_mada.notifyDataSetChanged();
          alertDialog.dismiss();

        }


      }
    });


    lin_color_alert.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick( View view ) {

        // The picker starts from the dialog's current color; only the positive button applies a
        // choice, while live selection and cancel do nothing.
        ColorPickerDialogBuilder
                .with(start_setting.this)
                .setTitle("اختر لون")
                .initialColor(color_for_select)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)


                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                  @Override
                  public void onColorSelected( int selectedColor ) {

                  }
                })


                .setPositiveButton("اختر", new ColorPickerClickListener() {
                  @Override
                  public void onClick( DialogInterface dialog, int selectedColor, Integer[] allColors ) {

                    // Choosing a color paints the swatch, stores it for Save and hides the hint
                    // text.
                    lin_color_alert.setBackgroundColor(selectedColor);
                    color_for_select = selectedColor;
                    txt_lin_color_alert.setVisibility(View.INVISIBLE);

                  }
                })
                .setNegativeButton("الغاء", new DialogInterface.OnClickListener() {
                  public void onClick( DialogInterface dialog, int which ) {


                  }
                })


                .build()
                .show();


      }
    });


    builder.setView(view_alert);

    // The field is set only here, after the click handlers above were created, which is why those
    // handlers read it rather than a local.
    alertDialog = builder.create();
    alertDialog.show();


  }

  /**
   * Toggles the flag behind one days-off row and sets the matching icon: a flag of 1 becomes 0
   * with a check, anything else becomes 1 with the do-not-disturb icon. Position 0 uses weeks
   * index 6 and positions 1 to 6 use indexes 0 to 5. Other positions change nothing.
   */
  public void change_image( ImageView img, int position_weeek ) {


    if (position_weeek == 0) {
      if (weeks.get(6) == 1) {
        img.setImageResource(R.drawable.ic_check_black_24dp);
        weeks.set(6, 0);

      } else {
        img.setImageResource(R.drawable.ic_do_not_disturb_alt_black_24dp);
        weeks.set(6, 1);
      }
    } else if (position_weeek == 1) {
      if (weeks.get(0) == 1) {
        img.setImageResource(R.drawable.ic_check_black_24dp);
        weeks.set(0, 0);

      } else {
        img.setImageResource(R.drawable.ic_do_not_disturb_alt_black_24dp);
        weeks.set(0, 1);
      }
    } else if (position_weeek == 2) {
      if (weeks.get(1) == 1) {
        img.setImageResource(R.drawable.ic_check_black_24dp);
        weeks.set(1, 0);

      } else {
        img.setImageResource(R.drawable.ic_do_not_disturb_alt_black_24dp);
        weeks.set(1, 1);
      }
    } else if (position_weeek == 3) {
      if (weeks.get(2) == 1) {
        img.setImageResource(R.drawable.ic_check_black_24dp);
        weeks.set(2, 0);

      } else {
        img.setImageResource(R.drawable.ic_do_not_disturb_alt_black_24dp);
        weeks.set(2, 1);
      }
    } else if (position_weeek == 4) {
      if (weeks.get(3) == 1) {
        img.setImageResource(R.drawable.ic_check_black_24dp);
        weeks.set(3, 0);

      } else {
        img.setImageResource(R.drawable.ic_do_not_disturb_alt_black_24dp);
        weeks.set(3, 1);
      }
    } else if (position_weeek == 5) {
      if (weeks.get(4) == 1) {
        img.setImageResource(R.drawable.ic_check_black_24dp);
        weeks.set(4, 0);

      } else {
        img.setImageResource(R.drawable.ic_do_not_disturb_alt_black_24dp);
        weeks.set(4, 1);
      }
    } else if (position_weeek == 6) {
      if (weeks.get(5) == 1) {
        img.setImageResource(R.drawable.ic_check_black_24dp);
        weeks.set(5, 0);
      } else {
        img.setImageResource(R.drawable.ic_do_not_disturb_alt_black_24dp);
        weeks.set(5, 1);
      }
    }


  }

  /**
   * Saves the period count, deletes schedule cells in columns past it, and arms a daily alarm from
   * the first period's start time when every needed time is set. It then marks setup done and
   * relaunches the app. Each idsN array lists the seven day cells of column N.
   */
  public void update_count_hesa() {

    int[] ids2 = {R.id.t_sebet_2, R.id.t_ahad_2, R.id.t_ethnain_2, R.id.t_tholtha_2, R.id.t_erba_2, R.id.t_khamis_2, R.id.t_joma_2};
    int[] ids3 = {R.id.t_sebet_3, R.id.t_ahad_3, R.id.t_ethnain_3, R.id.t_tholtha_3, R.id.t_erba_3, R.id.t_khamis_3, R.id.t_joma_3};
    int[] ids4 = {R.id.t_sebet_4, R.id.t_ahad_4, R.id.t_ethnain_4, R.id.t_tholtha_4, R.id.t_erba_4, R.id.t_khamis_4, R.id.t_joma_4};
    int[] ids5 = {R.id.t_sebet_5, R.id.t_ahad_5, R.id.t_ethnain_5, R.id.t_tholtha_5, R.id.t_erba_5, R.id.t_khamis_5, R.id.t_joma_5};

    int[] ids6 = {R.id.t_sebet_6, R.id.t_ahad_6, R.id.t_ethnain_6, R.id.t_tholtha_6, R.id.t_erba_6, R.id.t_khamis_6, R.id.t_joma_6};

    int[] ids7 = {R.id.t_sebet_7, R.id.t_ahad_7, R.id.t_ethnain_7, R.id.t_tholtha_7, R.id.t_erba_7, R.id.t_khamis_7, R.id.t_joma_7};
    int[] ids8 = {R.id.t_sebet_8, R.id.t_ahad_8, R.id.t_ethnain_8, R.id.t_tholtha_8, R.id.t_erba_8, R.id.t_khamis_8, R.id.t_joma_8};
    int[] ids9 = {R.id.t_sebet_9, R.id.t_ahad_9, R.id.t_ethnain_9, R.id.t_tholtha_9, R.id.t_erba_9, R.id.t_khamis_9, R.id.t_joma_9};
    int[] ids10 = {R.id.t_sebet_10, R.id.t_ahad_10, R.id.t_ethnain_10, R.id.t_tholtha_10, R.id.t_erba_10, R.id.t_khamis_10, R.id.t_joma_10};


    // Stores the one-based count; count_hesa 6 stores 7.
    sqldb.update_count_column_jadwl(count_hesa + 1);

    // Each branch deletes every column above the count. Example: a count of 5 deletes columns 10,
    // 9, 8, 7 and 6 for all seven days. A count of 10 matches no branch, so nothing is deleted.
    if (count_hesa + 1 == 9) {
      for (int i = 0; i < 7; i++) {
        sqldb.delete_data_jadwal_by_text_view(ids10[i]);
      }
    } else if (count_hesa + 1 == 8) {
      for (int i = 0; i < 7; i++) {
        sqldb.delete_data_jadwal_by_text_view(ids10[i]);
        sqldb.delete_data_jadwal_by_text_view(ids9[i]);
      }
    } else if (count_hesa + 1 == 7) {
      for (int i = 0; i < 7; i++) {
        sqldb.delete_data_jadwal_by_text_view(ids10[i]);
        sqldb.delete_data_jadwal_by_text_view(ids9[i]);
        sqldb.delete_data_jadwal_by_text_view(ids8[i]);
      }
    } else if (count_hesa + 1 == 6) {

      for (int i = 0; i < 7; i++) {
        sqldb.delete_data_jadwal_by_text_view(ids10[i]);
        sqldb.delete_data_jadwal_by_text_view(ids9[i]);
        sqldb.delete_data_jadwal_by_text_view(ids8[i]);
        sqldb.delete_data_jadwal_by_text_view(ids7[i]);
      }
    } else if (count_hesa + 1 == 5) {

      for (int i = 0; i < 7; i++) {
        sqldb.delete_data_jadwal_by_text_view(ids10[i]);
        sqldb.delete_data_jadwal_by_text_view(ids9[i]);
        sqldb.delete_data_jadwal_by_text_view(ids8[i]);
        sqldb.delete_data_jadwal_by_text_view(ids7[i]);
        sqldb.delete_data_jadwal_by_text_view(ids6[i]);
      }
    } else if (count_hesa + 1 == 4) {

      for (int i = 0; i < 7; i++) {
        sqldb.delete_data_jadwal_by_text_view(ids10[i]);
        sqldb.delete_data_jadwal_by_text_view(ids9[i]);
        sqldb.delete_data_jadwal_by_text_view(ids8[i]);
        sqldb.delete_data_jadwal_by_text_view(ids7[i]);
        sqldb.delete_data_jadwal_by_text_view(ids6[i]);
        sqldb.delete_data_jadwal_by_text_view(ids5[i]);
      }
    } else if (count_hesa + 1 == 3) {

      for (int i = 0; i < 7; i++) {
        sqldb.delete_data_jadwal_by_text_view(ids10[i]);
        sqldb.delete_data_jadwal_by_text_view(ids9[i]);
        sqldb.delete_data_jadwal_by_text_view(ids8[i]);
        sqldb.delete_data_jadwal_by_text_view(ids7[i]);
        sqldb.delete_data_jadwal_by_text_view(ids6[i]);
        sqldb.delete_data_jadwal_by_text_view(ids5[i]);
        sqldb.delete_data_jadwal_by_text_view(ids4[i]);
      }
    } else if (count_hesa + 1 == 2) {

      for (int i = 0; i < 7; i++) {
        sqldb.delete_data_jadwal_by_text_view(ids10[i]);
        sqldb.delete_data_jadwal_by_text_view(ids9[i]);
        sqldb.delete_data_jadwal_by_text_view(ids8[i]);
        sqldb.delete_data_jadwal_by_text_view(ids7[i]);
        sqldb.delete_data_jadwal_by_text_view(ids6[i]);
        sqldb.delete_data_jadwal_by_text_view(ids5[i]);
        sqldb.delete_data_jadwal_by_text_view(ids4[i]);
        sqldb.delete_data_jadwal_by_text_view(ids3[i]);
      }
    } else if (count_hesa + 1 == 1) {

      for (int i = 0; i < 7; i++) {
        sqldb.delete_data_jadwal_by_text_view(ids10[i]);
        sqldb.delete_data_jadwal_by_text_view(ids9[i]);
        sqldb.delete_data_jadwal_by_text_view(ids8[i]);
        sqldb.delete_data_jadwal_by_text_view(ids7[i]);
        sqldb.delete_data_jadwal_by_text_view(ids6[i]);
        sqldb.delete_data_jadwal_by_text_view(ids5[i]);
        sqldb.delete_data_jadwal_by_text_view(ids4[i]);
        sqldb.delete_data_jadwal_by_text_view(ids3[i]);
        sqldb.delete_data_jadwal_by_text_view(ids2[i]);
      }
    }


    // schedule a daily alarm 30 minutes before the first period's start time
    int count_hest = sqldb.select_count_column_jadwal();
    // The count is read back from sqldb rather than taken from count_hesa, so the alarm uses
    // whatever the database holds after the update.
    ArrayList<time_jadwal> timeJadwals = sqldb.select_time_by_column(count_hest);

    // An empty result leaves the flag set, which skips the alarm and avoids reading get(0) below.
    boolean is_return = timeJadwals.isEmpty();
    for (int k = 0; k < timeJadwals.size(); k++) {

      // Scheduling is skipped if any period up to the stored count has an unset hour ("00").
      // It is also skipped whenever setting 1 is 0. One match is enough, so the loop never resets
      // the flag.
      if (timeJadwals.get(k).getHesanum() <= count_hest) {
        if (timeJadwals.get(k).getHour_start().equals("00") || timeJadwals.get(k).getHout_end().equals("00") || Integer.parseInt(sqldb.select_setting(1)) == 0) {
          is_return = true;
        }

      }

    }


    // Only the first entry of the list sets the alarm time.
    if (!is_return) {

      Calendar calendar = Calendar.getInstance();

      if (timeJadwals.get(0).getIs_24_start() == 0) {
        // Minute minus 30 may go negative, and Calendar's default lenient mode rolls it into the
        // previous hour. Example: hour "8", minute "15" sets 8 and -15, giving 7:45. With this
        // flag 0, hour "12" becomes 0.
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timeJadwals.get(0).getHour_start()) % 12);
        calendar.set(Calendar.MINUTE, Integer.parseInt(timeJadwals.get(0).getMinute_start()) - 30);
        calendar.set(Calendar.SECOND, 0);
      } else {
        // A nonzero is_24_start flag is read as an afternoon time: 12 stays noon, 1 to 11 add 12.
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timeJadwals.get(0).getHour_start()) % 12 + 12);
        calendar.set(Calendar.MINUTE, Integer.parseInt(timeJadwals.get(0).getMinute_start()) - 30);
        calendar.set(Calendar.SECOND, 0);
      }

      // The stored count travels to the receiver as the "count" extra.
      Intent intent_alarm = new Intent(getApplicationContext(), recever_alarm_hesa_mohdra.class);
      intent_alarm.putExtra("count", count_hest);
      AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
      // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent, so each save
      // replaces the earlier alarm and refreshes its extra instead of adding a second one. The
      // trigger date is today at the computed time, repeating every day.
      alarm.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, PendingIntent.getBroadcast(getApplicationContext(), 0, intent_alarm, PendingIntent.FLAG_UPDATE_CURRENT));
    }


    // mark the first setup as done
    SharedPreferences share_set = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = share_set.edit();
    // Written with commit so the flag is on disk before the relaunch below.
    editor.putInt("is_open", 1);
    editor.commit();

    // here we are restart the app
    Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
    // Relaunches the package's launch activity with CLEAR_TOP and finishes this one, so the wizard
    // is not left on the back stack.
    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(mStartActivity);
    finish();


  } // end of update count hesa mohdra


  /**
   * Shows a TapTargetView spotlight on button with the given title and text; can_cancel controls
   * whether tapping outside dismisses it. Tapping the target runs the action picked by
   * what_alert_after_dismiss, and any other value just closes the hint.
   */
  public void tapview( Activity activity, String head, String body, View button, final int what_alert_after_dismiss, boolean can_cancel ) {
    TapTargetView.showFor(activity, TapTarget.forView(button, head, body).outerCircleColor(R.color.colorPrimaryDark).outerCircleAlpha(0.96f).targetCircleColor(R.color.white).titleTextSize(28).descriptionTextSize(18).descriptionTextColor(R.color.white).textColor(R.color.white).textTypeface(Typeface.SANS_SERIF).drawShadow(true).cancelable(can_cancel).tintTarget(true).transparentTarget(false).targetRadius(60), new TapTargetView.Listener() {
      @Override
      public void onTargetClick( TapTargetView view ) {
        super.onTargetClick(view);
        // Mode 0 opens the add dialog with its own preset color, unlike the center button, which
        // resets to the default before opening it.
        if (what_alert_after_dismiss == 0) {
          color_for_select = 0xFF2196F3;
          get_dialo_add_update(0, 0);
        } else if (what_alert_after_dismiss == 1) {
          // Mode 1 repeats the step 0 right-button transition: show the back arrow, swap layouts,
          // redraw via set_names.
          num_view++;
          txt_left.setVisibility(View.VISIBLE);
          lin_start_1.setVisibility(View.GONE);
          lin_start_2.setVisibility(View.VISIBLE);
          set_names();
        }


      }
    });


  }
}
