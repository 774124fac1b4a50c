/*
 * Lists the magnetic formulas from DBmagnetic and opens the matching calculator for a tapped row.
 * Rows come from selectAllmegnetic through Adapter_magneticformula. The tap handler reads the id
 * text from the row, maps ids 1 to 4 to their screens, and passes that text on as the "id" extra.
 * The list is loaded once in onCreate, and the up arrow closes the screen.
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

import com.zenvodex.Adapter.Adapter_magneticformula;
import com.zenvodex.Bean.Bean_magneticformula;
import com.zenvodex.DBhelper.DBmagnetic;
import com.zenvodex.R;

import java.util.ArrayList;

public class Activity_Magnetic extends AppCompatActivity {

    ListView formulaList;
    DBmagnetic magneticDb;
    Activity hostActivity;
    ArrayList<Bean_magneticformula> formulas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_magnetic);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
        }
        formulaList = findViewById(R.id.lv_mag_formula);
        hostActivity = this;
        magneticDb = new DBmagnetic(this);
        registerForContextMenu(formulaList);
        // Read once at creation, so table changes appear only after the screen is built again.
        formulas = magneticDb.selectAllmegnetic();
        formulaList.setAdapter(new Adapter_magneticformula(this, formulas));
        formulaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id comes from the row's text view, not its position. It must parse as an
                // int, or the tap throws.
                TextView tv = view.findViewById(R.id.listall_tv_formula1);
                String tvId = tv.getText().toString();
                int index = Integer.parseInt(tvId);
                // Ids 1 to 4 each open one screen. Any other id starts nothing.
                if (index == 1){
                    Intent in = new Intent(Activity_Magnetic.this,Activity_Fmagnetic.class);
                    // The id is passed on as text for the target screen to parse and use to reload
                    // its record.
                    in.putExtra("id", tvId);
                    startActivity(in);
                }
                if (index == 2){
                    Intent in = new Intent(Activity_Magnetic.this, Activity_MagneticPermiability.class);
                    in.putExtra("id", tvId);
                    startActivity(in);
                }
                if (index == 3){
                    Intent in = new Intent(Activity_Magnetic.this, Activity_Bohrmagneton.class);
                    in.putExtra("id", tvId);
                    startActivity(in);
                }
                if (index == 4){
                    Intent in = new Intent(Activity_Magnetic.this, Activity_Relativepermeability.class);
                    in.putExtra("id", tvId);
                    startActivity(in);
                }

            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                // finish closes the list when the up arrow enabled in onCreate is pressed.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
