/*
 * Lists the tasks belonging to one note, whose id arrives as the "id" intent extra, and lets the
 * user add tasks from the text field or delete them after a confirmation. Each change is written
 * to sqldb first and then mirrored into array_task_note, which listadapter reads by position, so
 * the list on screen follows the table without a reload.
 */
package com.cymevio.mohammedalaazaki.myschool.note;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.sqldbs.sqldb;

import java.util.ArrayList;

public class task_note extends AppCompatActivity {

    ListView list_task_note_add;
    EditText txtname_task;
    int id;
    listadapter listadapter;
    sqldb sqldb;
    ArrayList<array_task_note> array_task_note = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_note);
        Bundle bundle = getIntent().getExtras();
        // The starting intent must carry extras, since getExtras otherwise returns null; a missing
        // id key reads as 0.
        id = bundle.getInt("id");
        list_task_note_add = (ListView) findViewById(R.id.list_task_note_add);
        txtname_task = (EditText) findViewById(R.id.txt_name_task_note);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        sqldb = new sqldb(this);

        array_task_note = sqldb.select_task_note_add(id);
        listadapter = new listadapter();
        list_task_note_add.setAdapter(listadapter);

    }

    /**
     * The new task id is the last stored task id plus one: last id 8 gives task 9. The task is
     * saved under this note with a third value of 0, appended to the list, and then the field is
     * cleared.
     */
    public void add_task_note(View view) {
        int task_id = sqldb.select_last_id_task_note();
        task_id += 1;
        sqldb.insert_task_note(task_id,txtname_task.getText().toString(),0,id);
        array_task_note.add(new array_task_note(task_id,txtname_task.getText().toString(),0));
        listadapter.notifyDataSetChanged();
        txtname_task.setText("");

    }


    class listadapter extends BaseAdapter {

        @Override
        public int getCount() {
            return array_task_note.size();
        }

        @Override
        public Object getItem(int position) {
            return array_task_note.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A fresh row is inflated on every call, with convertView not reused.
            convertView = getLayoutInflater().inflate(R.layout.row_task_note,null);
            TextView txt = (TextView) convertView.findViewById(R.id.txt_name_task);
            ImageView img = (ImageView) convertView.findViewById(R.id.img_del_task);

            txt.setText(array_task_note.get(position).getName());

            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AlertDialog.Builder al = new AlertDialog.Builder(task_note.this);
                    // Not cancelable, so the dialog closes only through its buttons.
                    al.setMessage(R.string.sure_deletes)
                            .setCancelable(false)
                            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // Deletes by both task id and note id, then removes the same
                                    // position from the list so the two stay aligned.
                                    sqldb.delete_task_note(array_task_note.get(position).getId()
                                    ,id);
                                    array_task_note.remove(position);
                                    listadapter.notifyDataSetChanged();

                                }
                            });

                    al.setNegativeButton(R.string.cancel,null);
                    al.show();

                }
            });


            return convertView;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // This local id hides the note id field; only the home button is handled, and it closes
        // the activity.
        int id = item.getItemId();
        if (id == android.R.id.home){

            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
