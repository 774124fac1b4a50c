/*
 * Calculator for one stored laser formula, reached with a numeric "id" extra. onCreate loads the
 * formula row by that id, renders it in the MathView and wires the calculate button. The button
 * handler checks the second field and then the first, each on its own, so one press can mark both
 * with errors. Only when both pass does it reveal the result card and write the value; the value
 * is also kept in the energy field. dispatchTouchEvent hides the keyboard when a touch lands
 * outside the focused text field, and the up arrow closes the screen.
 */
package com.zenvodex.Design;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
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

/**
 * Calculator for one laser formula. Two positive inputs give the value -input1 / (1.38e-23 ×
 * input2), which is shown as text.
 */
public class Activity_Flaser extends AppCompatActivity {

    /**
     * Shows the formula string of the row loaded in onCreate.
     */
    MathView formulaView;
    Bean_formula bean;
    DBformula dbHelper;
    Activity activity;
    String text = "";
    String txt = "";
    CardView resultCard;
    EditText inputField1;
    EditText inputField2;
    Button calculateButton;
    TextView calculateText;
    TextView energyLevelText;
    TextView emittedPhotonText;
    EditText frequencyInput;
    double eulerBase;
    /**
     * Holds the result of the last valid press; it keeps its old value when a press fails.
     */
    double energy;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Same outside-touch check as the other calculators: for up or move events it converts the
        // raw touch into the parent's coordinates and hides the keyboard if the touch lies outside
        // the focused EditText's bounds.
        View focusedView = getCurrentFocus();

        if (focusedView != null) {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) {
                if (focusedView instanceof EditText &&
                        !focusedView.getClass().getName().startsWith("android.webkit.")) {
                    int screenCoordinates[] = new int[2];
                    focusedView.getLocationOnScreen(screenCoordinates);
                    // Example: field at screen y 400 with top 300 and bottom 360; a touch at raw y
                    // 600 gives 600 + 300 - 400 = 500, which is past 360, so the keyboard is
                    // hidden.
                    float x = event.getRawX() + focusedView.getLeft() - screenCoordinates[0];
                    float y = event.getRawY() + focusedView.getTop() - screenCoordinates[1];
                    if (x < focusedView.getLeft() || x > focusedView.getRight() || y < focusedView.getTop()
                            || y > focusedView.getBottom()) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow((this.getWindow().getDecorView().getApplicationWindowToken()), 0);
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flaser);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        formulaView = findViewById(R.id.formula_laser);
        calculateText = findViewById(R.id.tv_flaser_calculate);
        activity = this;

        String id = getIntent().getStringExtra("id");
        dbHelper = new DBformula(this);
        // Integer.parseInt throws if the "id" extra is missing or not a whole number.
        bean = dbHelper.selectByID(Integer.parseInt(id));
        formulaView.setText(bean.getFormula());

        inputField1 = findViewById(R.id.ed_flaser);
        inputField2 = findViewById(R.id.ed_flaser1);
        frequencyInput = findViewById(R.id.ed_freqy);
        resultCard = findViewById(R.id.card_viewl);

        energyLevelText = findViewById(R.id.m_tv_energylevel);
        emittedPhotonText = findViewById(R.id.m_tv_emittedphoton);

        calculateButton = findViewById(R.id.btn_calculate_flaser);
        calculateButton.isClickable();
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press hides the result first, so only a valid one shows it.
                resultCard.setVisibility(View.GONE);

                boolean isInput1Valid = false;
                boolean isInput2Valid = false;

                // Each check runs in order: empty text, then a lone dot, then the value. This
                // order keeps Double.parseDouble from being called on text it cannot parse.
                if (inputField2.getText().length() > 0 ) {
                    if (!inputField2.getText().toString().equalsIgnoreCase(".")) {
                        if (Double.parseDouble(inputField2.getText().toString()) > 0) {
                            isInput2Valid = true;
                        } else {
                            inputField2.setError("Enter value greater than 0");
                        }
                    } else {
                        inputField2.setError("Invalid Input");
                    }
                } else {
                    inputField2.setError("Enter Value");
                }

                // When both fields are invalid, this request is made first and the first field's
                // request below comes later, so focus and the keyboard end on the first field.
                if (!isInput2Valid) {
                    inputField2.requestFocus();
                    inputField2.setFocusableInTouchMode(true);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(inputField2, InputMethodManager.SHOW_IMPLICIT);
                }


                // Check inputField1
                if (inputField1.getText().length() > 0) {
                    if (!inputField1.getText().toString().equalsIgnoreCase(".")) {
                        if(Double.parseDouble(inputField1.getText().toString()) > 0) {
                            isInput1Valid = true;
                        } else {
                            inputField1.setError("Enter value greater than 0");
                        }
                    } else {
                        inputField1.setError("Invalid Input");
                    }
                } else {
                    inputField1.setError("Enter Value");
                }

                if (!isInput1Valid) {
                    inputField1.requestFocus();
                    inputField1.setFocusableInTouchMode(true);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(inputField1, InputMethodManager.SHOW_IMPLICIT);
                }
                // Both input fields are valid, proceed with calculations
                if (isInput1Valid && isInput2Valid) {
                    resultCard.setVisibility(View.VISIBLE);
                    // Example: input1 1.38e-21 and input2 10 give -1.38e-21 / (1.38e-23 × 10) =
                    // -10.
                    Double input1ValueNegated = -Double.parseDouble(inputField1.getText().toString());
                    Double input2Value = Double.parseDouble(inputField2.getText().toString());
                    eulerBase = Math.E;
                    double boltzmannConstant = 1.38 * Math.pow(10, -23);
                    // The result is negative for any two positive inputs, since the first value is
                    // negated before dividing.
                    energy = input1ValueNegated / (boltzmannConstant * input2Value);
                    Log.d(Math.pow(eulerBase, energy) + "", "College");
                    // The double is shown with Java's default formatting, so very small or large
                    // results appear in E notation.
                    calculateText.setText(energy + "");
                }
            }


        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow enabled in onCreate finishes this screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
