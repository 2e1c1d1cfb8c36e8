/*
 * Lists stored alarms in a RecyclerView and lets the user delete or open each one. Every row shows
 * the alarm's name, a 12-hour time with its date, and its repeat days read from sqldb. Checking
 * the row's box asks for confirmation. It then cancels the scheduled broadcast and notification
 * keyed by the alarm id, deletes the alarm's database rows, removes it from the list and updates
 * the empty-state views passed in by the host. Tapping the row opens add_alarm for a result with
 * the alarm's fields, or drops the entry if its request code is gone.
 */
package com.cymevio.mohammedalaazaki.myschool.alarm;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.recevers.recever_alarm;
import com.cymevio.mohammedalaazaki.myschool.sqldbs.sqldb;

import java.util.ArrayList;

public class recycle extends RecyclerView.Adapter<recycle.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's own list, so every removal here
     * also shrinks the list the caller holds.
     */
    private ArrayList<alarm_array> alarm_array = new ArrayList<>();
    private Context context;
    sqldb sqldb;
    recycle recycle;
    RecyclerView RecyclerView;
    /**
     * These are empty-state views owned by the host layout. scrool and lin_img switch when the
     * database holds no alarms. lin_alarm is hidden when only this list has run out.
     */
    LinearLayout lin_img,lin_alarm;
    ScrollView scrool;

    /**
     * Only stores references and copies nothing. The adapter reads and mutates the given list and
     * database directly.
     */
    public recycle(ArrayList<alarm_array> alarm_array, Context context, sqldb sqldb, recycle recycle, RecyclerView recyclerView, LinearLayout lin_alarm, LinearLayout lin_img, ScrollView scrool) {
        this.alarm_array = alarm_array;
        this.lin_alarm = lin_alarm;
        this.lin_img = lin_img;
        this.scrool = scrool;
        this.context = context;
        this.sqldb = sqldb;
        this.recycle = recycle;
        this.RecyclerView = recyclerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself when it is laid
        // out.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_frag_alarm, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.txt.setText(alarm_array.get(position).getName());


        // The CheckBox acts as a delete button. Checking it does not delete anything by itself; it
        // only opens the confirmation dialog.
        holder.del_alarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setMessage(R.string.sure_deletes);
                alertDialogBuilder.setTitle(R.string.alarm);
                alertDialogBuilder.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //Cancel  The Alarm
                        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                        Intent intent = new Intent(context, recever_alarm.class);
                        // AlarmManager.cancel matches on an equal intent (same receiver class) and
                        // the same request code, which here is the alarm's id.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarm_array.get(position).getId(), intent, 0);
                        alarmManager.cancel(pendingIntent);
                        //Cancel  The NotificationManager Alarm
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        // The notification is cancelled by the same id, so a notification shown
                        // for this alarm is removed along with the schedule.
                        notificationManager.cancel(alarm_array.get(position).getId());
                        //Delete The Alarm Now
                        sqldb.delete_alarms(alarm_array.get(position).getId());
                        sqldb.delete_alarms_day_repeat(alarm_array.get(position).getId());
                        sqldb.delete_requestCodes(alarm_array.get(position).getId());
                        alarm_array.remove(position);
                        // The database count, not the list size, decides the outcome. Example: the
                        // database holds 3 alarms and this list holds 1. After the delete the
                        // database has 2 and the list has 0, so only lin_alarm is hidden. With 1
                        // alarm in the database, the scroll view hides and the image shows
                        // instead.
                        if (sqldb.select_count_alarms() == 0) {
                            scrool.setVisibility(View.GONE);
                            lin_img.setVisibility(View.VISIBLE);
                        } else {
                            if (alarm_array.size() == 0) {
                                lin_alarm.setVisibility(View.GONE);
                            }
                        }
                        // Refreshes the whole list because removal shifts every later position
                        // down by one.
                        recycle.this.notifyDataSetChanged();
                        // Clears the check so a recycled row does not show up already checked.
                        if (holder.del_alarm.isChecked()) {
                            holder.del_alarm.setChecked(false);
                        }
                    }
                });
                // The neutral button has no listener, so it only dismisses the dialog and leaves
                // the alarm untouched.
                alertDialogBuilder.setNeutralButton(R.string.no, null);
                // The box is unchecked as soon as the dialog opens, so backing out of the dialog
                // leaves the row unchecked.
                holder.del_alarm.setChecked(false);
                recycle.this.notifyDataSetChanged();
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });


        holder.txt.setText(alarm_array.get(position).getName());
        holder.txt.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));

        // The stored month is shown one higher than it is kept. The row-click handler below passes
        // the stored value unchanged to add_alarm.
        format_tima_date(alarm_array.get(position).getTime_hour(),
                alarm_array.get(position).getTime_min(),
                alarm_array.get(position).getDate_day(),
                alarm_array.get(position).getDate_mounth() + 1,
                alarm_array.get(position).getDate_year(),
                holder.txt_date_time_alarm);
        // Repeat days for this alarm. An empty list shows the no-repeat text; otherwise checkday
        // appends one name per day, separated by commas. Example: days [1, 3] give osbo2 + "," +
        // osbo4, with no comma after the last name.
        final ArrayList<Integer> osboo = sqldb.select_alarm_day(alarm_array.get(position).getId());
        if (osboo.size() == 0) {
            holder.txt_week_repeat_alarm.setText(R.string.no_repeat_day);
            osboo.clear();
        } else {
            // The text must be cleared first because checkday only appends. A recycled row would
            // otherwise keep the days of the alarm it showed before.
            holder.txt_week_repeat_alarm.setText("");
            holder.txt_week_repeat_alarm.setTextColor(0xff1c9f0a);
            for (int j = 0; j < osboo.size(); j++) {
                boolean is_last = false;
                if (j == osboo.size() - 1) {
                    is_last = true;
                }
                checkday(osboo.get(j), holder.txt_week_repeat_alarm, is_last);
            }
            osboo.clear();
        }

        holder.lin_rec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent;
                    // The alarm is opened for editing only if its request code still exists in the
                    // database. The launch casts context to Activity with result code 0; a failed
                    // cast or any other exception is caught below and shown as a toast.
                    if (sqldb.select_req_if_existing(alarm_array.get(position).getId())) {
                        intent = new Intent(context, add_alarm.class);
                        intent.putExtra("req", alarm_array.get(position).getId());
                        intent.putExtra("title", alarm_array.get(position).getName());
                        intent.putExtra("date_day", alarm_array.get(position).getDate_day());
                        intent.putExtra("date_mounth", alarm_array.get(position).getDate_mounth());
                        intent.putExtra("date_year", alarm_array.get(position).getDate_year());
                        intent.putExtra("time_hour", alarm_array.get(position).getTime_hour());
                        intent.putExtra("time_min", alarm_array.get(position).getTime_min());
                        intent.putExtra("song", alarm_array.get(position).getSong());
                        intent.putExtra("soonez", alarm_array.get(position).getSnooze());
                        intent.putExtra("repeat", alarm_array.get(position).getRepeat_song());
                        intent.putExtra("isrepeat", alarm_array.get(position).getIs_repeat_day());
                        intent.putExtra("song_pos", alarm_array.get(position).getSong_pos());
                        intent.putExtra("for_where", 1);
                        ((Activity) context).startActivityForResult(intent, 0);
                    } else {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                        alertDialogBuilder.setMessage(R.string.sorry_this_alarm_deleted);
                        alertDialogBuilder.setTitle(R.string.odran);
                        alertDialogBuilder.setNeutralButton(R.string.ok, null);
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                        // The alarm's request code is no longer in the database, so the entry is
                        // only dropped from the list and the empty-state views are updated the
                        // same way as on delete. Nothing is deleted from the database here.
                        alarm_array.remove(position);
                        if (sqldb.select_count_alarms() == 0) {
                            scrool.setVisibility(View.GONE);
                            lin_img.setVisibility(View.VISIBLE);
                        } else {
                            if (alarm_array.size() == 0) {
                                lin_alarm.setVisibility(View.GONE);
                            }
                        }
                        recycle.this.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Any exception from building or launching the intent is reported as a long
                    // toast with its message instead of crashing the row click.
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                }

            }
        });

    }

    /**
     * Converts a 24-hour time to 12-hour text with the sabahan or masa suffix, pads minutes below
     * 10 with a leading zero, then appends ", year/month/day" without padding. Example times: hour
     * 0, minute 5 gives "12:05" with sabahan; hour 9, minute 45 gives "9:45" with sabahan; hour
     * 12, minute 30 gives "12:30" with masa.
     */
    public void format_tima_date(int time_hour, int time_min, int date_day, int date_mounth, int date_year, TextView v) {
        if (time_hour <= 11) {
            if (time_hour == 0) {
                if (time_min < 10) {
                    v.setText(("12:0" + time_min) + " " + context.getResources().getString(R.string.sabahan) + "  , " + date_year + "/" + date_mounth + "/" + date_day);
                } else {
                    v.setText(("12:" + time_min) + " " + context.getResources().getString(R.string.sabahan) + "  , " + date_year + "/" + date_mounth + "/" + date_day);
                }
            } else {
                if (time_min < 10) {
                    v.setText((time_hour + ":0" + time_min) + " " + context.getResources().getString(R.string.sabahan) + "  , " + date_year + "/" + date_mounth + "/" + date_day);
                } else {
                    v.setText((time_hour + ":" + time_min) + " " + context.getResources().getString(R.string.sabahan) + "  , " + date_year + "/" + date_mounth + "/" + date_day);
                }

            }
        } else {
            // Noon keeps 12 and gets masa. Hours 13 to 23 have 12 subtracted below.
            if (time_hour == 12) {
                if (time_min < 10) {
                    v.setText(("12:0" + time_min) + " " + context.getResources().getString(R.string.masa) + "  , " + date_year + "/" + date_mounth + "/" + date_day);
                } else {
                    v.setText(("12:" + time_min) + " " + context.getResources().getString(R.string.masa) + "  , " + date_year + "/" + date_mounth + "/" + date_day);
                }
            } else {
                if (time_min < 10) {
                    // Java evaluates this left to right, so time_hour - 12 is computed as an int
                    // before the string is joined. Example: hour 15, minute 7 gives "3:07".
                    v.setText((time_hour - 12 + ":0" + time_min) + " " + context.getResources().getString(R.string.masa) + "  , " + date_year + "/" + date_mounth + "/" + date_day);
                } else {
                    v.setText((time_hour - 12 + ":" + time_min) + " " + context.getResources().getString(R.string.masa) + "  , " + date_year + "/" + date_mounth + "/" + date_day);
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        // The count always follows the shared list, so removals show up on the next
        // notifyDataSetChanged.
        return alarm_array.size();
    }


    /**
     * Maps a day number to a string resource: 7 gives osbo1, 1 through 5 give osbo2 through osbo6,
     * and any other value, including 6, gives osbo7. A comma is added after the name unless
     * is_last is true.
     */
    public void checkday(int day, TextView text, boolean is_last) {
        if (day == 7) {
            text.append(context.getResources().getString(R.string.osbo1));
            if (is_last == false) {
                text.append(",");
            }
        } else {
            if (day == 1) {
                text.append(context.getResources().getString(R.string.osbo2));
                if (is_last == false) {
                    text.append(",");
                }
            } else {
                if (day == 2) {
                    text.append(context.getResources().getString(R.string.osbo3));
                    if (is_last == false) {
                        text.append(",");
                    }
                } else {
                    if (day == 3) {
                        text.append(context.getResources().getString(R.string.osbo4));
                        if (is_last == false) {
                            text.append(",");
                        }
                    } else {
                        if (day == 4) {
                            text.append(context.getResources().getString(R.string.osbo5));
                            if (is_last == false) {
                                text.append(",");
                            }
                        } else {
                            if (day == 5) {
                                text.append(context.getResources().getString(R.string.osbo6));
                                if (is_last == false) {
                                    text.append(",");
                                }
                            } else {
                                text.append(context.getResources().getString(R.string.osbo7));
                                if (is_last == false) {
                                    text.append(",");
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Caches the row's child views once per inflated row, so binding does not search the layout
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txt;
        private TextView txt_week_repeat_alarm;
        private CheckBox del_alarm;
        private TextView txt_date_time_alarm;
        private LinearLayout lin_rec;
        private View view;

        public ViewHolder(View itemView) {
            super(itemView);
            txt = (TextView) itemView.findViewById(R.id.txt_alarm_name);
            txt_week_repeat_alarm = (TextView) itemView.findViewById(R.id.txt_week_repeat_alarm);
            del_alarm = (CheckBox) itemView.findViewById(R.id.del_alarm);
            txt_date_time_alarm = (TextView) itemView.findViewById(R.id.txt_date_time_alarm);
            lin_rec = (LinearLayout) itemView.findViewById(R.id.lin_rec);
            this.view = itemView.findViewById(R.id.view_act);
        }
    }
}
