/*
 * Shows one help page chosen by the int extra "id". onCreate sets the layout and the action bar
 * title, reads the id, then calls set_images. set_images makes that id's section visible and loads
 * its drawables into the section's image views with Picasso. Ids 0 to 10 each match exactly one
 * branch; any other id changes no visibility and loads nothing.
 */
package com.cymevio.mohammedalaazaki.myschool;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class in_help extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_help);

        // Title comes from the string resource, so it follows the device language.
        getSupportActionBar().setTitle(getResources().getString(R.string.help));

        // Bundle.getInt returns 0 when the key is missing, so an intent with extras but no "id"
        // opens the first section (id 0). If the intent carries no extras at all, bundle is null
        // and getInt throws.
        Bundle bundle = getIntent().getExtras();
        int id = bundle.getInt("id");

        set_images(id);

    }

    /**
     * Each id matches one branch, since the tested values are distinct. Example: id 4 passes the
     * first four tests as false, runs the id 4 block, and skips the else-if chain. The layout must
     * contain every referenced view id, because findViewById returning null would make the cast
     * target null.
     */
    public void set_images(int id){
        if (id == 0){
            findViewById(R.id.help_add_mada).setVisibility(View.VISIBLE);
            // fit() waits until the ImageView has been measured, then scales the drawable to its
            // bounds, so images load after layout rather than at this call.
            Picasso.with(this).load(R.drawable.bc1).fit().into((ImageView) findViewById(R.id.img_b1));
            Picasso.with(this).load(R.drawable.b2).fit().into((ImageView) findViewById(R.id.img_b2));
            Picasso.with(this).load(R.drawable.b3).fit().into((ImageView) findViewById(R.id.img_b3));
            Picasso.with(this).load(R.drawable.b4).fit().into((ImageView) findViewById(R.id.img_b4));
            Picasso.with(this).load(R.drawable.b5).fit().into((ImageView) findViewById(R.id.img_b5));
            Picasso.with(this).load(R.drawable.b6).fit().into((ImageView) findViewById(R.id.img_b6));
        }if (id == 1){
            findViewById(R.id.help_select_mada).setVisibility(View.VISIBLE);

            // This section has no bc1 opening image, unlike sections 0, 2, 3, 4 and 9, which all
            // start with it.
            Picasso.with(this).load(R.drawable.a1).fit().into((ImageView) findViewById(R.id.img_a1));
            Picasso.with(this).load(R.drawable.a2).fit().into((ImageView) findViewById(R.id.img_a2));
            Picasso.with(this).load(R.drawable.a3).fit().into((ImageView) findViewById(R.id.img_a3));
        }if (id == 2){
            findViewById(R.id.help_change_time_start_end).setVisibility(View.VISIBLE);
            // bc1 is reused as the first image, so the drawable names here start at c2, matching
            // img_c2.
            Picasso.with(this).load(R.drawable.bc1).fit().into((ImageView) findViewById(R.id.img_c1));
            Picasso.with(this).load(R.drawable.c2).fit().into((ImageView) findViewById(R.id.img_c2));
            Picasso.with(this).load(R.drawable.c3).fit().into((ImageView) findViewById(R.id.img_c3));
            Picasso.with(this).load(R.drawable.c4).fit().into((ImageView) findViewById(R.id.img_c4));
        }if (id == 3){
            findViewById(R.id.help_change_otla).setVisibility(View.VISIBLE);
            Picasso.with(this).load(R.drawable.bc1).fit().into((ImageView) findViewById(R.id.img_d1));
            Picasso.with(this).load(R.drawable.d2).fit().into((ImageView) findViewById(R.id.img_d2));
            Picasso.with(this).load(R.drawable.d3).fit().into((ImageView) findViewById(R.id.img_d3));
            Picasso.with(this).load(R.drawable.d4).fit().into((ImageView) findViewById(R.id.img_d4));
            Picasso.with(this).load(R.drawable.d5).fit().into((ImageView) findViewById(R.id.img_d5));
        }if (id == 4){
            findViewById(R.id.help_change_count_hesas).setVisibility(View.VISIBLE);
            // bc1 fills img_f1, so the f drawables are shifted one slot: img_f2 shows f1 and
            // img_f3 shows f2.
            Picasso.with(this).load(R.drawable.bc1).fit().into((ImageView) findViewById(R.id.img_f1));
            Picasso.with(this).load(R.drawable.f1).fit().into((ImageView) findViewById(R.id.img_f2));
            Picasso.with(this).load(R.drawable.f2).fit().into((ImageView) findViewById(R.id.img_f3));
            Picasso.with(this).load(R.drawable.f4).fit().into((ImageView) findViewById(R.id.img_f4));
            Picasso.with(this).load(R.drawable.f3).fit().into((ImageView) findViewById(R.id.img_f5));
        }else if (id == 5){
            findViewById(R.id.help_write_note).setVisibility(View.VISIBLE);
            Picasso.with(this).load(R.drawable.g1).fit().into((ImageView) findViewById(R.id.img_g1));
            Picasso.with(this).load(R.drawable.g2).fit().into((ImageView) findViewById(R.id.img_g2));
            Picasso.with(this).load(R.drawable.g3).fit().into((ImageView) findViewById(R.id.img_g3));
            Picasso.with(this).load(R.drawable.g4).fit().into((ImageView) findViewById(R.id.img_g4));
            Picasso.with(this).load(R.drawable.g5).fit().into((ImageView) findViewById(R.id.img_g5));
        }
        else if (id == 6){
            // The largest sections, 6 and 8, each load nine images, and all of them are queued at
            // once.
            findViewById(R.id.help_add_alarm).setVisibility(View.VISIBLE);
            Picasso.with(this).load(R.drawable.h1).fit().into((ImageView) findViewById(R.id.img_h1));
            Picasso.with(this).load(R.drawable.h2).fit().into((ImageView) findViewById(R.id.img_h2));
            Picasso.with(this).load(R.drawable.h3).fit().into((ImageView) findViewById(R.id.img_h3));
            Picasso.with(this).load(R.drawable.h4).fit().into((ImageView) findViewById(R.id.img_h4));
            Picasso.with(this).load(R.drawable.h5).fit().into((ImageView) findViewById(R.id.img_h5));
            Picasso.with(this).load(R.drawable.h6).fit().into((ImageView) findViewById(R.id.img_h6));
            Picasso.with(this).load(R.drawable.h7).fit().into((ImageView) findViewById(R.id.img_h7));
            Picasso.with(this).load(R.drawable.h8).fit().into((ImageView) findViewById(R.id.img_h8));
            Picasso.with(this).load(R.drawable.h9).fit().into((ImageView) findViewById(R.id.img_h9));
        }
        else if (id == 7){
            findViewById(R.id.help_multi_add).setVisibility(View.VISIBLE);
            Picasso.with(this).load(R.drawable.i1).fit().into((ImageView) findViewById(R.id.img_i1));
            Picasso.with(this).load(R.drawable.i2).fit().into((ImageView) findViewById(R.id.img_i2));
            Picasso.with(this).load(R.drawable.i3).fit().into((ImageView) findViewById(R.id.img_i3));
            Picasso.with(this).load(R.drawable.i4).fit().into((ImageView) findViewById(R.id.img_i4));
            Picasso.with(this).load(R.drawable.i5).fit().into((ImageView) findViewById(R.id.img_i5));
            Picasso.with(this).load(R.drawable.i6).fit().into((ImageView) findViewById(R.id.img_i6));
        }
        else if (id == 8){
            findViewById(R.id.help_taksim_alwakt).setVisibility(View.VISIBLE);
            Picasso.with(this).load(R.drawable.j1).fit().into((ImageView) findViewById(R.id.img_j1));
            Picasso.with(this).load(R.drawable.j2).fit().into((ImageView) findViewById(R.id.img_j2));
            Picasso.with(this).load(R.drawable.j3).fit().into((ImageView) findViewById(R.id.img_j3));
            Picasso.with(this).load(R.drawable.j4).fit().into((ImageView) findViewById(R.id.img_j4));
            Picasso.with(this).load(R.drawable.j5).fit().into((ImageView) findViewById(R.id.img_j5));
            Picasso.with(this).load(R.drawable.j6).fit().into((ImageView) findViewById(R.id.img_j6));
            Picasso.with(this).load(R.drawable.j7).fit().into((ImageView) findViewById(R.id.img_j7));
            Picasso.with(this).load(R.drawable.j8).fit().into((ImageView) findViewById(R.id.img_j8));
            Picasso.with(this).load(R.drawable.j9).fit().into((ImageView) findViewById(R.id.img_j9));
        }
        else if (id == 9){
            findViewById(R.id.help_active_before_hesa).setVisibility(View.VISIBLE);
            // As in section 4, bc1 takes the first slot, so img_k2 shows k1 and the k drawables
            // shift by one.
            Picasso.with(this).load(R.drawable.bc1).fit().into((ImageView) findViewById(R.id.img_k1));
            Picasso.with(this).load(R.drawable.k1).fit().into((ImageView) findViewById(R.id.img_k2));
            Picasso.with(this).load(R.drawable.k2).fit().into((ImageView) findViewById(R.id.img_k3));
            Picasso.with(this).load(R.drawable.k3).fit().into((ImageView) findViewById(R.id.img_k4));
        }
        else if (id == 10) {
           // Only makes the general help view visible; no images are loaded for this id.
           findViewById(R.id.helps).setVisibility(View.VISIBLE);
        }
    }
}
