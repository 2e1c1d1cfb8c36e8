/*
 * Shows the alarm screen in four sections, one per category 1 to 4. onCreateView inflates the
 * layout and opens the database helper. It also hides two toolbar views in the host activity,
 * starts the animations and wires the floating button. That button opens a dialog whose four
 * options each launch add_alarm with a different "cat" extra. onResume runs each time the fragment
 * becomes visible: it reloads every category from the database and builds a recycle adapter for
 * each non-empty one. It then shows either the empty-state placeholder or the scrolling list. Both
 * methods share the root view v and the sqldb instance, so onResume depends on onCreateView having
 * run first, an order the fragment lifecycle provides.
 */
package com.cymevio.mohammedalaazaki.myschool.alarm;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.sqldbs.sqldb;

import java.util.ArrayList;

public class frag_alarm extends Fragment implements View.OnClickListener {
   /**
    * Named after its type, so inside this class sqldb means this field. It is created in
    * onCreateView and reused by onResume and by every adapter built there.
    */
   private sqldb sqldb ;
    /**
     * Root of the inflated layout. onResume finds every section, placeholder and scroll view
     * through it.
     */
    private View v ;
    private FloatingActionButton btn_alarm ;
    /**
     * Holds the dialog built by the most recent button press. The option listeners dismiss it
     * through this field, which is assigned before show(), so it is set by the time any option can
     * be tapped.
     */
    private AlertDialog alertDialog ;
    /**
     * Mapped in onResume as homework_rec to category 1, exam_rec to 2, khasa_rec to 3 and
     * other_rec to 4.
     */
    private RecyclerView homework_rec,exam_rec,khasa_rec,other_rec ;
    /**
     * The initial empty lists are replaced with fresh query results on each onResume.
     */
    private ArrayList<alarm_array> alarm_array_1 = new ArrayList<>() ,alarm_array_2 = new ArrayList<>(),
            alarm_array_3 = new ArrayList<>(),alarm_array_4 = new ArrayList<>(); ;
    /**
     * Each adapter is rebuilt on every resume, and its previous value (null the first time) is
     * passed into its own constructor.
     */
    private recycle recycle1 , recycle2 , recycle3 , recycle4 ;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        v = inflater.inflate(R.layout.fram_alarm,container,false) ;
        sqldb = new sqldb(getActivity()) ;
        // Must run after the fragment is attached, since it reaches into the activity's own views
        // rather than into v.
        gone_toolbar() ;
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_rotattion) ;
        // setAnimation only schedules the animation; it runs once the view is drawn, not at this
        // call.
        v.findViewById(R.id.btn_alarm).setAnimation(animation);
        Animation animation2 = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_imge_frag) ;
        v.findViewById(R.id.lin_no_list_alarm).setAnimation(animation2);

        homework_rec = (RecyclerView) v.findViewById(R.id.homework_rec) ;
        exam_rec = (RecyclerView) v.findViewById(R.id.exam_rec) ;
        khasa_rec = (RecyclerView) v.findViewById(R.id.khasa_rec) ;
        other_rec = (RecyclerView) v.findViewById(R.id.other_rec) ;

        btn_alarm = (FloatingActionButton) v.findViewById(R.id.btn_alarm) ;
        // A fresh dialog and view are built on every press, so the listeners below always act on
        // the dialog that is currently showing.
        btn_alarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                // Inflated with a null parent because the dialog supplies the container when
                // setView is applied.
                View view1 = getActivity().getLayoutInflater().inflate(R.layout.alert_add_alarm, null);
                TextView hw = (TextView) view1.findViewById(R.id.txt_cat_alarm_1);
                TextView ex = (TextView) view1.findViewById(R.id.txt_cat_alarm_2);
                TextView kh = (TextView) view1.findViewById(R.id.txt_cat_alarm_3);
                TextView pr = (TextView) view1.findViewById(R.id.txt_cat_alarm_4);
                TextView clo = (TextView) view1.findViewById(R.id.txt_close_alert_add_alarm);


                hw.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), add_alarm.class);
                        // "cat" picks one of the four categories, the same numbers onResume passes
                        // to select_alarms. All four options send "for_where" 0 and request code
                        // 0; only "cat" differs.
                        intent.putExtra("cat", 1);
                        intent.putExtra("for_where", 0);
                        startActivityForResult(intent,0);
                        // Dismissed after launching, so the dialog is gone when the user comes
                        // back from add_alarm.
                        alertDialog.dismiss();
                    }
                });

                ex.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), add_alarm.class);
                        intent.putExtra("cat", 2);
                        intent.putExtra("for_where", 0);
                        startActivityForResult(intent,0);
                        alertDialog.dismiss();

                    }
                });

                kh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), add_alarm.class);
                        intent.putExtra("cat", 3);
                        intent.putExtra("for_where", 0);
                        startActivityForResult(intent,0);
                        alertDialog.dismiss();

                    }
                });

                pr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), add_alarm.class);
                        intent.putExtra("cat", 4);
                        intent.putExtra("for_where", 0);
                        startActivityForResult(intent,0);
                        alertDialog.dismiss();

                    }
                });

                // Closes the dialog without starting anything.
                clo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        alertDialog.dismiss();
                    }
                });

                // The view must be set before create(), and create() must assign the field before
                // the options can call alertDialog.dismiss().
                builder.setView(view1);
                alertDialog = builder.create();
                alertDialog.show();
            }
        });
        onclic_lin();
        return v ;
    }
    /**
     * Hides the two views with INVISIBLE, which keeps their layout space, and sets the activity
     * title. If the activity's layout lacks any of these ids, findViewById returns null and the
     * call throws.
     */
    public void gone_toolbar(){
        getActivity().findViewById(R.id.itrotates).setVisibility(View.INVISIBLE);
        getActivity().findViewById(R.id.itmultiadd).setVisibility(View.INVISIBLE);
        ((TextView) getActivity().findViewById(R.id.ittexttitle)).setText(R.string.alarm_for_setting);
    }
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        // Reloaded on every resume, so alarms saved in add_alarm appear when the user returns to
        // this screen.
        alarm_array_1 = sqldb.select_alarms(1) ;
        alarm_array_2 = sqldb.select_alarms(2) ;
        alarm_array_3 = sqldb.select_alarms(3) ;
        alarm_array_4 = sqldb.select_alarms(4) ;
        // New horizontal, non-reversed layout managers are set on every resume. Any exception here
        // is swallowed, so a failure leaves the previous managers in place.
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            homework_rec.setLayoutManager(linearLayoutManager);
            exam_rec.setLayoutManager(linearLayoutManager2);
            khasa_rec.setLayoutManager(linearLayoutManager3);
            other_rec.setLayoutManager(linearLayoutManager4);
        }catch (Exception e){}
        // Example: with 0, 0, 0 and 0 alarms in the four categories, the placeholder shows and the
        // scroll view is removed. With 0, 2, 0 and 0, the else branch runs: only section 2 becomes
        // visible, and its RecyclerView gets an adapter holding two items.
        if (alarm_array_1.size() == 0 && alarm_array_2.size() == 0 &&
                alarm_array_3.size() == 0 &&alarm_array_4.size() == 0){
            v.findViewById(R.id.lin_no_list_alarm).setVisibility(View.VISIBLE);
            v.findViewById(R.id.scrool_alarm).setVisibility(View.GONE);
        }else {
            try {
                v.findViewById(R.id.lin_no_list_alarm).setVisibility(View.GONE);
                v.findViewById(R.id.scrool_alarm).setVisibility(View.VISIBLE);
                // An empty category's section is set to GONE, so it takes no space in the scroll
                // view.
                if (alarm_array_1.size() == 0) {
                    v.findViewById(R.id.lin_alarm_1).setVisibility(View.GONE);
                } else {
                    // Besides the list, the adapter receives its section container plus the shared
                    // placeholder and scroll view, the same three views this method toggles.
                    recycle1 = new recycle(alarm_array_1, getActivity(),
                            sqldb, recycle1, homework_rec, (LinearLayout) v.findViewById(R.id.lin_alarm_1)
                            , (LinearLayout) v.findViewById(R.id.lin_no_list_alarm),
                            (ScrollView) v.findViewById(R.id.scrool_alarm));
                    homework_rec.setAdapter(recycle1);
                    v.findViewById(R.id.lin_alarm_1).setVisibility(View.VISIBLE);

                }
                if (alarm_array_2.size() == 0) {
                    v.findViewById(R.id.lin_alarm_2).setVisibility(View.GONE);
                } else {
                    recycle2 = new recycle(alarm_array_2, getActivity(),
                            sqldb, recycle2, exam_rec, (LinearLayout) v.findViewById(R.id.lin_alarm_2)
                            , (LinearLayout) v.findViewById(R.id.lin_no_list_alarm),
                            (ScrollView) v.findViewById(R.id.scrool_alarm));
                    exam_rec.setAdapter(recycle2);
                    v.findViewById(R.id.lin_alarm_2).setVisibility(View.VISIBLE);

                }
                if (alarm_array_3.size() == 0) {
                    v.findViewById(R.id.lin_alarm_3).setVisibility(View.GONE);
                } else {
                    recycle3 = new recycle(alarm_array_3, getActivity(),
                            sqldb, recycle3, khasa_rec, (LinearLayout) v.findViewById(R.id.lin_alarm_3)
                            , (LinearLayout) v.findViewById(R.id.lin_no_list_alarm),
                            (ScrollView) v.findViewById(R.id.scrool_alarm));
                    khasa_rec.setAdapter(recycle3);
                    v.findViewById(R.id.lin_alarm_3).setVisibility(View.VISIBLE);

                }
                if (alarm_array_4.size() == 0) {
                    v.findViewById(R.id.lin_alarm_4).setVisibility(View.GONE);
                } else {
                    recycle4 = new recycle(alarm_array_4, getActivity(),
                            sqldb, recycle4, other_rec, (LinearLayout) v.findViewById(R.id.lin_alarm_4)
                            , (LinearLayout) v.findViewById(R.id.lin_no_list_alarm),
                            (ScrollView) v.findViewById(R.id.scrool_alarm));
                    other_rec.setAdapter(recycle4);
                    v.findViewById(R.id.lin_alarm_4).setVisibility(View.VISIBLE);

                }
            }catch (Exception e){

            }
        }
        // Called after the refresh, so the lists are already rebuilt when the base class finishes
        // resuming.
        super.onResume();
    }

    @Override
    public void onClick(View view) {

    }
    public void onclic_lin(){


    }
}
