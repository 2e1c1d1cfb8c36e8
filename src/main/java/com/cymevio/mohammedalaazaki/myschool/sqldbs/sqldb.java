/*
 * Wraps the SQLite database mywork.db, opened through SQLiteAssetHelper so its tables come from
 * the database file in the app's assets and not from a schema built in code. It holds one method
 * per query for the timetable subjects and cells, time slots, alarms and their repeat days,
 * request codes, notes and their tasks, appointments and settings. Each method fetches the
 * helper's connection with getReadableDatabase or getWritableDatabase and runs one statement. Read
 * methods walk a Cursor into a list or a single value and then close the cursor. Ids are passed in
 * by the caller, and the select_last_* methods report the highest stored id, or 0 for an empty
 * table. Each delete touches one table, so removing a subject, alarm or note together with its
 * dependent rows takes separate calls.
 */
package com.cymevio.mohammedalaazaki.myschool.sqldbs;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cymevio.mohammedalaazaki.myschool.alarm.alarm_array;
import com.cymevio.mohammedalaazaki.myschool.jawal.add_mada_adapter;
import com.cymevio.mohammedalaazaki.myschool.jawal.se_data_jadwal;
import com.cymevio.mohammedalaazaki.myschool.jawal.time_jadwal;
import com.cymevio.mohammedalaazaki.myschool.maw3d_alderasa.array_mawa3ed;
import com.cymevio.mohammedalaazaki.myschool.maw3d_alderasa.array_mawa3ed_for_recever;
import com.cymevio.mohammedalaazaki.myschool.maw3d_alderasa.array_select_mada_derasa;
import com.cymevio.mohammedalaazaki.myschool.note.array_note_alarm_for_reset;
import com.cymevio.mohammedalaazaki.myschool.note.array_note_for_frag;
import com.cymevio.mohammedalaazaki.myschool.note.array_note_full;
import com.cymevio.mohammedalaazaki.myschool.note.array_task_note;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclassing SQLiteAssetHelper means no onCreate builds tables here, so every table and column
 * name in these queries must match the database file shipped as an asset.
 */
public class sqldb extends SQLiteAssetHelper {

    /**
     * SQLiteAssetHelper finds this file among the app's assets and copies it into the app's
     * database directory the first time it is opened.
     */
    final static String dbname = "mywork.db";
    Context context;

    public sqldb(Context context) {
       // A null factory selects the default cursor type, and 1 is the schema version the helper
       // checks against the opened database.
       super(context, dbname, null, 1);


        this.context = context;
    }


    /**
     * Reads every id_mada in ascending order and keeps the last one, so the result is the highest
     * id over all rows, including rows whose id_main is not '0'. For ids 1, 3 and 7 it returns 7.
     * An empty table never enters the loop and yields 0.
     */
    public Integer select_last_num_mada(){
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select id_mada from mada_jadwal order by id_mada",null);
        cursor.moveToFirst();
        int lastnum = 0;
        while (!cursor.isAfterLast())
        {


            try {
                lastnum = cursor.getInt(0);
                cursor.moveToNext();
            }catch (Exception e){
                // If a read fails partway, 0 is returned and not the last id already read.
                cursor.close();
                return 0;
            }


        }
        cursor.close();
        return lastnum;
    }

    /**
     * Lists only the subjects whose id_main is '0', the scope that insert_mada writes, in the
     * column order id_mada, name_mada, name_ostath, name_ka3a, color_back.
     */
    public ArrayList<add_mada_adapter> select_mada()
    {
        ArrayList<add_mada_adapter> dd = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();

        Cursor cursor = sqLiteDatabase.rawQuery("select id_mada,name_mada,name_ostath,name_ka3a,color_back from mada_jadwal where id_main ='0'",null);
        cursor.moveToFirst();

        while(!cursor.isAfterLast()){
            dd.add(new add_mada_adapter(cursor.getInt(0),cursor.getString(1),cursor.getString(2),cursor.getString(3),cursor.getString(4)));
            cursor.moveToNext();
        }
        cursor.close();
        return dd;
    }
    public void insert_mada(int id_mada,String name_mada,String name_ostath,String name_ka3a,String color_back){
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();

        // id_main is fixed to '0' so that select_mada sees the row. The int id goes into the SQL
        // text, while the four strings are bound. String.valueOf turns a null color_back into the
        // text null, not SQL NULL.
        sqLiteDatabase.execSQL("Insert into mada_jadwal (id_main,id_mada,name_mada,name_ostath,name_ka3a,color_back) Values('0','"+id_mada+"',?,?,?,?)",
                new Object[]{name_mada, name_ostath, name_ka3a, String.valueOf(color_back)});
    }
    /**
     * Removes only the subject row. Cells in data_jadwal that point at this id_mada stay until
     * delete_all_mada_data_jadwal is called with the same id.
     */
    public void delete_mada(int id_mada){
        getWritableDatabase().execSQL("delete from mada_jadwal where id_mada = '"+id_mada+"' and id_main = '0'");
    }
    /**
     * All four text columns are overwritten together, so callers must pass the current values of
     * the fields they are not changing.
     */
    public void update_mada(int id_mada,String name_mada,String name_ostath,String name_ka3a,String color_back)
    {
        getWritableDatabase().execSQL("update mada_jadwal set name_mada = ?,name_ostath = ?,name_ka3a = ? ,color_back = ? where id_mada = '"+id_mada+"' and id_main = '0'",
                new Object[]{name_mada, name_ostath, name_ka3a, String.valueOf(color_back)});
    }

    /**
     * Adds a cell that links subject id_mada_val to view id_txt in row id_row under id_main '0'.
     * id_lin is not given here, so the table's own column definition supplies it.
     */
    public void insert_data_jadwal(int id_mada_val,int id_txt,int id_row)
    {
        getWritableDatabase().execSQL("insert into data_jadwal (id_main,id_mada,id_textview,id_row)values('0','"+id_mada_val+"','"+id_txt+"','"+id_row+"')");
    }
    /**
     * Finds the cell by id_lin and rewrites its subject, view and row. id_lin is set to its own
     * value, so the key does not change. An id_lin with no row updates nothing.
     */
    public void update_dat_mada(int id_mada,int id_textview,int id_lin,int id_row){
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();

        sqLiteDatabase.execSQL("update data_jadwal set id_mada = '"+id_mada+"',id_textview='"+id_textview+"',id_lin='"+id_lin+"',id_row = '"+id_row+"' where id_lin = '"+id_lin+"'");

    }
    /**
     * Reports whether a data_jadwal row with this id_lin exists. The loop runs once: a match ends
     * it through the flag, and an empty cursor reaches the catch, which returns false.
     */
    public boolean select_is_data_mada_mawjod(int num){
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select id_lin from data_jadwal where id_lin = '"+num+"'",null);
        cursor.moveToFirst();

        boolean found = false;
        boolean reading =true;
        while(reading){

            try {
                // Throws when there is no matching row.
                cursor.getInt(0);

                found = true;
                reading = false;
            }catch (Exception e){
                cursor.close();
                return false;
            }


        }
        cursor.close();
        return found;
    }
    /**
     * Returns the id_lin of the cell at id_textview and id_row, or 0 when that cell is empty
     * (id_lin starts at 1), for select_is_data_mada_mawjod and update_dat_mada.
     */
    public int select_id_lin_data_jadwal(int id_textview,int id_row){
        Cursor cursor = getReadableDatabase().rawQuery("select id_lin from data_jadwal where id_textview = ? and id_row = ?",
                new String[]{String.valueOf(id_textview), String.valueOf(id_row)});
        // A false result from moveToFirst marks the empty case here, so this lookup needs no
        // exception path, unlike the try/catch lookups elsewhere in the class.
        int id_lin = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        return id_lin;
    }
    /**
     * Loads every id_main '0' cell as se_data_jadwal in the argument order id_mada, id_row,
     * id_textview.
     */
    public ArrayList<se_data_jadwal> select_data_jadwal(){
        ArrayList<se_data_jadwal> fet = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();

        Cursor cursor = sqLiteDatabase.rawQuery("select id_mada,id_row,id_textview from data_jadwal where id_main = '0'",null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()){
            fet.add(new se_data_jadwal(cursor.getInt(0),cursor.getInt(1),cursor.getInt(2)));
            cursor.moveToNext();
        }

        cursor.close();
        return fet;
    }
    /**
     * Clears the one cell at this view and row, whatever its id_main.
     */
    public void delete_data_jadwal_khalia(int id_textview,int id_row){
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL("delete from data_jadwal where id_textview = '"+id_textview+"' and id_row = '"+id_row+"'");
    }
    /**
     * Clears every cell in the given view, in any row.
     */
    public void delete_data_jadwal_by_text_view(int id_txt){
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL("delete from data_jadwal where id_textview = '"+id_txt+"'");
    }
    /**
     * Empties data_jadwal across every id_main and leaves mada_jadwal untouched.
     */
    public void delete_all_data_jadwal(){
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL("delete from data_jadwal");
    }
    /**
     * Drops every cell showing this subject; it is the cell-side counterpart of delete_mada.
     */
    public void delete_all_mada_data_jadwal(int id_mada){
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL("delete from data_jadwal where id_mada = '"+id_mada+"' and id_main = '0'");
    }

    public ArrayList<time_jadwal> select_time_jadwal(){
        ArrayList<time_jadwal> rets = new ArrayList<>();
      SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // Hours and minutes are read as strings and the two is24 flags as ints. time_jadwal
        // receives start hour, end hour, start minute, end minute, interleaved in that order and
        // not as a start pair followed by an end pair.
        Cursor cursor = sqLiteDatabase.rawQuery("select id_num,t_hour_start,t_hour_end,t_minute_start,t_minute_end,t_is24_start,t_is24_end from t_start_end where id_main = '0'",null);
        cursor.moveToFirst();

while (!cursor.isAfterLast()){
    rets.add(new time_jadwal(
            cursor.getInt(0),
            cursor.getString(1),
            cursor.getString(2),
            cursor.getString(3),
            cursor.getString(4),
            cursor.getInt(5),
            cursor.getInt(6)
    )); cursor.moveToNext();
}
        cursor.close();
        return rets;
    }
    /**
     * Updates only the start half of slot id; update_tend writes the end columns the same way.
     * Hour and minute are bound, while is24 and id go into the SQL text.
     */
    public void update_tstart(int id,String hour,String minu,int is24){
        getWritableDatabase().execSQL("update t_start_end set t_hour_start=?,t_minute_start=?,t_is24_start='"+is24+"' where id_num = '"+id+"' and id_main ='0'",
                new Object[]{String.valueOf(hour), String.valueOf(minu)});
    }
    public void update_tend(int id,String hour,String minu,int is24){
        getWritableDatabase().execSQL("update t_start_end set t_hour_end=?,t_minute_end=?,t_is24_end='"+is24+"' where id_num = '"+id+"' and id_main ='0'",
                new Object[]{String.valueOf(hour), String.valueOf(minu)});
    }

    /**
     * Writes one alarm with fifteen columns. Only name_alarm is bound, and every int goes into the
     * SQL text. repaet_song fills repeat_song, and cat_alarm is the column that select_alarms
     * filters on.
     */
    public void insert_alarms(int id_alarm,String name_alarm,int time_sec,int time_min,int time_hour,int date_day,int date_mouth,int date_year,int song,int song_pos,int snooze,int repaet_song,int cat_alarm,int is_repeat_day,int day_now){
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();

        sqLiteDatabase.execSQL("insert into alarms (id_alarm,name_alarm,time_sec,time_min,time_hour,date_day,date_mouth,date_year,song,song_pos,snooze,repeat_song,cat_alarm,is_repeat_day,day_now) Values ('"+id_alarm+"',?,'"+time_sec+"','"+time_min+"','"+time_hour+"','"+date_day+"','"+date_mouth+"','"+date_year+"','"+song+"','"+song_pos+"','"+snooze+"','"+repaet_song+"','"+cat_alarm+"','"+is_repeat_day+"','"+day_now+"')",
                new Object[]{name_alarm});
    }
    /**
     * Adds one repeat day for an alarm. An alarm that repeats on three days needs three calls, and
     * select_alarm_day reads them back.
     */
    public void insert_alarms_day_repeat(int id_alarm,int day_id){SQLiteDatabase sqLiteDatabase = getWritableDatabase();sqLiteDatabase.execSQL("insert into alarms_day_repeat (id_alarm,day_id)Values('"+id_alarm+"','"+day_id+"')");}
    /**
     * Moves an alarm to a new hour, minute, date and day_now. time_sec, name, song and repeat
     * settings keep their stored values.
     */
    public void update_alarms(int id_alarm,int time_hour,int time_min,int data_day,int data_mounth,int data_year,int day_now){SQLiteDatabase sqLiteDatabase = getWritableDatabase();sqLiteDatabase.execSQL("update alarms set time_min = '"+time_min+"',time_hour = '"+time_hour+"',date_day = '"+data_day+"',date_mouth ='"+data_mounth+"',date_year='"+data_year+"',day_now='"+day_now+"' where id_alarm='"+id_alarm+"'");}
    public void update_day_now_alarm(int id,int day_now){SQLiteDatabase sqLiteDatabase = getWritableDatabase();sqLiteDatabase.execSQL("update alarms set day_now = '"+day_now+"' where id_alarm = '"+id+"'");}
    /**
     * Deletes only the alarm row. Its alarms_day_repeat rows stay until delete_alarms_day_repeat
     * is called with the same id.
     */
    public void delete_alarms(int id_alarm){SQLiteDatabase sqLiteDatabase = getWritableDatabase();sqLiteDatabase.execSQL("delete from alarms where id_alarm = '"+id_alarm+"'");}
    public Integer select_count_alarms(){
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // count(*) always returns exactly one row, so the catch below is reached only if reading
        // that row fails.
        Cursor cursor = sqLiteDatabase.rawQuery("select count(*) from alarms",null);
        cursor.moveToFirst();
        int countt = 0;
        boolean reading = true;
        while (reading) {
            try {
                countt = cursor.getInt(0);

                reading = false;
            } catch (Exception e) {
                cursor.close();
                return 0;
            }
        }
        cursor.close();
        return countt;
    }
    /**
     * Removes a single day from an alarm's repeat set. For example, an alarm with days 1, 3 and 5
     * keeps 1 and 5 after day_id 3 is removed.
     */
    public void delete_alarms_day_repeat_by_days(int id_alarm,int day_id){SQLiteDatabase sqLiteDatabase = getWritableDatabase();sqLiteDatabase.execSQL("delete from alarms_day_repeat where id_alarm = '"+id_alarm+"' and day_id = '"+day_id+"'");}
    public void delete_alarms_day_repeat(int id_alarm){SQLiteDatabase sqLiteDatabase = getWritableDatabase();sqLiteDatabase.execSQL("delete from alarms_day_repeat where id_alarm = '"+id_alarm+"'");}
    /**
     * Returns a list even though one id is asked for. The list is empty for an unknown id and
     * holds more than one entry if the table stores the id more than once. The fourteen columns
     * leave out cat_alarm and feed the fourteen-argument alarm_array constructor.
     */
    public ArrayList<alarm_array> select_alarms_byid(int id)
    {
        ArrayList<alarm_array> ret = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select id_alarm,name_alarm,time_sec,time_min,time_hour,date_day,date_mouth,date_year,song,song_pos,snooze,repeat_song,is_repeat_day,day_now from alarms where id_alarm = '"+id+"'",null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ret.add(new alarm_array(cursor.getInt(0),cursor.getString(1),cursor.getInt(2),cursor.getInt(3),cursor.getInt(4),cursor.getInt(5),cursor.getInt(6),cursor.getInt(7),cursor.getInt(8),cursor.getInt(9),cursor.getInt(10),cursor.getInt(11),cursor.getInt(12),cursor.getInt(13)));
            cursor.moveToNext();
        }
        cursor.close();
        return ret;
    }
    public Boolean select_req_if_existing(int id){
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select id from requestCodes where id = '"+id+"'",null);
        cursor.moveToFirst();
        // Right after moveToFirst, isAfterLast is true only for an empty result, so true means
        // requestCodes holds id.
        if (!cursor.isAfterLast()) {
            cursor.close();
            return true;
        }else{
            cursor.close();
            return false;
        }
    }
    /**
     * Uses the same columns and mapping as select_alarms_byid, filtered by category and not by id.
     */
    public ArrayList<alarm_array> select_alarms(int cat_alarm)
    {
        ArrayList<alarm_array> ret = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select id_alarm,name_alarm,time_sec,time_min,time_hour,date_day,date_mouth,date_year,song,song_pos,snooze,repeat_song,is_repeat_day,day_now from alarms where cat_alarm = '"+cat_alarm+"'",null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ret.add(new alarm_array(cursor.getInt(0),cursor.getString(1),cursor.getInt(2),cursor.getInt(3),cursor.getInt(4),cursor.getInt(5),cursor.getInt(6),cursor.getInt(7),cursor.getInt(8),cursor.getInt(9),cursor.getInt(10),cursor.getInt(11),cursor.getInt(12),cursor.getInt(13)));
            cursor.moveToNext();
        }
        cursor.close();
        return ret;
    }
    /**
     * Returns 0 both for an unknown alarm and for an alarm stored with category 0, so the two
     * cases look the same to a caller.
     */
    public Integer select_cat_alarm(int id){
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select cat_alarm from alarms where id_alarm = '"+id+"'",null);
        cursor.moveToFirst();
        int cat_alarm = 0;
        boolean reading = true;
        while (reading) {
            try {
                cat_alarm = cursor.getInt(0);

                reading = false;
            } catch (Exception e) {
                cursor.close();
                return 0;
            }
        }
        cursor.close();
        return cat_alarm;
    }
    public ArrayList<alarm_array> select_alarms_reset() {
        ArrayList<alarm_array> ret = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // Adds cat_alarm as a fifteenth column and uses the fifteen-argument alarm_array
        // constructor, unlike the other alarm reads.
        Cursor cursor = sqLiteDatabase.rawQuery("select id_alarm,name_alarm,time_sec,time_min,time_hour,date_day,date_mouth,date_year,song,song_pos,snooze,repeat_song,is_repeat_day,day_now,cat_alarm from alarms", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ret.add(new alarm_array(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getInt(6), cursor.getInt(7), cursor.getInt(8), cursor.getInt(9), cursor.getInt(10), cursor.getInt(11), cursor.getInt(12), cursor.getInt(13),cursor.getInt(14)));
            cursor.moveToNext();
        }
        cursor.close();
        return ret;
    }
    /**
     * There is no order by, so days come back in whatever order SQLite yields them. An alarm with
     * no repeat rows gives an empty list.
     */
    public ArrayList<Integer> select_alarm_day(int alarm_id){
        ArrayList<Integer> dd = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();

        Cursor cursor = sqLiteDatabase.rawQuery("select day_id from alarms_day_repeat where id_alarm = '"+alarm_id+"'",null);
        cursor.moveToFirst();

        while(!cursor.isAfterLast())
        {
            dd.add(cursor.getInt(0));
            cursor.moveToNext();
        }
        cursor.close();
        return dd;
    }
    public List<Integer> get_ids() {
        // Reads column 0 of each row. insert_requestCodes supplies one value without a column
        // list, which SQLite accepts only for a one-column table, so column 0 is the id.
        Cursor respo = getReadableDatabase().rawQuery("select * from requestCodes", null);
        respo.moveToFirst();
        List<Integer> ret = new ArrayList<>();
        while (!respo.isAfterLast()) {
            ret.add(respo.getInt(0));
            respo.moveToNext();
        }
        // If closing the cursor fails, the ids already collected are still returned.
        try {
            respo.close();
        }catch (Exception e){}
        return ret;
    }

    public void insert_requestCodes(int id){
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL("insert into requestCodes Values ('"+id+"')");
    }
    public void delete_requestCodes(int id){
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL("delete from requestCodes where id = '"+id+"'");
    }

    public void insert_note(int id,String title,String sup_title,String date_time,String content,int taskid,int cat_id,int is_bold,int text_size,int text_color,int background,int idAlarmNot,String date_time_alarm_note){
        SQLiteDatabase db = getWritableDatabase();
        // The five text fields pass through String.valueOf before binding, so a null title or
        // content is stored as the text null. idAlarmNot fills id_alarm_note, where -1 is the
        // value update_alarm_note_date_time_set_null uses for no alarm.
        db.execSQL("insert into note (id,title,sup_title,date_time,content,taskid,cat_id,bold,text_size,text_color,background,id_alarm_note,date_time_alarm_note) Values ('"+id+"',?,?,?,?,'"+taskid+"','"+cat_id+"','"+is_bold+"','"+text_size+"','"+text_color+"','"+background+"','"+idAlarmNot+"',?)",
                new Object[]{String.valueOf(title), String.valueOf(sup_title), String.valueOf(date_time), String.valueOf(content), String.valueOf(date_time_alarm_note)});
    }
    /**
     * Creates a note with only its id, so every other column takes its schema default until
     * update_note fills it in.
     */
    public void insert_note_defult(int id){getWritableDatabase().execSQL("insert into note (id) Values ('"+id+"')");}
    public ArrayList<array_note_for_frag> select_note(){
        ArrayList<array_note_for_frag> ret = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Includes id_alarm_note so that a caller can tell which notes carry an alarm.
        Cursor cursor = db.rawQuery("select id,title,sup_title,date_time,cat_id,id_alarm_note from note",null);
        cursor.moveToFirst();
        while(!cursor.isAfterLast()) {
            ret.add(new array_note_for_frag(cursor.getInt(0), cursor.getString(1), cursor.getString(2),cursor.getString(3),cursor.getInt(4),cursor.getInt(5)));
            cursor.moveToNext();
        }
        cursor.close();
        return ret;
    }
    public ArrayList<array_note_alarm_for_reset> select_note_for_reset(){
        ArrayList<array_note_alarm_for_reset> ret = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Reads the alarm fields stored in the note table itself for every note. The month column
        // here is date_mounth, while alarms uses date_mouth.
        Cursor cursor = db.rawQuery("select id,id_alarm_note,time_min,time_hour,date_day,date_mounth,date_year,is_act,song from note",null);
        cursor.moveToFirst();
        while(!cursor.isAfterLast()) {
            ret.add(new array_note_alarm_for_reset(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2),cursor.getInt(3),cursor.getInt(4),cursor.getInt(5),cursor.getInt(6),cursor.getInt(7),cursor.getInt(8)));
            cursor.moveToNext();
        }
        cursor.close();
        return ret;
    }
    public ArrayList<array_note_full> select_note_full(int id){
        ArrayList<array_note_full> ret = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // The id is appended without quotes, unlike the other note queries. An unknown id gives an
        // empty list.
        Cursor cursor = db.rawQuery("select id,title,sup_title,content,bold,text_size,text_color,background,id_alarm_note from note where id = "+id,null);
        cursor.moveToFirst();
        while(!cursor.isAfterLast()) {
            ret.add(new array_note_full(cursor.getInt(0), cursor.getString(1), cursor.getString(2),cursor.getString(3),cursor.getInt(4),cursor.getInt(5),cursor.getInt(6),cursor.getInt(7),cursor.getInt(8)));
            cursor.moveToNext();
        }
        cursor.close();
        return ret;
    }
    public Integer select_last_id_note(){
        SQLiteDatabase db = getReadableDatabase();
        // Sorting in descending order makes the first row the highest id, so ids 2, 5 and 9 return
        // 9. An empty table makes getInt throw, and the method then returns 0.
        Cursor cursor = db.rawQuery("select id from note order by id desc",null);
        cursor.moveToFirst();
        int max = 0;
        boolean o = true;
        while(o) {
            try {
                max = cursor.getInt(0);
                o=false;
            }catch (Exception e) {
                cursor.close();
                return 0;
            }
        }
        cursor.close();
        return max;
    }
    public void update_note(int id,String title,String sup_title,String date_time,String content,int is_bold,int text_size,int text_color,int background){
        SQLiteDatabase db = getWritableDatabase();
        // title, sup_title and content are bound as given, so a null stores SQL NULL here, unlike
        // insert_note. taskid, cat_id and the alarm fields are left unchanged.
        db.execSQL("update note set title = ?, sup_title = ?,date_time = ?,content = ?,bold = '"+is_bold+"',text_size = '"+text_size+"',text_color = '"+text_color+"',background = '"+background+"' where id = '"+id+"'",
                new Object[]{title, sup_title, String.valueOf(date_time), content});
    }
    /**
     * Removes only the note row. Its tasks are removed by calling delete_task_note_all with the
     * same id.
     */
    public void delete_note(int id){
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("delete from note where id = '"+id+"'");
    }

    /**
     * The caller supplies task_id; select_last_id_task_note gives the highest one currently
     * stored.
     */
    public void insert_task_note(int task_id,String task_name,int ischeck,int note_id){
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("insert into task_note (task_id,task_name,ischeck,note_id) values ('"+task_id+"',?,'"+ischeck+"','"+note_id+"')",
                new Object[]{task_name});
    }
    /**
     * A task is identified by task_id and note_id together, so both must match for the row to
     * change.
     */
    public void update_idcheck_task_note(int task_id,int note_id,int ischeck){getWritableDatabase().execSQL("update task_note set ischeck = '"+ischeck+"' where task_id = '"+task_id+"' and note_id = '"+note_id+"'");}
    public void delete_task_note(int task_id,int note_id){getWritableDatabase().execSQL("delete from task_note where task_id = '"+task_id+"' and note_id = '"+note_id+"'");}
    public void delete_task_note_all(int note_id){getWritableDatabase().execSQL("delete from task_note where note_id = '"+note_id+"'");}
    public ArrayList<array_task_note> select_task_note_add(int note_id){
        ArrayList<array_task_note> ret = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("select task_id,task_name from task_note where note_id = '"+note_id+"'",null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            // ischeck is forced to 0 and the stored state is ignored; select_task_note returns the
            // real ischeck.
            ret.add(new array_task_note(cursor.getInt(0),cursor.getString(1),0));
            cursor.moveToNext();
        }
        cursor.close();
        return ret;
    }
    public ArrayList<array_task_note> select_task_note(int note_id){
        ArrayList<array_task_note> ret = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("select task_id,task_name,ischeck from task_note where note_id = '"+note_id+"'",null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            ret.add(new array_task_note(cursor.getInt(0),cursor.getString(1),cursor.getInt(2)));
            cursor.moveToNext();
        }
        cursor.close();
        return ret;
    }
    public Integer select_last_id_task_note(){
        SQLiteDatabase db = getReadableDatabase();
        // Gives the highest task_id across every note, not just one note, and 0 when task_note is
        // empty.
        Cursor cursor = db.rawQuery("select task_id from task_note order by task_id desc",null);
        cursor.moveToFirst();
        int max = 0;
        boolean ready = true;
        while (ready) {
            try {
                max = cursor.getInt(0);
                ready = false;
            }catch (Exception e){
                cursor.close();
                return 0;
            }
        }
        cursor.close();
        return max;
    }

    /**
     * Only id_alarm_note is written; the note's date and time columns keep their values.
     */
    public void update_alarm_note_date_time(int id,int id_alarm_note){
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("update note set id_alarm_note = '"+id_alarm_note+"' where id = '"+id+"'");
    }
    public void update_alarm_note_date_time_set_null(int id){
        SQLiteDatabase db = getWritableDatabase();
        // Stores -1 and not SQL NULL, so code reading id_alarm_note must treat -1 as no alarm.
        db.execSQL("update note set id_alarm_note = '-1' where id = '"+id+"'");
    }
    public String select_name_note(int id_alarm){
        SQLiteDatabase db = getReadableDatabase();
        // The argument is matched against note.id. An unknown id makes getString throw, and the
        // empty string is returned. A row whose title is NULL returns null instead, because
        // getString yields null for a NULL column.
        Cursor cursor = db.rawQuery("select title from note where id = '"+id_alarm+"'",null);
        cursor.moveToFirst();
        String t = "";
        boolean reading = true;
        while (reading) {
            try {
                t = cursor.getString(0);
                reading = false;
            }catch (Exception e) {
                cursor.close();
                return t;
            }
        }
        cursor.close();
        return t;
    }

    public ArrayList<array_select_mada_derasa> select_mawad_alderasa(){
        ArrayList<array_select_mada_derasa> ret = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Lists every subject whatever its id_main. color_back is read with getInt, so SQLite
        // converts the stored value to a number.
        Cursor cursor = db.rawQuery("select name_mada,color_back from mada_jadwal",null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            ret.add(new array_select_mada_derasa(cursor.getString(0),cursor.getInt(1)));
            cursor.moveToNext();
        }
        cursor.close();
        return ret;
    }
    public Integer select_last_id_maw3ed_alderasa(){
        SQLiteDatabase db = getReadableDatabase();
        // Uses the same descending first-row read as select_last_id_note: the highest appointment
        // id, or 0 when the table is empty.
        Cursor cursor = db.rawQuery("select id from mawa3ed_alderasa order by id desc",null);
        cursor.moveToFirst();
        boolean o = true;
        int max = 0;
        while(o){
            try{
                max = cursor.getInt(0);
                o = false;
            }catch (Exception e){
                cursor.close();
                return 0;
            }
        }
        cursor.close();
        return max;
    }
    public void insert_maw3ed_alderasa(int id,String name_mada,int id_week,int time_hour,int time_minute,String time_am_pm,int day_,int req){
        SQLiteDatabase db = getWritableDatabase();
        // The parameters map to differently named columns: time_hour to t_hour_start, time_minute
        // to t_minute_start, time_am_pm to time_end and day_ to day_week. req is stored with the
        // row and read back by select_req_from_maw3ed_lderasa.
        db.execSQL("insert into mawa3ed_alderasa (id,name_mada,id_week,t_hour_start,t_minute_start,time_end,day_week,req) values('"+id+"',?,'"+id_week+"','"+time_hour+"','"+time_minute+"',?,'"+day_+"','"+req+"')",
                new Object[]{name_mada, String.valueOf(time_am_pm)});
    }
    public ArrayList<array_mawa3ed> select_mawa3ed_alderasa(){
        ArrayList<array_mawa3ed> ret = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Rows come back ordered by id_week. time_end is read as a string because it holds the
        // time_am_pm text.
        Cursor cursor = db.rawQuery("select id,name_mada,id_week,t_hour_start,t_minute_start,time_end,day_week,req from mawa3ed_alderasa order by id_week",null);
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            ret.add(new array_mawa3ed(cursor.getInt(0),cursor.getString(1),cursor.getInt(2),cursor.getInt(3),cursor.getInt(4),cursor.getString(5),cursor.getInt(6),cursor.getInt(7)));
            cursor.moveToNext();
        }
        cursor.close();
        return ret;
    }
    public ArrayList<array_mawa3ed_for_recever> select_mawa3ed_alderasa_fro_recever(int day_week){
        ArrayList<array_mawa3ed_for_recever> ret = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Returns only the appointments whose day_week equals the argument, with id, name_mada,
        // start hour, start minute and req.
        Cursor cursor = db.rawQuery("select id,name_mada,t_hour_start,t_minute_start,req from mawa3ed_alderasa where day_week = '"+day_week+"'",null);
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            ret.add(new array_mawa3ed_for_recever(cursor.getInt(0),cursor.getString(1),cursor.getInt(2),cursor.getInt(3),cursor.getInt(4)));
            cursor.moveToNext();
        }
        cursor.close();
        return ret;
    }
    public ArrayList<Integer> select_req_from_maw3ed_lderasa(){
        ArrayList<Integer> ret = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Returns one req per stored appointment, with no order by.
        Cursor cursor = db.rawQuery("select req from mawa3ed_alderasa",null);
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            ret.add(cursor.getInt(0));
            cursor.moveToNext();
        }
        cursor.close();
        return ret;
    }
    public Integer select_count_maw3ed_alderasa(){
        SQLiteDatabase db = getReadableDatabase();
        // count(*) always returns one row, so 0 means either an empty table or a failed read.
        Cursor cursor = db.rawQuery("select count(*) from mawa3ed_alderasa",null);
        cursor.moveToFirst();
        int cc = 0;
        boolean bb = true;
        while (bb) {
            try{cc = cursor.getInt(0);bb = false;}catch (Exception e){cursor.close();return 0;}
        }
        cursor.close();
        return cc;
    }
    public void update_maw3ed_alderasa(int id,String name_mada,int id_week,int time_h,int time_m,String time_amp,int day_week){
        SQLiteDatabase db = getWritableDatabase();
        // Rewrites every field except req, mapping the parameters to the same columns as
        // insert_maw3ed_alderasa.
        db.execSQL("update mawa3ed_alderasa set name_mada=?,id_week = '"+id_week+"',t_hour_start = '"+time_h+"',t_minute_start='"+time_m+"',time_end=?,day_week='"+day_week+"' where id = '"+id+"'",
                new Object[]{name_mada, String.valueOf(time_amp)});
    }
    public void delete_mawad_alderasa(int id){getWritableDatabase().execSQL("delete from mawa3ed_alderasa where id = '"+id+"'");}

    public Integer select_count_column_jadwal(){
        SQLiteDatabase db = getReadableDatabase();
        // Takes c_col from the first row main_jadwal returns, or 0 when the table is empty.
        Cursor cursor = db.rawQuery("select c_col from main_jadwal",null);
        cursor.moveToFirst();
        int cc = 0;
        boolean bb = true;
        while (bb){try{cc=cursor.getInt(0);bb = false;}catch (Exception e){cursor.close();return 0;}}
        cursor.close();
        return cc;
    }
    public void update_count_column_jadwl(int cc_col){
        // There is no where clause, so every main_jadwal row gets the new count.
        getWritableDatabase().execSQL("update main_jadwal set c_col = '"+cc_col+"'");
    }
    public ArrayList<time_jadwal> select_time_by_column(int column){
        ArrayList<time_jadwal> ret = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Keeps the id_main '0' slots whose id_num is not above column and maps them the same way
        // as select_time_jadwal.
        Cursor cursor = db.rawQuery("select id_num,t_hour_start,t_hour_end,t_minute_start,t_minute_end,t_is24_start,t_is24_end from t_start_end where id_main = '0' and id_num <= '"+column+"' ",null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            ret.add(new time_jadwal(cursor.getInt(0),cursor.getString(1),cursor.getString(2),cursor.getString(3),cursor.getString(4),cursor.getInt(5),cursor.getInt(6)));
            cursor.moveToNext();
        }
        cursor.close();
        return ret;
    }
    public ArrayList<Integer> select_otla(){
        ArrayList<Integer> ret = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Returns the is_otla flags ordered by id_otla, so a list position follows row id order.
        // update_otla changes one flag, chosen by id_otla.
        Cursor cursor = db.rawQuery("select is_otla from otal_jadwal order by id_otla",null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            ret.add(cursor.getInt(0));
            cursor.moveToNext();
        }
        cursor.close();
        return ret;
    }
    public void update_otla(int isOtla,int idRow){
        getWritableDatabase().execSQL("update otal_jadwal set is_otla ='"+isOtla+"' where id_otla = '"+idRow+"'");
    }
    public void delete_data_jadwa_by_otla(int idOtLa){
        // Deletes every cell whose id_row equals the given id_otla value, so otal_jadwal ids and
        // data_jadwal row numbers refer to the same rows.
        getWritableDatabase().execSQL("delete from data_jadwal where id_row = '"+idOtLa+"'");
    }
    public ArrayList<se_data_jadwal> select_data_jadwal_by_row(int row_id){
        ArrayList<se_data_jadwal> ret = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("select id_mada,id_textview,id_row from data_jadwal where id_row = '"+row_id+"'",null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            // id_textview is selected before id_row, but getInt(2) is passed before getInt(1), so
            // the arguments keep select_data_jadwal's order of id_mada, id_row, id_textview.
            ret.add(new se_data_jadwal(cursor.getInt(0),cursor.getInt(2),cursor.getInt(1)));
            cursor.moveToNext();
        }
        cursor.close();
        return ret;
    }
    public String select_name_mada_by_idmada(int id_mada){
        SQLiteDatabase db = getReadableDatabase();
        // Searches across all id_main values. An unknown id returns the empty string, and a NULL
        // name returns null.
        Cursor cursor = db.rawQuery("select name_mada from mada_jadwal where id_mada = '"+id_mada+"'",null);
        cursor.moveToFirst();
        String name = "";
        boolean tf =true;
        while (tf)
        {
            try{
                name = cursor.getString(0);
                tf = false;
            }catch (Exception e) {
                cursor.close();
                return "";
            }
        }
        cursor.close();
        return name;
    }

    public String select_setting(int id){
        SQLiteDatabase db = getReadableDatabase();
        // An id with no row returns the empty string; a NULL value returns null.
        Cursor cursor = db.rawQuery("select value from setting where id = '"+id+"'",null);
        cursor.moveToFirst();
        String val = "";
        boolean bb = true;
        while (bb){
            try{
                val = cursor.getString(0);
                bb=false;
            }catch (Exception e){
                cursor.close();
                return val;
            }
        }
        cursor.close();
        return val;
    }
    public void update_setting(int id,String value){
        SQLiteDatabase db = getWritableDatabase();
        // This only updates, so a setting id with no row is not created; settings must already
        // exist in the asset database.
        db.execSQL("update setting set value = ? where id = '"+id+"'",
                new Object[]{String.valueOf(value)});
    }
}
