/*
 * Shows a formula loaded through DBformula and multiplies one entered number by 6.626 times
 * 10^-34, showing the product in joules. onCreate looks up the record named by the Intent's "id"
 * extra and wires the calculate button. The button's handler checks the single field and gives it
 * an error, focus and the keyboard when it is a lone ".", empty, or not above zero. Otherwise it
 * computes and reveals the result cards. A touch outside a focused text field hides the keyboard,
 * and the up arrow closes the screen.
 */
package com.zenvodex.Design;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.zenvodex.Bean.Bean_formula;
import com.zenvodex.DBhelper.DBformula;
import com.zenvodex.R;

import io.github.kexanie.library.MathView;

public class Activity_EnergyOfOnePhoton extends AppCompatActivity {
    MathView formulaView;
    String text = "";
    DBformula formulaDb;
    Bean_formula formulaBean;
    Button calculateButton;
    Activity activity;
    /**
     * The two cards form one result area, so every step that hides or shows one does the same to
     * the other.
     */
    CardView cardView, cardView2;
    TextView resultText;
    EditText energyInput;
    /**
     * Hides the soft keyboard when a touch lifts or moves outside the focused EditText, then
     * always passes the event on. Views from android.webkit are skipped.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        if (v != null &&(ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE)
                && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            // The raw touch, less the view's screen position plus its parent-relative top, lands
            // in the same parent coordinates as the bounds it is compared with.
            float y = ev.getRawY()+ v.getTop() - scrcoords[1];

            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                ((InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow((this.getWindow().getDecorView().getApplicationWindowToken()), 0);
        }
        return super.dispatchTouchEvent( ev );
    }
    /**
     * The Intent must carry an "id" extra holding a decimal integer string, or Integer.parseInt
     * throws.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.energyofphoton);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar!=null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        formulaView=findViewById(R.id.formula_laser);
        resultText = findViewById(R.id.tv_energy_calculate);
        activity=Activity_EnergyOfOnePhoton.this;
        Intent intent = getIntent();
        String formulaId = intent.getStringExtra("id");
        formulaDb=new DBformula(activity);
        formulaBean=formulaDb.selectByID(Integer.parseInt(formulaId));
        formulaView.setText(formulaBean.getFormula());
        cardView = findViewById(R.id.card_viewenergy);
        cardView2 = findViewById(R.id.card_viewenergy1);
        energyInput=findViewById(R.id.ed_energy);
        calculateButton = findViewById(R.id.energy_btn_calculate);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press hides the result first, so only a valid one shows it.
                cardView.setVisibility(View.GONE);
                cardView2.setVisibility(View.GONE);
                // The lone "." test comes first because Double.parseDouble throws on it. Empty
                // text is not ".", so it falls through to the length check below.
                if (energyInput.getText().toString().equalsIgnoreCase("."))
                {
                    energyInput.setError("Invalid Input");
                    energyInput.setFocusableInTouchMode(true);
                    energyInput.requestFocus();
                    InputMethodManager inputMethodManager = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(energyInput, InputMethodManager.SHOW_IMPLICIT);
                }
                else
                {
                    if (energyInput.getText().length()>0)
                    {
                        // The text is parsed here for the check and again as frequency below. Both
                        // parses read the same text, so the two values are equal.
                        double value = Double.parseDouble(energyInput.getText().toString());
                        if(value>0.0)
                        {
                            cardView.setVisibility(View.VISIBLE);
                            cardView2.setVisibility(View.VISIBLE);
                            double powerOfTen = Math.pow(10, -34);
                            double planksConstant = 6.626;
                            double frequency = Double.parseDouble(energyInput.getText().toString());
                            // Example: an entry of 5E14 gives about 3.313E-19, shown as "3.313E-19
                            // Joule". Java's default double text uses E notation for values this
                            // small.
                            double d = powerOfTen * planksConstant * frequency;
                            resultText.setText(d+" "+"Joule");
                        }
                        else
                        {
                            // Zero and negative values land here, and no result is shown.
                            energyInput.setError("Enter value greater than 0");
                            energyInput.setFocusableInTouchMode(true);
                            energyInput.requestFocus();
                            InputMethodManager inputMethodManager = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.showSoftInput(energyInput, InputMethodManager.SHOW_IMPLICIT);
                        }
                    }
                    else
                    {
                        // Reached only for an empty field, since a lone "." was caught earlier.
                        energyInput.setError("Enter value");
                        energyInput.requestFocus();
                        energyInput.setFocusableInTouchMode(true);
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.showSoftInput(energyInput, InputMethodManager.SHOW_IMPLICIT);
                    }

                }
            }
        });
    }
    /**
     * The up arrow (android.R.id.home) closes the screen, and other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
