/*
 * Shows the rows from sqldb.select_mada in a ListView and lets the user add, edit or delete them.
 * Each change is written to the database and to the in-memory list add_mada_adapters, so the two
 * stay in step. The floating button and the row popup menu both open get_dialo_add_update, which
 * reads the shared fields color_for_select and postion_add_mada to pick its color and row, and
 * keeps the open dialog in alertDialog for its save and close buttons. Each onStop sets a
 * cancelled result and loads an interstitial ad that shows once it loads.
 */
package com.cymevio.mohammedalaazaki.myschool.jawal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.sqldbs.sqldb;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class add_mada extends AppCompatActivity {

    ListView lista_add_mada;
    FloatingActionButton float_btn_add_mada;
    sqldb sqldb;
    /**
     * In-memory copy of the rows, indexed by list position. Every add, update and delete changes
     * this list as well as the database, and the adapter reads from it directly.
     */
    ArrayList<com.cymevio.mohammedalaazaki.myschool.jawal.add_mada_adapter> add_mada_adapters = new ArrayList<>();
    listadapter_add_mada listadapter_add_mada;
    /**
     * Index into add_mada_adapters of the row being edited. It must be set before
     * get_dialo_add_update(1) runs, because the edit dialog and its save button both read the row
     * at this index.
     */
    int postion_add_mada = 0;
    /**
     * The dialog opened most recently. Its close and save buttons dismiss it through this field,
     * which get_dialo_add_update assigns just before showing it.
     */
    AlertDialog alertDialog;
    /**
     * Collects the id of each row deleted while this activity is open. It is cleared in onCreate.
     */
    ArrayList<Integer> delete_row = new ArrayList<>();

    /**
     * ARGB color that the dialog saves for a new or edited row. The add button and the edit menu
     * item reset it before the dialog opens, and the color picker's positive button overwrites it.
     */
    int color_for_select = 0xAE000000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.almwad_alderasia);
        setContentView(R.layout.activity_add_mada);


        delete_row.clear();
        sqldb = new sqldb(this);
        lista_add_mada = (ListView) findViewById(R.id.lista_add_mada);
        float_btn_add_mada = (FloatingActionButton) findViewById(R.id.float_btn_add_mada);

        // Replaces the empty list from the field initializer with the stored rows, before the
        // adapter that reads the list is attached.
        add_mada_adapters = sqldb.select_mada();
        listadapter_add_mada = new listadapter_add_mada();
        lista_add_mada.setAdapter(listadapter_add_mada);

        float_btn_add_mada.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preset color for a new row, so saving without opening the color picker still
                // stores a value that Integer.parseInt can read back in getView.
                color_for_select = -14575885;
                get_dialo_add_update(0);

            }
        });
    }

    @Override
    protected void onStop() {
        // RESULT_CANCELED is set on every stop, so the caller gets the same result whether or not
        // anything changed.
        setResult(RESULT_CANCELED);
        // Runs on every stop, so each time the activity leaves the screen a fresh interstitial is
        // requested.
        show_ads();
        super.onStop();
    }


    private com.google.android.gms.ads.InterstitialAd interstitialAd;

    /**
     * Calls ads_vedio first because the listener below is set on the interstitialAd that ads_vedio
     * creates. The ad is shown from onAdLoaded as soon as loading finishes, not at a chosen
     * moment.
     */
    public void show_ads() {
        ads_vedio();

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                interstitialAd.show();

            }
        });
    }

    /**
     * Initializes MobileAds and builds a new InterstitialAd on each call, replacing the one held
     * in the field, then starts loading it.
     */
    public void ads_vedio() {

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(adRequest);

    }

    /**
     * Below API 21 (Lollipop) only, gives the lin_tools_note view a drawable background. On newer
     * versions it does nothing.
     */
    public void set_below_lilpop() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            View linn_tools = findViewById(R.id.lin_tools_note);
            linn_tools.setBackgroundResource(R.drawable.boreder
            );
        }
    }

    /**
     * Serves rows straight from add_mada_adapters. The item id is just the position, not the
     * database id.
     */
    class listadapter_add_mada extends BaseAdapter {

        @Override
        public int getCount() {
            return add_mada_adapters.size();
        }

        @Override
        public Object getItem(int position) {
            return add_mada_adapters.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call instead of reusing convertView. Each row's listener
            // therefore captures the position it was built for, and notifyDataSetChanged rebuilds
            // them with current positions.
            View view = getLayoutInflater().inflate(R.layout.row_popup_add_mada, null);
            TextView name_mada_text = (TextView) view.findViewById(R.id.txt_name_mada);
            TextView name_ostath_text = (TextView) view.findViewById(R.id.txt_name_ostath);
            TextView name_ka3a_text = (TextView) view.findViewById(R.id.txt_name_ka3a);
            LinearLayout back_layout = (LinearLayout) view.findViewById(R.id.lin_back_add_mada);

            name_mada_text.setText(add_mada_adapters.get(position).getName_mada().toString());
            name_ostath_text.setText(add_mada_adapters.get(position).getName_ostath().toString());
            name_ka3a_text.setText(add_mada_adapters.get(position).getName_ka3a().toString());
            // The color is stored as the decimal form of a signed int. For example, 0xAE000000 is
            // kept as "-1375731712", and parseInt reads the minus sign back into the same ARGB
            // value.
            back_layout.setBackgroundColor(Integer.parseInt(add_mada_adapters.get(position).getBackcolor()));


            final LinearLayout lin_all_row_mada = (LinearLayout) view.findViewById(R.id.lin_all_row_mada);
            lin_all_row_mada.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The menu is anchored to the tapped row. The close and update items are
                    // matched by id, and any other item falls to the delete branch.
                    PopupMenu popupMenu = new PopupMenu(add_mada.this, lin_all_row_mada);
                    popupMenu.getMenuInflater().inflate(R.menu.menu_add_mada, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            int id_item = item.getItemId();
                            if (id_item == R.id.close_add_mada) {
                                popupMenu.dismiss();
                            } else if (id_item == R.id.update_ad_mada) {
                                // get_dialo_add_update(1) then replaces this value with the row's
                                // stored color, so the dialog starts from that color.
                                color_for_select = 0xAE000000;

                                // Set before opening the dialog, because the dialog fills its
                                // fields from the row at postion_add_mada.
                                postion_add_mada = position;
                                get_dialo_add_update(1);
                            } else {

                                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(add_mada.this);
                                builder.setMessage(R.string.sure_deletes)
                                        .setTitle(R.string.masseage_confirm)
                                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Deletes the row and its jadwal data by database
                                                // id. The id is read here, before remove(position)
                                                // shifts the later entries down.
                                                sqldb.delete_mada(add_mada_adapters.get(position).getId());
                                                sqldb.delete_all_mada_data_jadwal(add_mada_adapters.get(position).getId());

                                                // Reads the id before remove(position). After the
                                                // removal, this index holds the next row, or nothing
                                                // if the deleted row was last.
                                                delete_row.add(add_mada_adapters.get(position).getId());
                                                add_mada_adapters.remove(position);
                                                // Rebuilds the rows so each click listener gets its
                                                // new, shifted position.
                                                listadapter_add_mada.notifyDataSetChanged();
                                            }
                                        });
                                builder.setNegativeButton(R.string.cancel, null);
                                builder.show();

                            }
                            // Returns true for every item, so the click always counts as handled.
                            return true;
                        }
                    });
                    popupMenu.show();
                }
            });


            return view;
        }
    }

    /**
     * Builds one dialog for both modes: from_where 0 starts empty, and 1 is prefilled from the row
     * at postion_add_mada. The save listener branches on the same flag.
     */
    public void get_dialo_add_update(final int from_where) {
        //from_where ==== 0 -> add,1->update
        AlertDialog.Builder builder = new AlertDialog.Builder(add_mada.this);
        View view_dialog;
        view_dialog = getLayoutInflater().inflate(R.layout.alert_add_update_info_mada, null);
        final TextView title_alert = (TextView) view_dialog.findViewById(R.id.txttitle_alert_add_mada);
        final TextView txt_lin_color_alert = (TextView) view_dialog.findViewById(R.id.txt_lin_color_alert);
        TextView save_alert = (TextView) view_dialog.findViewById(R.id.txt_save_alert);
        TextView close_alert = (TextView) view_dialog.findViewById(R.id.txt_close_alert);

        final LinearLayout lin_color_alert = (LinearLayout) view_dialog.findViewById(R.id.lin_color_alert);

        final EditText txt__name_mada_alert = (EditText) view_dialog.findViewById(R.id.txt__name_mada_alert);
        final EditText txt__name_ostadh_alert = (EditText) view_dialog.findViewById(R.id.txt__name_ostadh_alert);
        final EditText txt__name_ka3a_alert = (EditText) view_dialog.findViewById(R.id.txt__name_ka3a_alert);

        // In add mode the title keeps its layout text, and a hint asks the user to tap the color
        // panel.
        if (from_where == 0) {
            txt_lin_color_alert.setText(R.string.click_for_select_color);
        } else {
            title_alert.setText(R.string.update_mada);
            // Takes over the row's stored color, so saving without picking a new color keeps the
            // old one.
            color_for_select = Integer.parseInt(add_mada_adapters.get(postion_add_mada).getBackcolor());
            lin_color_alert.setBackgroundColor(Integer.parseInt(add_mada_adapters.get(postion_add_mada).getBackcolor()));

            txt__name_ka3a_alert.setText(add_mada_adapters.get(postion_add_mada).getName_ka3a().toString());
            txt__name_ostadh_alert.setText(add_mada_adapters.get(postion_add_mada).getName_ostath().toString());
            txt__name_mada_alert.setText(add_mada_adapters.get(postion_add_mada).getName_mada().toString());

            // Hides the hint in edit mode, since the panel already shows the row's color.
            txt_lin_color_alert.setVisibility(View.INVISIBLE);
        }

        close_alert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // alertDialog is the dialog created at the end of this method.
                alertDialog.dismiss();
            }
        });
        save_alert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (from_where == 0) {

                    // Only the first name field is required, and only an empty string is rejected;
                    // whitespace passes. The other two fields may be empty.
                    if (txt__name_mada_alert.getText().toString().equals("")) {
                        Toast.makeText(add_mada.this, R.string.plaese_enter_mada, Toast.LENGTH_LONG
                        ).show();
                    } else {
                        // The new id is the last stored number plus one (last 7 gives 8). The same
                        // id goes into the database and into the list entry, so a later edit or
                        // delete finds the right database row.
                        int new_num = sqldb.select_last_num_mada() + 1;
                        sqldb.insert_mada(new_num, txt__name_mada_alert.getText().toString(), txt__name_ostadh_alert.getText().toString(), txt__name_ka3a_alert.getText().toString(), String.valueOf(color_for_select
                        ));
                        add_mada_adapters.add(new com.cymevio.mohammedalaazaki.myschool.jawal.add_mada_adapter(new_num, txt__name_mada_alert.getText().toString(), txt__name_ostadh_alert.getText().toString(), txt__name_ka3a_alert.getText().toString(), String.valueOf(color_for_select
                        )));
                        listadapter_add_mada.notifyDataSetChanged();
                        alertDialog.dismiss();
                    }
                } else {
                    // An update keeps the row's id and replaces the list entry at the same index,
                    // so the row keeps its place in the list.
                    int id_mada = add_mada_adapters.get(postion_add_mada).getId();
                    sqldb.update_mada(id_mada, txt__name_mada_alert.getText().toString(), txt__name_ostadh_alert.getText().toString(), txt__name_ka3a_alert.getText().toString(), String.valueOf(color_for_select
                    ));
                    add_mada_adapters.set(postion_add_mada, new com.cymevio.mohammedalaazaki.myschool.jawal.add_mada_adapter(id_mada, txt__name_mada_alert.getText().toString(), txt__name_ostadh_alert.getText().toString(), txt__name_ka3a_alert.getText().toString(), String.valueOf(color_for_select
                    )));
                    listadapter_add_mada.notifyDataSetChanged();
                    alertDialog.dismiss();


                }
            }
        });
        lin_color_alert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker opens at the current color_for_select. Only the positive button
                // applies a choice, because the live-selection callback is empty and the negative
                // button does nothing.
                ColorPickerDialogBuilder
                        .with(add_mada.this)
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
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                lin_color_alert.setBackgroundColor(selectedColor);

                                // Saved for the save button to store. The hint is hidden because
                                // the panel now shows the chosen color.
                                color_for_select=selectedColor;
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
        builder.setView(view_dialog);
        // Stored in the field before show(), so the save and close listeners above can dismiss
        // this dialog.
        alertDialog = builder.create();
        alertDialog.show();
    }
}
