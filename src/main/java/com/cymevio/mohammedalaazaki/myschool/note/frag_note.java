/*
 * Shows the notes stored in sqldb as a list, with an empty-state panel when there are none, and
 * opens add_note either for a new note or for a tapped one. onCreateView builds the view, loads
 * array_notes and attaches list_adapter. onResume reloads array_notes each time the fragment comes
 * back, so edits made in add_note appear. list_adapter reads the shared array_notes field on every
 * call, so reassigning that field and calling notifyDataSetChanged is enough to refresh the rows.
 * Each row can show its linked alarm and repeat days, and its delete icon removes the note, its
 * tasks and any linked alarm.
 */
package com.cymevio.mohammedalaazaki.myschool.note;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Fragment;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.alarm.alarm_array;
import com.cymevio.mohammedalaazaki.myschool.recevers.recever_alarm;
import com.cymevio.mohammedalaazaki.myschool.sqldbs.sqldb;

import java.util.ArrayList;

public class frag_note extends Fragment implements  View.OnClickListener {

    /**
     * Created in onCreateView; onResume, onClick and the adapter's rows and delete handler all use
     * this same instance.
     */
    sqldb sqldb;
    list_adapter list_adapter;
    View rootView;
    ListView lista_fragnote ;

    /**
     * Notes as last loaded from sqldb. The adapter's count and items and the row click handlers
     * all index into this list by row position, so it must stay in step with what the ListView
     * shows.
     */
    ArrayList<array_note_for_frag> array_notes = new ArrayList<>();

    public frag_note() { }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

       try {

           // Inflated without attaching to container; the fragment manager adds the view once this
           // method returns it.
           rootView = inflater.inflate(R.layout.fram_note,container,false);
           sqldb = new sqldb(getActivity());
           // gone_toolbar works on the hosting activity's views, so it needs the fragment to be
           // attached, which holds during onCreateView.
           gone_toolbar();
           lista_fragnote = (ListView) rootView.findViewById(R.id.lista_fragnote);

           // setAnimation only attaches the rotation to the add button; it plays when the button
           // is drawn.
           Animation anima_rotattion = AnimationUtils.loadAnimation(getActivity()
                   , R.anim.anim_rotattion);
           rootView.findViewById(R.id.btn_add_note).setAnimation(anima_rotattion);

           // Loaded before the adapter is created so the first getCount already sees the stored
           // notes.
           array_notes = sqldb.select_note();

           // Only the empty case is set here; onResume, which follows, sets both views for either
           // case.
           if (array_notes.size() == 0) {
               rootView.findViewById(R.id.lin_no_list_note).setVisibility(View.VISIBLE);
               lista_fragnote.setVisibility(View.GONE);
           }

           list_adapter = new list_adapter();
           lista_fragnote.setAdapter(list_adapter);

           rootView.findViewById(R.id.btn_add_note).setOnClickListener(this);

           lista_fragnote.setOnItemClickListener(new AdapterView.OnItemClickListener() {
               @Override
               public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                   // An existing note is opened with its own id and is_save 1, whereas the add
                   // button passes select_last_id_note and is_save 0.
                   Intent intent = new Intent(getActivity(),add_note.class);
                   intent.putExtra("id", array_notes.get(position).getId());
                   intent.putExtra("is_save", 1);
                   startActivity(intent);

               }
           });


       }catch (Exception ex){
          // Any failure while building the view is shown as a Toast of the exception message, and
          // rootView is still returned, partly set up or null if inflation itself failed.
          Toast.makeText(getActivity(),ex.getMessage(),Toast.LENGTH_SHORT).show();
       }


        return rootView;
    }

    /**
     * Hides two toolbar items of the hosting activity and sets its title to the note string. The
     * activity layout must contain these ids, since findViewById returns null for a missing id and
     * the following call then throws.
     */
    public void gone_toolbar(){

        getActivity().findViewById(R.id.itrotates).setVisibility(View.INVISIBLE);
        getActivity().findViewById(R.id.itmultiadd).setVisibility(View.INVISIBLE);
        TextView txt_t = (TextView) getActivity().findViewById(R.id.ittexttitle);
        txt_t.setText(R.string.note);

    }

    @Override
    public void onResume() {

        try {

            // Reassigns the field instead of refilling the old list; because the adapter reads
            // array_notes on each call, notifyDataSetChanged picks up the new list.
            array_notes = sqldb.select_note();
            list_adapter.notifyDataSetChanged();

            // Both branches set both views, since a note added or deleted elsewhere can move the
            // screen between the empty and filled states.
            if (array_notes.size() == 0) {
                rootView.findViewById(R.id.lin_no_list_note).setVisibility(View.VISIBLE);
                Animation anima_frags = AnimationUtils.loadAnimation(getActivity(),R.anim.anim_imge_frag);
                rootView.findViewById(R.id.lin_no_list_note).setAnimation(anima_frags);
                lista_fragnote.setVisibility(View.GONE);
            }else {
                lista_fragnote.setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.lin_no_list_note).setVisibility(View.GONE);
            }
        }catch (Exception ex){
            Toast.makeText(getActivity(),ex.getMessage(),Toast.LENGTH_SHORT).show();
        }


        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(),add_note.class);
        // For a new note, add_note receives whatever select_last_id_note returns, together with
        // is_save 0.
        intent.putExtra("id",sqldb.select_last_id_note());
        intent.putExtra("is_save",0);
        startActivity(intent);
    }


    /**
     * Binds array_notes to the ListView; each item id is simply its row position.
     */
    class list_adapter extends  BaseAdapter {


        @Override
        public int getCount() {
            return array_notes.size();
        }

        @Override
        public Object getItem(int position) {
            return array_notes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A fresh row is inflated on every call and convertView is not reused, so each view's
            // visibility and listener below start from the row layout's defaults.
            convertView = getActivity().getLayoutInflater().inflate(R.layout.row_frag_note,null);

            try {

                TextView txt_title =(TextView) convertView.findViewById(R.id.title);
                TextView txt_sup_title = (TextView) convertView.findViewById(R.id.suptitle);
                TextView txt_time =(TextView) convertView.findViewById(R.id.time_note);
                TextView txt_alarm =(TextView) convertView.findViewById(R.id.txt_alarm_note);
                LinearLayout lin_alarm = (LinearLayout) convertView.findViewById(R.id.lin_time_alarm_note);
                TextView txt_day_repeat = (TextView) convertView.findViewById(R.id.txt_day_repeat_note);
                ImageView i_del = (ImageView) convertView.findViewById(R.id.img_del);
                ImageView img_day_repeat = (ImageView) convertView
                        .findViewById(R.id.img_day_repeat_note);


                txt_title.setText(array_notes.get(position).getTitle());
                txt_sup_title.setText(array_notes.get(position).getSuptitle());
                txt_time.setText(array_notes.get(position).getDate_time());

                // An alarm id of -1 means the note has no alarm, and the alarm section keeps the
                // visibility set in the row layout. Otherwise the first alarm row for that id
                // supplies the time, date and repeat days. If that query returns no rows, get(0)
                // throws and the outer catch shows the message.
                if (array_notes.get(position).getId_note_alarm()!=-1){
                    ArrayList<alarm_array> array_alarm = sqldb.select_alarms_byid(array_notes
                            .get(position).getId_note_alarm());
                    lin_alarm.setVisibility(View.VISIBLE);
                    // The stored month is passed plus one, so a stored 0 prints as 1.
                    format_tima_date(array_alarm.get(0).getTime_hour(),array_alarm.get(0).getTime_min()
                            ,array_alarm.get(0).getDate_day(),array_alarm.get(0).getDate_mounth()+1,array_alarm.get(0)
                                    .getDate_year(),txt_alarm);

                    try {
                        ArrayList<Integer> array_day_repeat = sqldb.select_alarm_day(array_alarm.get(0).getId());
                        // With no repeat days the row shows the no_repeat_day text and the
                        // ic_repeat_red_24dp icon. Otherwise the day names are appended in green
                        // 0xff1c9f0a, in the order the query returns them.
                        if (array_day_repeat.size() == 0){
                            txt_day_repeat.setText(R.string.no_repeat_day);
                            img_day_repeat.setImageResource(R.drawable.ic_repeat_red_24dp);
                            array_day_repeat.clear();
                        } else {

                            // Cleared first because checkday only appends.
                            txt_day_repeat.setText("");
                            txt_day_repeat.setTextColor(0xff1c9f0a);

                            for (int i =0 ; i<array_day_repeat.size() ; i++){
                                // last is true only for the final entry, so checkday puts a comma
                                // after every day but that one: days 7, 1 and 3 give
                                // osbo1,osbo2,osbo4.
                                boolean last = i==array_day_repeat.size()-1 ? true:false;
                                checkday(array_day_repeat.get(i),txt_day_repeat,last);
                            }
                            array_day_repeat.clear();
                        }
                    }catch (Exception ex){
                        Toast.makeText(getActivity(),ex.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }


                // Deletion waits for a confirm dialog; position is the final parameter captured
                // when this row was built.
                i_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder= new AlertDialog.Builder(getActivity());
                        builder.setMessage(R.string.sure_deletes)
                                .setTitle(R.string.masseage_confirm)
                                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // Only a note linked to an alarm needs that alarm
                                        // cancelled and its rows removed; the note and its tasks
                                        // are deleted in either case.
                                        if (array_notes.get(position).getId_note_alarm() != -1){
                                            AlarmManager alaram =(AlarmManager) getActivity()
                                                    .getSystemService(Context.ALARM_SERVICE);
                                            Intent intent = new Intent(getActivity(),recever_alarm.class);
                                            ArrayList<alarm_array> array_alarm = sqldb.select_alarms_byid(array_notes
                                                    .get(position).getId_note_alarm());
                                            // Repeating and one-off alarms alike are armed with
                                            // the alarm id as the request code. A cancel only
                                            // matches a broadcast built with the same request code
                                            // and an equivalent recever_alarm intent.
                                            alaram.cancel(PendingIntent.getBroadcast(getActivity()
                                                    ,array_alarm.get(0).getId(),intent,0));

                                            NotificationManager manager =(NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                                            // The shown notification is cancelled by using the
                                            // alarm id as its notification id.
                                            manager.cancel(array_alarm.get(0).getId());

                                            // The alarm, its repeat days and its request codes are
                                            // deleted after cancelling.
                                            sqldb.delete_alarms(array_alarm.get(0).getId());
                                            sqldb.delete_alarms_day_repeat(array_alarm.get(0).getId());
                                            sqldb.delete_requestCodes(array_alarm.get(0).getId());
                                            array_alarm.clear();
                                        }

                                        // The database rows go first, then the in-memory entry at
                                        // position, then the adapter refresh, so the table and the
                                        // list end in the same state.
                                        sqldb.delete_note(array_notes.get(position).getId());
                                        sqldb.delete_task_note_all(array_notes.get(position).getId());
                                        array_notes.remove(position);
                                        list_adapter.notifyDataSetChanged();

                                        // When the last note is deleted, the empty panel is shown
                                        // and animated, as onResume does for an empty list.
                                        if (array_notes.size() == 0) {
                                            rootView.findViewById(R.id.lin_no_list_note).setVisibility(View.VISIBLE);
                                            rootView.findViewById(R.id.lista_fragnote).setVisibility(View.GONE);
                                            Animation anima_frags = AnimationUtils.loadAnimation(getActivity(),R.anim.anim_imge_frag);
                                            rootView.findViewById(R.id.lin_no_list_note).setAnimation(anima_frags);
                                        }

                                    }
                                });
                        builder.setNegativeButton(R.string.cancel,  null);
                        builder.show();
                    }
                });


            }catch (Exception ex){
                Toast.makeText(getActivity(),ex.getMessage(),Toast.LENGTH_SHORT).show();
            }

            return convertView;
        }


        /**
         * Writes a 12-hour time and a year/month/day date into txt, with the R.string.sabahan text
         * for hours 0 to 11 and R.string.masa for 12 to 23. Minutes under 10 get a leading zero.
         * For example, hour 15 and minute 5 give "3:05 ", then the masa text, two spaces, a comma
         * and year/month/day.
         */
        public void format_tima_date(int time_h, int time_min, int date_d
                , int dtate_m, int date_y, TextView txt) {


            if (time_h <= 11) {

                // Hour 0 prints as 12.
                if (time_h == 0){
                    if (time_min < 10) {
                        txt.setText("12" + ":0" + time_min + " "
                                + getResources().getString(R.string.sabahan)
                                + "  , " + date_y + "/" + dtate_m
                                + "/" + date_d);
                    } else {
                        txt.setText("12"+ ":" + time_min + " "
                                + getResources().getString(R.string.sabahan)
                                + "  , " + date_y + "/" + dtate_m
                                + "/" + date_d);
                    }
                } else {
                    if (time_min < 10) {

                        txt.setText(time_h + ":0" + time_min + " "
                                + getResources().getString(R.string.sabahan)
                                + "  , " + date_y + "/" + dtate_m
                                + "/" + date_d);

                    } else {
                        txt.setText(time_h + ":" + time_min + " "
                                + getResources().getString(R.string.sabahan)
                                + "  , " + date_y + "/" + dtate_m
                                + "/" + date_d);
                    }
                }


            } else {

                // Hour 12 stays 12 rather than becoming 0.
                if (time_h == 12){

                    if (time_min < 10) {
                        txt.setText("12" + ":0" + time_min + " "
                                + getResources().getString(R.string.masa)
                                + "  , " + date_y + "/" + dtate_m + "/" + date_d);

                    } else {
                        txt.setText("12" + ":" + time_min + " "
                                + getResources().getString(R.string.masa)
                                + "  , " + date_y + "/" + dtate_m + "/" + date_d);

                    }

                }else {
                    // For hours 13 to 23, subtracting 12 gives 1 to 11; 23 becomes 11.
                    int h = time_h - 12;

                    if (time_min < 10) {
                        txt.setText(h + ":0" + time_min + " "
                                + getResources().getString(R.string.masa)
                                + "  , " + date_y + "/" + dtate_m + "/" + date_d);

                    } else {
                        txt.setText(h + ":" + time_min + " "
                                + getResources().getString(R.string.masa)
                                + "  , " + date_y + "/" + dtate_m + "/" + date_d);

                    }


                }


            }


        }

        /**
         * Appends the name of one repeat day to txt: 7 maps to osbo1, and 1 to 5 map to osbo2 to
         * osbo6, while any other value, 6 included, falls through to osbo7.
         */
        public void checkday(int day ,TextView txt,boolean last){

            if (day == 7) {
                txt.append(getResources().getString(R.string.osbo1));
                if (!last) {
                    txt.append(",");
                }


            } else if (day == 1) {

                txt.append(getResources().getString(R.string.osbo2));
                if (!last) {
                    txt.append(",");
                }


            } else if (day == 2) {

                txt.append(getResources().getString(R.string.osbo3));
                if (!last) {
                    txt.append(",");
                }


            } else if (day == 3) {

                txt.append(getResources().getString(R.string.osbo4));
                if (!last) {
                    txt.append(",");
                }


            } else if (day == 4) {

                txt.append(getResources().getString(R.string.osbo5));
                if (!last) {
                    txt.append(",");
                }


            } else if (day == 5) {

                txt.append(getResources().getString(R.string.osbo6));
                if (!last) {
                    txt.append(",");
                }


            } else {
                txt.append(getResources().getString(R.string.osbo7));
                if (!last) {
                    txt.append(",");
                }

            }

        }


    }

}
