/*
 * Lists every fiber-optic formula row and opens a matching calculator screen when one is tapped.
 * onCreate reads all rows through the database helper, binds them to the ListView with the
 * fiber-optic adapter and sets the click listener. The listener reads the number shown in the
 * tapped row, picks a screen by that number and passes the same text on as the "id" extra. The up
 * arrow closes the screen.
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

import com.zenvodex.Adapter.Adapter_fiberoptic;
import com.zenvodex.Bean.Bean_fiberoptic;
import com.zenvodex.DBhelper.DBfiberoptic;
import com.zenvodex.R;

import java.util.ArrayList;

public class Activity_Fiberoptic extends AppCompatActivity {
    DBfiberoptic dbHelper;
    ArrayList<Bean_fiberoptic> beans;
    Activity activity;
    ListView formulaList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fiberoptic);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        formulaList = findViewById(R.id.lv_fib_formula);
        activity = this;

        dbHelper=new DBfiberoptic(this);
        registerForContextMenu(formulaList);
        // Rows are fetched once here; later database changes are not shown until the screen is
        // recreated.
        beans=dbHelper.selectAll();
        formulaList.setAdapter(new Adapter_fiberoptic(this,beans));

        formulaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The screen is chosen from the number displayed in the row, not from the list
                // position, so the choice follows the stored row even if the row order changes.
                TextView idText = view.findViewById(R.id.listall_tv_formula1);
                String text = idText.getText().toString();
                // Integer.parseInt throws if the row's text is not a whole number.
                int index = Integer.parseInt(text);

                // Numbers 1 to 5 each open one screen; any other number opens nothing. The same
                // text is sent as "id", and the opened screen parses it to load its row.
                if (index == 1) {
                    Intent mIntent = new Intent(Activity_Fiberoptic.this, Activity_Formula1.class);
                    mIntent.putExtra("id", text);
                    startActivity(mIntent);
                }

                if (index == 2) {
                    Intent mIntent = new Intent(Activity_Fiberoptic.this, Activity_AccepetanceAngle.class);
                    mIntent.putExtra("id", text);
                    startActivity(mIntent);
                }


                if (index == 3) {
                    Intent mIntent = new Intent(Activity_Fiberoptic.this, Activity_NumericalApreture.class);
                    mIntent.putExtra("id", text);
                    startActivity(mIntent);
                }

                if (index == 4) {
                    Intent mIntent = new Intent(Activity_Fiberoptic.this, Activity_RelativereFlexive.class);
                    mIntent.putExtra("id", text);
                    startActivity(mIntent);
                }

                if (index == 5) {
                    Intent mIntent = new Intent(Activity_Fiberoptic.this, Activity_NoofModes.class);
                    mIntent.putExtra("id", text);
                    startActivity(mIntent);
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home is the up arrow enabled in onCreate; finishing returns to the previous screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
