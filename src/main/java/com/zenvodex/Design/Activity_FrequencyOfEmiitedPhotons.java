/*
 * Loads a formula record by the numeric "id" extra, shows it in a MathView, and divides 3×10^8 by
 * one positive input to give a frequency in hertz. Each calculate press hides both result cards
 * and checks the field. A good value shows the cards with the result; a bad one flags the field
 * and gives it focus and the keyboard. A touch outside the focused field hides the keyboard, and
 * the up arrow closes the screen.
 */
package com.zenvodex.Design;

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

public class Activity_FrequencyOfEmiitedPhotons extends AppCompatActivity {

    DBformula formulaDb;
    Bean_formula formulaBean;
    Activity hostActivity;
    MathView formulaView;
    TextView emittedPhotonView;
    String emptyText = "";
    CardView firstCard;
    CardView secondCard;
    TextView resultView;

    EditText inputField;
    Button calculateButton;

    // Hides the soft keyboard when a touch lands outside the focused EditText.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        if (v != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Moves the raw touch into the parent's frame so it can be tested against the view's
            // left, top, right and bottom.
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
        // The event always goes on to normal dispatch after the keyboard check.
        return super.dispatchTouchEvent(ev);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frequencyofemittedphotons);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
        }

        formulaView = findViewById(R.id.formula_laser);
        resultView = findViewById(R.id.tv_freqy_calculate);
        hostActivity = this;
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        formulaDb = new DBformula(this);
        // Activity_Laser opens this screen for row id 2 and passes that id as text. The string
        // must parse as an int, or parseInt throws before the screen is built.
        formulaBean = formulaDb.selectByID(Integer.parseInt(id));
        formulaView.setText(formulaBean.getFormula());
        emittedPhotonView = findViewById(R.id.m_tv_emittedphoton);
        inputField = findViewById(R.id.ed_freqy);
        calculateButton=findViewById(R.id.freq_btn_calculate);
        firstCard=findViewById(R.id.card_viewfe);
        secondCard=findViewById(R.id.card_viewfe1);

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press hides the result first, so only a valid one shows it.
                firstCard.setVisibility(View.GONE);
                secondCard.setVisibility(View.GONE);
                boolean valid = true;
                // A lone dot is caught first because Double.parseDouble rejects it. This branch
                // returns at once and does its own focus handling, so the block at the end covers
                // only the other failures.
                if (inputField.getText().toString().equalsIgnoreCase(".")) {
                    inputField.setError("Invalid Input");
                    inputField.setFocusableInTouchMode(true);
                    inputField.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT);
                    return;
                }else {
                    if (inputField.getText().length() > 0) {
                        double t = Double.parseDouble(inputField.getText().toString());
                        // Zero and negatives go to the error branch, which also keeps the division
                        // below from having a zero divisor.
                        if (t > 0){
                            firstCard.setVisibility(View.VISIBLE);
                            secondCard.setVisibility(View.VISIBLE);

                            // Computes 3e8 divided by the input: an input of 6 gives 5.0E7, shown
                            // as "5.0E7  HZ(hertz)" in Double's string form. The return that
                            // follows skips the focus block.
                            double result=Math.pow(10,8)*3/(Double.parseDouble(inputField.getText().toString()));
                            resultView.setText(result +"  HZ(hertz)");
                            return;
                        }
                    else {
                            inputField.setError("Enter value greater than 0");

                            valid = false;
                        }
                    } else {
                        inputField.setError("Enter value");
                        valid = false;
                    }
                }
                // Reached only for an empty or non-positive value, since the dot case and the
                // success case both return earlier.
                if (!valid) {
                    inputField.requestFocus();
                    inputField.setFocusableInTouchMode(true);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                // Closes this screen when the up arrow set up in onCreate is pressed.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
