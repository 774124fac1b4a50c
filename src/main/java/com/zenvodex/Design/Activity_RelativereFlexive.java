/*
 * Shows a formula looked up by the Intent's id and computes (first - second) / second from two
 * entered values. onCreate wires the views and the database helper into fields and then registers
 * the button listener that uses them. A press runs two checks in turn, writes the result whenever
 * both texts parse, and reveals the cards only when both checks pass. A touch outside the focused
 * field hides the keyboard, and the toolbar's up arrow ends the activity.
 */
package com.zenvodex.Design;

import android.app.Activity;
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

import com.zenvodex.Bean.Bean_fiberoptic;
import com.zenvodex.DBhelper.DBfiberoptic;
import com.zenvodex.R;

import io.github.kexanie.library.MathView;

public class Activity_RelativereFlexive extends AppCompatActivity {
    MathView formulaView;
    Activity activity;
    DBfiberoptic dbHelper;
    Bean_fiberoptic formulaBean;
    /**
     * Concatenated after the answer only to turn the double into text, for example 0.5 + "" is
     * "0.5".
     */
    String placeholder = "";

    //-------1-------
    Button calculateButton;
    EditText firstInput;
    CardView firstCard;
    //-------2-------
    EditText secondInput;
    CardView secondCard;
    //------Answer----------
    TextView resultText;

    //---------------For Hide KeyBoard------------------
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View v = getCurrentFocus();
        // Only up and move events count, and only when a non-webkit EditText is focused; other
        // touches skip straight to super.
        if (v != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int[] scrcoords = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Moves the raw screen position into the parent's coordinate space by adding the
            // view's left and subtracting its on-screen x. A view at left 20 in its parent and 80
            // on screen turns a raw x of 200 into 140.
            float x = event.getRawX() + v.getLeft() - scrcoords[0];
            float y = event.getRawY() + v.getTop() - scrcoords[1];
            // Outside the field's bounds on either axis, the soft keyboard is hidden; the event is
            // still dispatched below.
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                ((InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow((this.getWindow().getDecorView().getApplicationWindowToken()), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    //---------------onCreate method/class------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.relativereflexive);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
       //---------------Toolbar------------------
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // Enables the up arrow handled as android.R.id.home in onOptionsItemSelected.
            ab.setDisplayHomeAsUpEnabled(true);
        }
        //---------------id find------------------
        formulaView = findViewById(R.id.formula_one);
        activity = Activity_RelativereFlexive.this;
        dbHelper = new DBfiberoptic(Activity_RelativereFlexive.this);
        String id1 = getIntent().getStringExtra("id");
        // Integer.parseInt throws if the id extra is missing or not a decimal integer, so the
        // launching Intent must supply one; the selected record's formula text fills the MathView.
        formulaBean = dbHelper.selectByID(Integer.parseInt(id1));
        formulaView.setText(formulaBean.getFiberopticformula());

        firstInput=findViewById(R.id.ed_frel);
        secondInput=findViewById(R.id.ed_frel1);
        firstCard=findViewById(R.id.card_viewrr);
        secondCard=findViewById(R.id.card_viewrr1);
        resultText = findViewById(R.id.tv_freletivereflexive_calculate);
        //---------------Calculate Button Listener------------------
        calculateButton=findViewById(R.id.btn_calculate_freletive);
        // The second field is validated and focused before the first, so when both are wrong the
        // first field ends up with focus and the keyboard.
        calculateButton.setOnClickListener(view -> {
            // Each press hides the result first, so only a valid one shows it.
            firstCard.setVisibility(View.GONE);
            secondCard.setVisibility(View.GONE);

            //---------------------First Input-----------------------------
            int check1;
            if (secondInput.getText().length() > 0) {
                // Rejects a bare dot up front, since Double.parseDouble cannot parse it.
                if (!secondInput.getText().toString().equalsIgnoreCase(".")) {
                    double value1;
                    value1 = Double.parseDouble(secondInput.getText().toString());
                    // Requiring a value above zero also keeps the divisor in the formula below
                    // from being zero for any shown result.
                    if (value1 > 0.0) {
                        check1 = 1;
                    } else {
                        check1 = 0;
                        secondInput.setError("Enter value greater than 0");
                    }
                } else {
                    check1 = 0;
                    secondInput.setError("Invalid Input");
                }
            } else {
                check1 = 0;
                secondInput.setError("Enter Value");
            }
            // Focus and the keyboard go to the failing field so the user can correct it straight
            // away.
            if (check1 != 1) {
                secondInput.requestFocus();
                secondInput.setFocusableInTouchMode(true);
                InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
                imm.showSoftInput(secondInput, InputMethodManager.SHOW_IMPLICIT);
            }
            //---------------------2nd Input-----------------------------
            int check;
            // Same empty, lone-dot and above-zero checks as above, now for the first field.
            if (firstInput.getText().length() > 0) {
                if (!firstInput.getText().toString().equalsIgnoreCase(".")) {
                    double value;
                    value = Double.parseDouble(firstInput.getText().toString());
                    if (value > 0.0) {
                        check = 1;
                    } else {
                        check = 0;
                        firstInput.setError("Enter value greater than 0");
                    }
                } else {
                    check = 0;
                    firstInput.setError("Invalid Input");
                }
            } else {
                check = 0;
                firstInput.setError("Enter Value");
            }

            if (check != 1) {
                firstInput.requestFocus();
                firstInput.setFocusableInTouchMode(true);
                InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
                imm.showSoftInput(firstInput, InputMethodManager.SHOW_IMPLICIT);
            }

            //-----------------------Calculate Method whole---------------------------------------
            double answer;
            // Runs regardless of the checks above. Unparseable text is silently ignored and the
            // old result stays behind the hidden cards.
            try {
                double firstValue = Double.parseDouble(firstInput.getText().toString());
                double secondValue = Double.parseDouble(secondInput.getText().toString());
                // Example: 1.5 and 1.0 give 0.5, while 1.0 and 1.5 give about -0.333, a negative
                // result even though both inputs passed.
                answer = (firstValue-secondValue)/secondValue;
                resultText.setText(answer + placeholder);
            } catch (Exception ignored) {
            }

            //-----------------------Answer-----------------------
            if (check == 1 && check1==1){
                firstCard.setVisibility(View.VISIBLE);
                secondCard.setVisibility(View.VISIBLE);
            }
            //-----------------------End-------------------
        });
    }



    //--------------------------Toolbar Back Button------------------------
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the toolbar's up arrow: finishing here returns to the previous screen,
        // and true marks the item as handled. Other ids fall through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    //-------------------------End---------------------
}
