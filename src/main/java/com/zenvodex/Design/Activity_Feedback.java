/*
 * Opens the dielectric list layout, creates a dielectric database helper and registers the list
 * for context menus.
 */
package com.zenvodex.Design;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvodex.DBhelper.DBdielectric;
import com.zenvodex.R;

public class Activity_Feedback extends AppCompatActivity {
    DBdielectric dbHelper;
    Activity activity;
    ListView formulaList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the dielectric list layout, so that layout must contain lv_die_formula.
        setContentView(R.layout.activity_dielectric);
        formulaList = findViewById(R.id.lv_die_formula);
        activity=this;

        dbHelper=new DBdielectric(this);
        registerForContextMenu(formulaList);

    }
}
