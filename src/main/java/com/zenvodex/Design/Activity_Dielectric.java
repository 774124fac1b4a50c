/*
 * Lists every dielectric formula row from DBdielectric and opens a matching detail screen when a
 * row is tapped. onCreate loads the rows with selectAll and binds them to the ListView through
 * Adapter_dielectric. It also registers the list for a context menu. The item click listener reads
 * the number shown in the tapped row, picks the screen for it, and forwards that number as the
 * "id" extra.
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

import com.zenvodex.Adapter.Adapter_dielectric;
import com.zenvodex.Bean.Bean_dielectric;
import com.zenvodex.DBhelper.DBdielectric;
import com.zenvodex.R;

import java.util.ArrayList;

public class Activity_Dielectric extends AppCompatActivity {
    ListView formulaList;
    ArrayList<Bean_dielectric> dielectricBeans;
    DBdielectric dbDielectric;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dielectric);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActionBar actionBar=getSupportActionBar();
        if(actionBar!=null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        formulaList=findViewById(R.id.lv_die_formula);
        activity=this;
        dbDielectric=new DBdielectric(Activity_Dielectric.this);
        registerForContextMenu(formulaList);
        dielectricBeans=dbDielectric.selectAll();
        formulaList.setAdapter(new Adapter_dielectric(Activity_Dielectric.this,dielectricBeans));
        formulaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int i, long l) {
                // The number is read from the row's listall_tv_formula1 text, not from the
                // position i. This means the order of the rows does not decide which screen opens.
                String no1 = ((TextView) v.findViewById(R.id.listall_tv_formula1)).getText().toString();
                int no=Integer.parseInt(no1);
                // Numbers 1 to 6 each map to one screen and pass the same digits on as a string
                // under "id". The checks are separate ifs, but any number matches at most one of
                // them, and any other number opens nothing.
                if(no == 1) {
                    Intent intent = new Intent(Activity_Dielectric.this, Activity_Fdiielectric.class);
                    intent.putExtra("id", no1);
                    startActivity(intent);
                }
                if(no == 2) {
                    Intent intent = new Intent(Activity_Dielectric.this, Activity_VaccumePermitivity.class);
                    intent.putExtra("id", no1);
                    startActivity(intent);
                }if(no == 3) {
                    Intent intent = new Intent(Activity_Dielectric.this, Activity_ElectricFieldStrength.class);
                    intent.putExtra("id", no1);
                    startActivity(intent);
                }if(no == 4) {
                    Intent intent = new Intent(Activity_Dielectric.this, Activity_Displacmentvector.class);
                    intent.putExtra("id", no1);
                    startActivity(intent);
                }if(no == 5) {
                    Intent intent = new Intent(Activity_Dielectric.this, Activity_Polarization.class);
                    intent.putExtra("id", no1);
                    startActivity(intent);
                }if(no == 6) {
                    Intent intent = new Intent(Activity_Dielectric.this, Activity_ElesuscCeptibility.class);
                    intent.putExtra("id", no1);
                    startActivity(intent);
                }

            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow enabled in onCreate closes this list, and other items get the default
        // handling.
        switch(item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
