/*
 * Shows a tappable list of calculator entries and routes each tap to the next screen. onCreate
 * reads the launching Intent's extras "title", "icon" and "type", fills the shared row list once
 * through setdate, and only then attaches list_adapter. Each row carries a section number and an
 * index. Its click handler combines those with this screen's type field and its own "index" extra
 * to pick a target. To show a sub-list, the activity starts another instance of itself with type
 * 1, passing the tapped row's section and index as the "from_where" and "index" extras that the
 * new instance reads back.
 */
package com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin.handasa.masaha;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin.jaber.ashri_ela_kasir;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin.jaber.fahes_adad_awali;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin.jaber.hesab_moadala;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin.jaber.hesab_motawaset_moadel;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin.jaber.hesab_nesba_meaya;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin.jaber.hesab_nesba_tnasob;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin.jaber.hesab_tawafik;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.kawanin.jaber.mobaset_alkaser;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.wahda.list_wahda;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The same class serves both levels: type 0 for a section's top-level menu, type 1 for a sub-list
 * opened from one of its rows.
 */
public class view_hesabat extends AppCompatActivity {

    /**
     * The ListView that list_adapter fills, one inflated row per entry of list.
     */
    private ListView lista ;
    /**
     * Rows in display order, filled once by setdate before the adapter is attached and not changed
     * afterwards; the adapter reads them by position.
     */
    private List <row_hesabat> list =new ArrayList<>();
    /**
     * Copy of the "type" extra kept for the click handler, because a top-level menu and a sub-list
     * can both carry an "index" extra of 0 and only this field tells them apart.
     */
    private int type = 0 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_hesabat);
        lista =(ListView)findViewById(R.id.list_hesaat);
        ((TextView)findViewById(R.id.txt_title)).setText(getIntent().getStringExtra("title"));
        ((ImageView)findViewById(R.id.icon_title)).setImageResource(getIntent().getIntExtra("icon",0));
        // The toolbar must be installed as the support action bar before getSupportActionBar can
        // configure it below.
        setSupportActionBar((Toolbar)findViewById(R.id.maintoolbar));
        // Any exception here, such as a null action bar, is swallowed so the screen still loads,
        // just without the up arrow and with the default title state.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }catch (Exception e ){}
        // A missing extra defaults to 0, so a caller that omits "type" gets the top-level menu.
        type = getIntent().getIntExtra("type",0);
        // A type other than 0 or 1 skips setdate, leaving the list empty and the screen blank.
        if (type == 0 ){
            setdate(0);
        }else if (type == 1 ){
            setdate(1);
        }

        // Attached after setdate so the adapter sees the complete list; since the list never
        // changes later, no data-change notification is ever needed.
        lista.setAdapter(new list_adapter());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The up arrow enabled in onCreate; finishing returns to whichever screen launched
            // this one, which for a sub-list is the parent view_hesabat instance.
            case android.R.id.home:
                finish();
                break;

        }

        // Still delegates to the superclass for every item, home included, and returns its result.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the rows shown by this screen. list_type comes from the "type" extra: 0 gives the top-level
     * list of a section and 1 gives a sub-list. The "from_where" extra picks the section (1
     * geometry, 2 algebra, 3 units), and for list_type == 1 the "index" extra picks the sub-list.
     * Combinations not listed here leave the list empty, so the screen shows no rows.
     */
    private void setdate(int list_type) {
        // The four row_hesabat arguments are the label, a drawable resource id, the section number
        // and the row's index; the click handler branches on the last two.
        if (list_type == 0) {
            // A missing "from_where" reads as 0, which matches no branch and leaves the list
            // empty.
            if (getIntent().getIntExtra("from_where",0)==1 ){
                // Only this first geometry row (index 0) opens a sub-list; tapping the others in
                // this block shows a toast instead.
                list.add(new row_hesabat("المساحة",R.drawable.ic_wehda,1,0));
                list.add(new row_hesabat("حجم    قيد التطوير",R.drawable.ic_3d_model,1,1));
                list.add(new row_hesabat("مثلث قائم    قيد التطوير",R.drawable.ic_rule,1,2));
                list.add(new row_hesabat("صيغة هيرون    قيد التطوير",R.drawable.ic_pyramid,1,3));
                list.add(new row_hesabat("حال الدائرة    قيد التطوير",R.drawable.ic_art_and_design,1,4));
            }else if (getIntent().getIntExtra("from_where",0)==2 ){
                // Indices 0 to 8 here line up one-to-one with the branches of the algebra click
                // handler; rows 0 and 3 reopen this activity as sub-lists.
                list.add(new row_hesabat("النسبة المئوية",R.drawable.ic_nesba_meaweah,2,0));
                list.add(new row_hesabat("معدل / متوسط", R.drawable.ic_motwaset,2,1));
                list.add(new row_hesabat("نسبة / تناسب", R.drawable.ic_nesba_tnasob,2,2));
                list.add(new row_hesabat("حال المعادلات", R.drawable.ic_hal_almoadalat,2,3));
                list.add(new row_hesabat("توافيق", R.drawable.ic_tawafik_tabadil,2,4));
                list.add(new row_hesabat("عشري الى كسر", R.drawable.decimal,2,5));
                list.add(new row_hesabat("مسبط الكسر", R.drawable.kasir,2,6));
                list.add(new row_hesabat("فاحص العدد الأولي", R.drawable.ic_fahes_amel_moshtarak,2,7));
                list.add(new row_hesabat("العامل المشترك الأكبر / المضاعف المشترك الأكبر", R.drawable.ic_amel_moshtarak,2,8));
            }else if (getIntent().getIntExtra("from_where",0)==3 ){
                // Every unit row opens list_wahda with its index 0 to 16, so inserting a row here
                // shifts the index of every row after it.
                list.add(new row_hesabat("الطول", R.drawable.ic_ruler,3,0));
                list.add(new row_hesabat("المساحة", R.drawable.ic_wehda,3,1));
                list.add(new row_hesabat("الحجم", R.drawable.ic_3d_model,3,2));
                list.add(new row_hesabat("الوزن و الكتلة", R.drawable.ic_weight,3,3));
                list.add(new row_hesabat("الطاقة", R.drawable.ic_energy,3,4));
                list.add(new row_hesabat("القوة", R.drawable.ic_kowa,3,5));
                list.add(new row_hesabat("السرعة", R.drawable.ic_speed,3,6));
                list.add(new row_hesabat("إستهلاك الوقود", R.drawable.ic_oil,3,7));
                list.add(new row_hesabat("تخزين البيانات", R.drawable.ic_data_storger,3,8));
                list.add(new row_hesabat("درجة الحرارة", R.drawable.ic_temperature,3,9));
                list.add(new row_hesabat("الضغط", R.drawable.ic_pressure,3,10));
                list.add(new row_hesabat("الوقت", R.drawable.ic_time,3,11));
                list.add(new row_hesabat("زاوية", R.drawable.ic_angle,3,12));
                list.add(new row_hesabat("القدرة", R.drawable.ic_kodra,3,13));
                list.add(new row_hesabat("عزم الدوران", R.drawable.ic_azem_dawaran,3,14));
                list.add(new row_hesabat("كثافة", R.drawable.ic_katafa,3,15));
                list.add(new row_hesabat("تركيز", R.drawable.ic_tarkez,3,16));
            }
        } else if (list_type == 1) {
            // The sub-list is chosen by the "index" the parent screen passed, which is the index
            // of the row tapped there.
            if (getIntent().getIntExtra("from_where",0)==2 ) {
                if (getIntent().getIntExtra("index",0)==0 ){
                    // Sub-list rows keep section 2, so taps route back into the algebra branch,
                    // where type 1 plus an "index" extra of 0 sends them to hesab_nesba_meaya.
                    list.add(new row_hesabat("خصم", R.drawable.ic_khsim,2,0));
                    list.add(new row_hesabat("زيادة",R.drawable.ic_ziada,2,1));
                    list.add(new row_hesabat("نسبة بسيطة",R.drawable.ic_nesba_basita,2,2));
                    list.add(new row_hesabat("نسبة س من ص",R.drawable.ic_nebet_sen_sad,2,3));
                    list.add(new row_hesabat("زيادة / نقصان النسبة المئوية",R.drawable.ic_ziada_noksan_nesba,2,4));
                }else if (getIntent().getIntExtra("index",0)==3){
                    // The row index (0 or 1) is forwarded to hesab_moadala as its "index" extra.
                    list.add(new row_hesabat("معادلة خطية",R.drawable.ic_linear_regression,2,0));
                    list.add(new row_hesabat("معادلة من الدرجة الثانية",R.drawable.ic_curves,2,1));
                }
            }else if (getIntent().getIntExtra("from_where",0)==1 ){
                // These shape rows keep section 1; with type 1 and an "index" extra of 0 their
                // taps open masaha with the shape's index.
                if (getIntent().getIntExtra("index",0)==0 ) {
                    list.add(new row_hesabat("مثلث",R.drawable.ic_motalat_icon_asel,1,0));
                    list.add(new row_hesabat("مربع", R.drawable.ic_moraba_mohet,1,1));
                    list.add(new row_hesabat("مستطيل", R.drawable.ic_mostatil_icon_mohet,1,2));
                    list.add(new row_hesabat("متوازي الأضلاع", R.drawable.ic_motawazi_icon_asel,1,3));
                    list.add(new row_hesabat("شبه منحرف", R.drawable.ic_monharef_icon_mohet,1,4));
                    list.add(new row_hesabat("معين", R.drawable.ic_moain_icon_mohet,1,5));
                    list.add(new row_hesabat("خماسي الأضلاع", R.drawable.ic_komasi_icon_mohet,1,6));
                    list.add(new row_hesabat("سداسي الأضلاع", R.drawable.ic_sodasi_icon_mohet,1,7));
                    list.add(new row_hesabat("دأئرة", R.drawable.ic_circle_icon_mohet,1,8));
                    list.add(new row_hesabat("قطاع دائري", R.drawable.ic_kaws_icon_mohet,1,9));
                    list.add(new row_hesabat("البيضاوي", R.drawable.ic_baidawi_icon_mohet,1,10));
                }else if (getIntent().getIntExtra("index",0)==1){
                    list.add(new row_hesabat("المكعب",R.drawable.ic_motalat_icon_janeb,1,0));
                    list.add(new row_hesabat("متوازي المستطيلات",R.drawable.ic_motalat_icon_janeb,1,1));
                    list.add(new row_hesabat("المنشور الثلاثي (منتظم)",R.drawable.ic_motalat_icon_janeb,1,2));
                    list.add(new row_hesabat("المنشور الثلاثي (غير منتظم)",R.drawable.ic_motalat_icon_janeb,1,3));
                    list.add(new row_hesabat("الهرم الثلاثي المنتظم",R.drawable.ic_motalat_icon_janeb,1,4));
                    list.add(new row_hesabat("الهرم الرباعي المنتظم",R.drawable.ic_motalat_icon_janeb,1,5));
                    list.add(new row_hesabat("الهرم المخروطي (المخروط القائم)",R.drawable.ic_motalat_icon_janeb,1,6));
                    list.add(new row_hesabat("القطع الهرمي المربع",R.drawable.ic_motalat_icon_janeb,1,7));
                    list.add(new row_hesabat("المخروط الناقص (القطع الهرمي)",R.drawable.ic_motalat_icon_janeb,1,8));
                    list.add(new row_hesabat("الكرة",R.drawable.ic_motalat_icon_janeb,1,9));
                    list.add(new row_hesabat("الغطاء الكروي",R.drawable.ic_motalat_icon_janeb,1,10));
                    list.add(new row_hesabat("الجسم البيضاوي",R.drawable.ic_motalat_icon_janeb,1,11));
                }
            }
        }
    }

    /**
     * Adapter over the outer list field, so list positions and adapter positions are the same
     * numbers.
     */
    class list_adapter extends BaseAdapter{

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id, which stays stable because the list is fixed
            // after onCreate.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row view is inflated for every position and then bound from list.
            View view = getLayoutInflater().inflate(R.layout.row_hesabat,parent,false);
            ImageView icon =(ImageView)view.findViewById(R.id.icon_row_hesabat);
            TextView name =(TextView) view.findViewById(R.id.name_row_hesabat);
            LinearLayout row =(LinearLayout) view.findViewById(R.id.lin_row);
            // Glide loads the drawable resource id; thumbnail(0.1f) first shows a copy at one
            // tenth of the size while the full image loads.
            Glide.with(view_hesabat.this).load(list.get(position).getImg()).thumbnail(0.1f).into(icon);
            name.setText(list.get(position).getName());



            // The listener sits on the row's LinearLayout rather than the ListView; the final
            // position lets the callback read the matching entry.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dispatch happens first on the tapped row's section, then on this screen's
                    // type and "index" extra.
                    if (list.get(position).getFrom_where()==2){
                        // Example: tapping algebra row 0 starts a new instance with type 1,
                        // from_where 2 and index 0. That instance lists five rows, and tapping its
                        // row 2 lands here and opens hesab_nesba_meaya with index 2.
                        if (getIntent().getIntExtra("index",0)==0 && type == 1) {
                            Intent intent = new Intent(view_hesabat.this, hesab_nesba_meaya.class);
                            intent.putExtra("from_where", 2);
                            intent.putExtra("type", 1);
                            intent.putExtra("icon", list.get(position).getImg());
                            intent.putExtra("title", list.get(position).getName());
                            intent.putExtra("index", list.get(position).getIndex());
                            startActivity(intent);
                        }else if (getIntent().getIntExtra("index",0)==3 && type == 1){
                            Intent intent = new Intent(view_hesabat.this, hesab_moadala.class);
                            intent.putExtra("from_where", 2);
                            intent.putExtra("type", 1);
                            intent.putExtra("icon", list.get(position).getImg());
                            intent.putExtra("title", list.get(position).getName());
                            intent.putExtra("index", list.get(position).getIndex());
                            startActivity(intent);
                        }else {
                            Intent intent = null;
                            if (list.get(position).getIndex() == 0) {
                                // Rows 0 and 3 reopen this activity with type 1; the "from_where"
                                // and "index" extras added below make the new instance build the
                                // matching sub-list.
                                intent = new Intent(view_hesabat.this, view_hesabat.class);
                                intent.putExtra("type", 1);
                            } else if (list.get(position).getIndex() == 1) {
                                // Rows 1 and 8 share hesab_motawaset_moadel and differ only in the
                                // "type" extra, 0 for row 1 and 1 for row 8.
                                intent = new Intent(view_hesabat.this, hesab_motawaset_moadel.class);
                                intent.putExtra("type", 0);
                            } else if (list.get(position).getIndex() == 2) {
                                intent = new Intent(view_hesabat.this, hesab_nesba_tnasob.class);
                            } else if (list.get(position).getIndex() == 3) {
                                intent = new Intent(view_hesabat.this, view_hesabat.class);
                                intent.putExtra("type", 1);
                            } else if (list.get(position).getIndex() == 4) {
                                intent = new Intent(view_hesabat.this, hesab_tawafik.class);
                            } else if (list.get(position).getIndex() == 5) {
                                intent = new Intent(view_hesabat.this, ashri_ela_kasir.class);
                            } else if (list.get(position).getIndex() == 6) {

                                intent = new Intent(view_hesabat.this, mobaset_alkaser.class);
                            }else if (list.get(position).getIndex() == 7) {

                                intent = new Intent(view_hesabat.this, fahes_adad_awali.class);
                            }else if (list.get(position).getIndex() == 8) {
                                intent = new Intent(view_hesabat.this, hesab_motawaset_moadel.class);
                                intent.putExtra("type", 1);
                            }
                            // intent stays null for any other index; the catch ignores that case
                            try {
                                // Title, icon, section and index are added here once for every
                                // target chosen above, so each branch only sets the class and any
                                // "type".
                                intent.putExtra("title", list.get(position).getName());
                                intent.putExtra("icon", list.get(position).getImg());
                                intent.putExtra("from_where", list.get(position).getFrom_where());
                                intent.putExtra("index", list.get(position).getIndex());
                                startActivity(intent);
                            }catch (Exception e){}
                        }
                    }else if (list.get(position).getFrom_where()==1){
                        // Geometry taps depend on the level: inside a sub-list (type 1) only the
                        // area sub-list, whose "index" extra is 0, opens anything.
                        if (type == 1) {
                            if (getIntent().getIntExtra("index",0)==0) {
                                Intent intent = new Intent(view_hesabat.this, masaha.class);
                                intent.putExtra("from_where", 1);
                                intent.putExtra("type", 1);
                                intent.putExtra("icon", list.get(position).getImg());
                                intent.putExtra("title", list.get(position).getName());
                                intent.putExtra("index", list.get(position).getIndex());
                                startActivity(intent);
                            }
                        }else {
                            // On the top-level geometry menu only row 0 opens its sub-list; every
                            // other row index shows a toast and navigates nowhere.
                            if (list.get(position).getIndex() == 0) {
                                Intent intent = new Intent(view_hesabat.this, view_hesabat.class);
                                intent.putExtra("type", 1);
                                intent.putExtra("title", list.get(position).getName());
                                intent.putExtra("icon", list.get(position).getImg());
                                intent.putExtra("from_where", list.get(position).getFrom_where());
                                intent.putExtra("index", list.get(position).getIndex());
                                startActivity(intent);
                            }
                            else {
                                Toast.makeText(view_hesabat.this, "هذه الميزة قيد التطوير ستتمكن من إستخدامها في التجديثات القادمة", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }else if (list.get(position).getFrom_where()==3){
                        // Unit rows go straight to list_wahda, passing only index, title and icon,
                        // with no "type" or "from_where" extras.
                        Intent intent = new Intent(view_hesabat.this, list_wahda.class);
                        intent.putExtra("index", list.get(position).getIndex());
                        intent.putExtra("title", list.get(position).getName());
                        intent.putExtra("icon", list.get(position).getImg());
                        startActivity(intent);
                    }
                }
            });


            return view;
        }
    }
}
