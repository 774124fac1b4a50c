/*
 * Superconductivity formula menu: onCreate loads every sup_formula row once through DBsup, shows
 * the rows with Adapter_sup and routes taps. The tapped row's visible id text, not its list
 * position, picks one of three calculators. That id is forwarded as a string extra, which the
 * calculator parses to load its own formula. The up arrow just finishes this screen.
 */
package com.zenvodex.Design;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zenvodex.Adapter.Adapter_sup;
import com.zenvodex.Bean.Bean_sup;
import com.zenvodex.DBhelper.DBsup;
import com.zenvodex.R;

import java.util.ArrayList;

/**
 * Lists every row from DBsup and opens the calculator that matches the tapped row's id.
 */
public class Activity_Superconductivity extends AppCompatActivity {

    ListView formulaList;
    DBsup supDb;
    Activity hostActivity;
    ArrayList<Bean_sup> formulas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_superconductivity);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
        }
        formulaList = findViewById(R.id.lv_sup_formula);
        hostActivity = this;
        supDb = new DBsup(this);
        // Read once per onCreate; rows added to the table later appear only when the screen is
        // created again.
        formulas = supDb.selectAllsup();
        formulaList.setAdapter(new Adapter_sup(this, formulas));
        formulaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id shown in the row picks the screen and is passed on as the "id" extra.
                TextView tv = view.findViewById(R.id.listall_tv_formula1);
                String tvId = tv.getText().toString();
                // Ids outside 1 to 3 match no branch, so the tap does nothing; row text that is
                // not an integer throws NumberFormatException.
                int index = Integer.parseInt(tvId);
                if (index == 1){
                    Intent in = new Intent(Activity_Superconductivity.this, Activity_Fsuper.class);
                    // Sent as the original string, so the calculator must read it with
                    // getStringExtra and parse it.
                    in.putExtra("id", tvId);
                    startActivity(in);
                }
                if (index == 2){
                    Intent in = new Intent(Activity_Superconductivity.this, Activity_MagneticField.class);
                    in.putExtra("id", tvId);
                    startActivity(in);
                }
                if (index == 3){
                    Intent in = new Intent(Activity_Superconductivity.this, Activity_Criticalcurrent.class);
                    in.putExtra("id", tvId);
                    startActivity(in);
                }
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            // The up arrow enabled in onCreate arrives as android.R.id.home; finishing returns to
            // the screen below in the back stack.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
