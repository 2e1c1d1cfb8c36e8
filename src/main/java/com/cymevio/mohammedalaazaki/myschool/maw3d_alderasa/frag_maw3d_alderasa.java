/*
 * Shows the weekly class schedule stored in sqldb as a list grouped by weekday, and handles
 * adding, editing and deleting entries. The fragment and its inner adapter share array_mawa3ed and
 * sqldb. The adapter computes the first list position of each day once, in its constructor, so a
 * header and colour can be shown on that row. Adding and editing open add_mawa3ed_alderasa with
 * request code 0, and the list is rebuilt when that screen returns cancelled. Deleting removes the
 * database row, cancels the entry's alarm, shifts the stored header positions and updates the list
 * in place.
 */
package com.cymevio.mohammedalaazaki.myschool.maw3d_alderasa;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.recevers.recever_maw3ed_alderasa;
import com.cymevio.mohammedalaazaki.myschool.recevers.recever_not_maw3ed_alderasa;
import com.cymevio.mohammedalaazaki.myschool.sqldbs.sqldb;

import java.util.ArrayList;

public class frag_maw3d_alderasa extends Fragment implements View.OnClickListener {
    private View v;
    /**
     * Shared by the fragment and list_adapter, and replaced on every reload. The adapter reads it
     * directly rather than holding a copy, so it must keep in step with this list.
     */
    private ArrayList<array_mawa3ed> array_mawa3ed = new ArrayList<>();
    private ListView list_mawad_alderasa;
    private list_adapter list_adapter;
    /**
     * Created in onCreateView and used later by onActivityResult and the delete path, so those
     * paths only work after the view has been created.
     */
    private sqldb sqldb;
    int count = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.frag_maw3d_alderasa, container, false);
        list_mawad_alderasa = (ListView) v.findViewById(R.id.list_mawad_alderasa);
        // Runs against the host activity's views, so the toolbar is hidden and retitled each time
        // this fragment builds its view.
        gone_toolbar();
        Animation anim_rotattion = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_rotattion);
        v.findViewById(R.id.btn_mawad_alderasa).setAnimation(anim_rotattion);
        v.findViewById(R.id.btn_mawad_alderasa).setOnClickListener(this);
        // If the query throws, the message is toasted and array_mawa3ed keeps its initial empty
        // list, so the empty-state panel below is shown instead of failing.
        sqldb = new sqldb(getActivity());
        try {
            array_mawa3ed = sqldb.select_mawa3ed_alderasa();
        } catch (Exception e) {
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // The empty state is only switched on here and never switched off, because a freshly
        // inflated view starts with its layout defaults.
        if (array_mawa3ed.size() == 0) {
            v.findViewById(R.id.lin_no_list_mawad).setVisibility(View.VISIBLE);
            Animation anim_rotattion_img = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_imge_frag);
            v.findViewById(R.id.lin_no_list_mawad).setAnimation(anim_rotattion_img);
            list_mawad_alderasa.setVisibility(View.GONE);
        }
        // The adapter must be built after array_mawa3ed is loaded, since its constructor computes
        // the day header positions from the list at that moment.
        list_adapter = new list_adapter();
        list_mawad_alderasa.setAdapter(list_adapter);
        return v;
    }

    /**
     * Uses findViewById on the host activity, so it needs an activity whose layout has itrotates,
     * itmultiadd and ittexttitle. Otherwise the lookup returns null and the call fails.
     */
    public void gone_toolbar() {
        getActivity().findViewById(R.id.itrotates).setVisibility(View.INVISIBLE);
        getActivity().findViewById(R.id.itmultiadd).setVisibility(View.INVISIBLE);
        ((TextView) getActivity().findViewById(R.id.ittexttitle)).setText(R.string.taksim_wakit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // from_where 0 opens the add screen in add mode, while the row edit button sends 1 along
        // with the entry's fields. Both use request code 0, so onActivityResult handles them the
        // same way.
        startActivityForResult(new Intent(getActivity(), add_mawa3ed_alderasa.class).putExtra("from_where", 0), 0);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one used by both the add button and the row edit button; only
        // RESULT_CANCELED from that screen triggers a reload.
        if (requestCode == 0 && resultCode == Activity.RESULT_CANCELED) {
            // Reloads the whole list from the database rather than patching it, so whatever the
            // add or edit screen saved becomes visible.
            array_mawa3ed = sqldb.select_mawa3ed_alderasa();
            // A new adapter is needed, not just notifyDataSetChanged, because is_vis is only
            // computed in the constructor and the day positions may have moved.
            list_adapter = new list_adapter();
            list_mawad_alderasa.setAdapter(list_adapter);
            if (array_mawa3ed.size() == 0) {
                v.findViewById(R.id.lin_no_list_mawad).setVisibility(View.VISIBLE);
                Animation anim_rotattion_img = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_imge_frag);
                v.findViewById(R.id.lin_no_list_mawad).setAnimation(anim_rotattion_img);
                list_mawad_alderasa.setVisibility(View.GONE);
            } else {
                // This branch reverses an empty state shown earlier, for example after the last
                // entry was deleted and a new one was then added.
                v.findViewById(R.id.lin_no_list_mawad).setVisibility(View.GONE);
                list_mawad_alderasa.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Renders one row per schedule entry and shows a day header only on the first row of each
     * weekday. Header placement assumes entries of one day sit next to each other in the list, as
     * they do when the query returns them ordered by day.
     */
    class list_adapter extends BaseAdapter {
        /**
         * color and background are parallel arrays indexed by the weekday id 0 to 6. color fills
         * each row's side strip and background styles the header text.
         */
        int[] color = {android.R.color.holo_red_light, R.color.deeppurple, R.color.bluecus, R.color.orange, R.color.green, R.color.blue, R.color.blue_gray};
        int[] background = {R.drawable.custemview_holo_red, R.drawable.custemview_deeppurple, R.drawable.custemview_bluecus,
                R.drawable.custemview_orange, R.drawable.custemview_green, R.drawable.custemview_blue, R.drawable.custemview_blue_gray};
        // first list position of each weekday, where that day's header is shown (-1 if none)
        int[] is_vis = new int[7];

        /**
         * All seven slots start at -1, meaning no row for that day. Any id outside 0 to 6 matches
         * no branch and is ignored.
         */
        public list_adapter() {
            is_vis[0] = -1;
            is_vis[1] = -1;
            is_vis[2] = -1;
            is_vis[3] = -1;
            is_vis[4] = -1;
            is_vis[5] = -1;
            is_vis[6] = -1;
            // Only the first index per day is kept. For example, day ids [1,1,3,3,3] give
            // is_vis[1]=0 and is_vis[3]=2, and every other slot stays -1.
            for (int i = 0; i < array_mawa3ed.size(); i++) {
                if (array_mawa3ed.get(i).getId_week() == 0) {
                    if (is_vis[0] == -1) {
                        is_vis[0] = i;
                    }
                } else if (array_mawa3ed.get(i).getId_week() == 1) {
                    if (is_vis[1] == -1) {
                        is_vis[1] = i;
                    }
                } else if (array_mawa3ed.get(i).getId_week() == 2) {
                    if (is_vis[2] == -1) {
                        is_vis[2] = i;
                    }
                } else if (array_mawa3ed.get(i).getId_week() == 3) {
                    if (is_vis[3] == -1) {
                        is_vis[3] = i;
                    }
                } else if (array_mawa3ed.get(i).getId_week() == 4) {
                    if (is_vis[4] == -1) {
                        is_vis[4] = i;
                    }
                } else if (array_mawa3ed.get(i).getId_week() == 5) {
                    if (is_vis[5] == -1) {
                        is_vis[5] = i;
                    }
                } else if (array_mawa3ed.get(i).getId_week() == 6) {
                    if (is_vis[6] == -1) {
                        is_vis[6] = i;
                    }
                }
            }
        }

        // shifts the header positions of the days after the given day once one item is removed
        public void del(int pos) {
            // Example: with day ids [1,1,3,3,3], deleting position 1 calls del(1), so is_vis[3]
            // becomes 1, which matches the day-3 rows shifting down to 1..3. Slots still at -1
            // become -2, which no position can equal. The deleted day's own slot is not changed:
            // if the removed row was the header, the next row of that day slides into the same
            // index. A value of 6 or more shifts nothing.
            if (pos == 0) {
                is_vis[1]--;
                is_vis[2]--;
                is_vis[3]--;
                is_vis[4]--;
                is_vis[5]--;
                is_vis[6]--;
            } else if (pos == 1) {
                is_vis[2]--;
                is_vis[3]--;
                is_vis[4]--;
                is_vis[5]--;
                is_vis[6]--;
            } else if (pos == 2) {
                is_vis[3]--;
                is_vis[4]--;
                is_vis[5]--;
                is_vis[6]--;
            } else if (pos == 3) {
                is_vis[4]--;
                is_vis[5]--;
                is_vis[6]--;
            } else if (pos == 4) {
                is_vis[5]--;
                is_vis[6]--;
            } else if (pos == 5) {
                is_vis[6]--;
            }
        }

        @Override
        public int getCount() {
            return array_mawa3ed.size();
        }

        @Override
        public Object getItem(int position) {
            return array_mawa3ed.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused. Each row
            // therefore starts from the layout defaults, and only the header row has its day text,
            // visibility and margins changed.
            View v = getActivity().getLayoutInflater().inflate(R.layout.row_mawad_alderasa, null);
            final TextView txt_week = (TextView) v.findViewById(R.id.txt_name_week);
            final TextView txt_name_mada = (TextView) v.findViewById(R.id.txt_name_mada);
            final TextView txt_maw3ed_start = (TextView) v.findViewById(R.id.txt_maw3ed_start);
            final TextView txt_maw3ed_end = (TextView) v.findViewById(R.id.txt_maw3ed_end);
            ImageView img_del_maw3ed_alderasa = (ImageView) v.findViewById(R.id.img_del_maw3ed_alderasa);
            ImageView img_update_maw3ed_alderasa = (ImageView) v.findViewById(R.id.img_update_maw3ed_alderasa);
            View view_ma3ed_alderasa = v.findViewById(R.id.view_ma3ed_alderasa);
            // The header is shown only when this position equals the stored first index for the
            // row's day. The colour strip is set for every row of that day.
            if (array_mawa3ed.get(position).getId_week() == 0) {
                if (position == is_vis[0]) {
                    txt_week.setText(R.string.sebet);
                    txt_week.setBackgroundResource(background[0]);
                    txt_week.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // setMargins takes pixels, so the header row gets 30px side margins and a 15px
                    // bottom gap, whatever the screen density.
                    params.setMargins(30, 0, 30, 15);
                    v.findViewById(R.id.lin_week_maw3ed).setLayoutParams(params);
                }
                view_ma3ed_alderasa.setBackgroundResource(color[0]);
            } else if (array_mawa3ed.get(position).getId_week() == 1) {
                if (position == is_vis[1]) {
                    txt_week.setText(R.string.ahad);
                    txt_week.setBackgroundResource(background[1]);
                    txt_week.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(30, 0, 30, 15);
                    v.findViewById(R.id.lin_week_maw3ed).setLayoutParams(params);
                }
                view_ma3ed_alderasa.setBackgroundResource(color[1]);
            } else if (array_mawa3ed.get(position).getId_week() == 2) {
                if (position == is_vis[2]) {
                    txt_week.setText(R.string.alathnain);
                    txt_week.setBackgroundResource(background[2]);
                    txt_week.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(30, 0, 30, 15);
                    v.findViewById(R.id.lin_week_maw3ed).setLayoutParams(params);
                }
                view_ma3ed_alderasa.setBackgroundResource(color[2]);
            } else if (array_mawa3ed.get(position).getId_week() == 3) {
                if (position == is_vis[3]) {
                    txt_week.setText(R.string.tholtha);
                    txt_week.setBackgroundResource(background[3]);
                    txt_week.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(30, 0, 30, 15);
                    v.findViewById(R.id.lin_week_maw3ed).setLayoutParams(params);
                }
                view_ma3ed_alderasa.setBackgroundResource(color[3]);
            } else if (array_mawa3ed.get(position).getId_week() == 4) {
                if (position == is_vis[4]) {
                    txt_week.setText(R.string.erba);
                    txt_week.setBackgroundResource(background[4]);
                    txt_week.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(30, 0, 30, 15);
                    v.findViewById(R.id.lin_week_maw3ed).setLayoutParams(params);
                }
                view_ma3ed_alderasa.setBackgroundResource(color[4]);
            } else if (array_mawa3ed.get(position).getId_week() == 5) {
                if (position == is_vis[5]) {
                    txt_week.setText(R.string.khamis);
                    txt_week.setBackgroundResource(background[5]);
                    txt_week.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(30, 0, 30, 15);
                    v.findViewById(R.id.lin_week_maw3ed).setLayoutParams(params);
                }
                view_ma3ed_alderasa.setBackgroundResource(color[5]);
            } else if (array_mawa3ed.get(position).getId_week() == 6) {
                if (position == is_vis[6]) {
                    txt_week.setText(R.string.joma);
                    txt_week.setBackgroundResource(background[6]);
                    txt_week.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(30, 0, 30, 15);
                    v.findViewById(R.id.lin_week_maw3ed).setLayoutParams(params);
                }
                view_ma3ed_alderasa.setBackgroundResource(color[6]);
            }
            // position is captured when the row is built. This holds because notifyDataSetChanged
            // rebuilds the rows after each removal, so later clicks see updated positions.
            img_del_maw3ed_alderasa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                    dialog.setMessage(R.string.sure_deletes).setTitle(R.string.masseage_confirm).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The database row is deleted before delete_alarm_setting runs. That
                            // order matters, because delete_alarm_setting counts the remaining
                            // rows to decide whether to cancel the shared alarm.
                            sqldb.delete_mawad_alderasa(array_mawa3ed.get(position).getId());
                            // The day id and getReq are read before remove(position). After the
                            // removal the same index refers to the next entry or is out of range.
                            if (array_mawa3ed.get(position).getId_week() == 0) {
                                del(0);
                                delete_alarm_setting(array_mawa3ed.get(position).getReq());
                                array_mawa3ed.remove(position);
                                list_adapter.this.notifyDataSetChanged();
                            } else if (array_mawa3ed.get(position).getId_week() == 1) {
                                del(1);
                                delete_alarm_setting(array_mawa3ed.get(position).getReq());
                                array_mawa3ed.remove(position);
                                list_adapter.this.notifyDataSetChanged();
                            } else if (array_mawa3ed.get(position).getId_week() == 2) {
                                del(2);
                                delete_alarm_setting(array_mawa3ed.get(position).getReq());
                                array_mawa3ed.remove(position);
                                list_adapter.this.notifyDataSetChanged();
                            } else if (array_mawa3ed.get(position).getId_week() == 3) {
                                // Here the alarm is cancelled before del runs, unlike the other
                                // branches. The order has no effect, because del only changes
                                // is_vis.
                                delete_alarm_setting(array_mawa3ed.get(position).getReq());
                                del(3);
                                array_mawa3ed.remove(position);

                                list_adapter.this.notifyDataSetChanged();
                            } else if (array_mawa3ed.get(position).getId_week() == 4) {
                                del(4);
                                delete_alarm_setting(array_mawa3ed.get(position).getReq());
                                array_mawa3ed.remove(position);
                                list_adapter.this.notifyDataSetChanged();
                            } else if (array_mawa3ed.get(position).getId_week() == 5) {
                                del(5);
                                delete_alarm_setting(array_mawa3ed.get(position).getReq());
                                array_mawa3ed.remove(position);
                                list_adapter.this.notifyDataSetChanged();
                            } else if (array_mawa3ed.get(position).getId_week() == 6) {
                                del(6);
                                delete_alarm_setting(array_mawa3ed.get(position).getReq());
                                array_mawa3ed.remove(position);
                                list_adapter.this.notifyDataSetChanged();
                            }
                            // Once the last entry is gone, the empty-state panel is shown on the
                            // fragment's root view. The inner v here is the clicked image, so the
                            // outer field is named explicitly.
                            if (array_mawa3ed.size() == 0) {
                                frag_maw3d_alderasa.this.v.findViewById(R.id.lin_no_list_mawad).setVisibility(View.VISIBLE);
                                Animation anim_rotattion_img = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_imge_frag);
                                frag_maw3d_alderasa.this.v.findViewById(R.id.lin_no_list_mawad).setAnimation(anim_rotattion_img);
                                list_mawad_alderasa.setVisibility(View.GONE);
                            }
                        }
                    });
                    // A null listener makes cancel simply close the dialog, leaving the database,
                    // alarms and list untouched.
                    dialog.setNegativeButton(R.string.cancel, null);
                    dialog.show();

                }
            });
            img_update_maw3ed_alderasa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The edit screen gets both the displayed strings and the raw values. It is
                    // opened with request code 0, so the list reloads when it returns cancelled.
                    Intent intent = new Intent(getActivity(), add_mawa3ed_alderasa.class);
                    intent.putExtra("from_where", 1);
                    intent.putExtra("id", array_mawa3ed.get(position).getId());
                    // txt_week is only given a day name on the header row. On other rows this
                    // extra carries whatever text the layout gives the view.
                    intent.putExtra("week", txt_week.getText().toString());
                    intent.putExtra("mada", txt_name_mada.getText().toString());
                    intent.putExtra("time_start", txt_maw3ed_start.getText().toString());
                    intent.putExtra("time_end", txt_maw3ed_end.getText().toString());
                    // Two day values are sent: id_week_name comes from getId_week, which drives
                    // the headers and colours here, and id_week_alarm comes from getDay_week.
                    intent.putExtra("id_week_name", array_mawa3ed.get(position).getId_week());
                    intent.putExtra("id_week_alarm", array_mawa3ed.get(position).getDay_week());
                    // The start time goes as raw hour and minute, while the end time is sent only
                    // as the formatted text shown in the row.
                    intent.putExtra("t_hour_start", array_mawa3ed.get(position).getT_hour_start());
                    intent.putExtra("t_minute_start", array_mawa3ed.get(position).getT_minute_start());
                    startActivityForResult(intent, 0);
                }
            });
            txt_name_mada.setText(array_mawa3ed.get(position).getName_mada());
            // The start time is formatted from its stored hour and minute, while the end time is
            // shown exactly as stored by getTime_end.
            format_tima_date(array_mawa3ed.get(position).getT_hour_start(), array_mawa3ed.get(position).getT_minute_start(), txt_maw3ed_start);
            txt_maw3ed_end.setText(array_mawa3ed.get(position).getTime_end());
            return v;
        }

        /**
         * Converts a 24-hour time to 12-hour text. Hours 0 to 11 get the R.string.sabahan suffix
         * and 12 and above get R.string.masa. Minutes under 10 get a leading zero, hours never do,
         * and a trailing space is always added. For example, h=0 and m=5 gives "12:05" plus
         * sabahan, and h=13 and m=30 gives "1:30" plus masa.
         */
        public void format_tima_date(int h, int m, TextView txt) {
            if (h <= 11) {
                if (h == 0) {
                    if (m < 10)
                        txt.setText("12:0" + m + " " + getResources().getString(R.string.sabahan) + " ");
                    else
                        txt.setText("12:" + m + " " + getResources().getString(R.string.sabahan) + " ");
                } else {
                    if (m < 10)
                        txt.setText(h + ":0" + m + " " + getResources().getString(R.string.sabahan) + " ");
                    else
                        txt.setText(h + ":" + m + " " + getResources().getString(R.string.sabahan) + " ");
                }
            } else {
                // Hour 12 is handled on its own so it prints as 12 rather than 0. Every other hour
                // from 13 up has 12 subtracted.
                if (h == 12) {
                    if (m < 10)
                        txt.setText("12:0" + m + " " + getResources().getString(R.string.masa) + " ");
                    else
                        txt.setText("12:" + m + " " + getResources().getString(R.string.masa) + " ");
                } else {
                    if (m < 10)
                        txt.setText((h - 12) + ":0" + m + " " + getResources().getString(R.string.masa) + " ");
                    else
                        txt.setText((h - 12) + ":" + m + " " + getResources().getString(R.string.masa) + " ");
                }
            }
        }
    }

    /**
     * Cancels the alarm stored under this entry's request code. AlarmManager matches a
     * PendingIntent by its intent and request code, so the intent and flags here must be the same
     * as the ones used to schedule it.
     */
    public void delete_alarm_setting(int reqcode) {
        AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(getActivity(), recever_not_maw3ed_alderasa.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), reqcode, intent, 0);
        alarmManager.cancel(pendingIntent);
        // The request code is also removed from the database, so its stored codes stay in step
        // with the alarms actually set.
        sqldb.delete_requestCodes(reqcode);
        // The alarm with request code 11 for recever_maw3ed_alderasa is cancelled only when no
        // schedule rows remain. This relies on the entry already having been deleted from the
        // database before this method is called.
        if (sqldb.select_count_maw3ed_alderasa() == 0) {
            Intent intent2 = new Intent(getActivity(), recever_maw3ed_alderasa.class);
            PendingIntent pendingIntent2 = PendingIntent.getBroadcast(getActivity(), 11, intent2, 0);

            alarmManager.cancel(pendingIntent2);
        }
    }
}
