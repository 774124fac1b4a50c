/*
 * Lists every formula from the formula table and opens the calculator screen that matches a tapped
 * row. The adapter builds rows from the list that selectAll returns. The click handler reads the
 * id text from the row's listall_tv_formula1 view, picks one of six screens by that number, and
 * passes the same text on as the "id" extra, which those screens parse to reload the record. A
 * touch outside a focused field hides the keyboard, and the up arrow closes the list.
 */
package com.zenvodex.Design;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zenvodex.Adapter.Adapter_formula;
import com.zenvodex.Bean.Bean_formula;
import com.zenvodex.DBhelper.DBformula;
import com.zenvodex.R;

import java.util.ArrayList;

public class Activity_Laser extends AppCompatActivity {

    ListView formulaList;
    DBformula formulaDb;
    Activity hostActivity;
    ArrayList<Bean_formula> formulas;

    // Hides the soft keyboard when a touch lands outside the focused EditText.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        if (v != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Gives the touch in the parent's frame so it can be compared with the focused view's
            // bounds.
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_laser);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
        }
        formulaList = findViewById(R.id.lv_las_formula);
        hostActivity = this;
        formulaDb = new DBformula(this);
        registerForContextMenu(formulaList);

        // The list is read once here, so changes to the table show up only when this screen is
        // created again.
        formulas = formulaDb.selectAll();
        formulaList.setAdapter(new Adapter_formula(this, formulas));

        formulaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Routing uses the id text shown in the row, not the list position, so the rows
                // can come in any order. The text must be a plain integer, or parseInt throws.
                TextView tv = view.findViewById(R.id.listall_tv_formula1);
                String tvId = tv.getText().toString();
                int index = Integer.parseInt(tvId);
                // Ids 1 to 6 each map to one screen. Any other id matches no branch, and the tap
                // does nothing. The tests are separate ifs, but only one can match a given number.
                if (index == 1){
                    Intent in = new Intent(Activity_Laser.this,Activity_Flaser.class);
                    // The id goes on as a String, which suits getStringExtra("id") followed by
                    // parseInt in the target screens.
                    in.putExtra("id", tvId);
                    startActivity(in);
                }
                if (index == 2){
                    Intent in = new Intent(Activity_Laser.this,Activity_FrequencyOfEmiitedPhotons.class);
                    in.putExtra("id", tvId);
                    startActivity(in);
                }
                if (index == 3){
                    Intent in = new Intent(Activity_Laser.this,Activity_EnergyOfOnePhoton.class);
                    in.putExtra("id", tvId);
                    startActivity(in);
                }
                if (index == 4){
                    Intent in = new Intent(Activity_Laser.this,Activity_Rateofabsorbtion.class);
                    in.putExtra("id", tvId);
                    startActivity(in);
                }
                if (index == 5){
                    Intent in = new Intent(Activity_Laser.this,Activity_Sponetionusemission.class);
                    in.putExtra("id", tvId);
                    startActivity(in);
                }
                if (index == 6){
                    Intent in = new Intent(Activity_Laser.this,Activity_Stimulatted.class);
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
                // The up arrow closes the list screen.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
