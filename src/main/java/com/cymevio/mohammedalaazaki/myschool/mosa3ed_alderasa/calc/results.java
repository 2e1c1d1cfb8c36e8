/*
 * Shows calc_c's history as a list, read once in onCreate from the static calc_c.getList(). Each
 * row shows the text as typed and its angle mode. Tapping a row hands that text back to the caller
 * and closes the screen.
 */
package com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.calc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.result_data;

import java.util.List;

/**
 * calc_c's history: lists calc_c.getList(). Picking an entry returns result code 1 with its text
 * in "result", which calc_c inserts at the caret.
 */
public class results extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results);
        final List<result_data> list = calc_c.getList();
        ListView lista = findViewById(R.id.list_results);
        // The base adapter inflates row_results and fills txt_result from each item's toString().
        // The override then writes the stored text over it and labels txt_mode, where mode 1 reads
        // deg and any other value reads rad.
        lista.setAdapter(new ArrayAdapter<result_data>(this, R.layout.row_results, R.id.txt_result, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((TextView) view.findViewById(R.id.txt_result)).setText(list.get(position).getText());
                ((TextView) view.findViewById(R.id.txt_mode)).setText(list.get(position).getMode() == 1 ? R.string.deg : R.string.rad);
                return view;
            }
        });
        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("result", list.get(position).getText());
                // The code is the literal 1, not RESULT_OK (-1), so the caller must test for 1.
                // Backing out instead leaves the default canceled result.
                setResult(1, data);
                finish();
            }
        });
    }
}
