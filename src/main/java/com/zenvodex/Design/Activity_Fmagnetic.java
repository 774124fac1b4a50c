/*
 * Calculator for one stored magnetic formula. It divides a magnitude by an induction value and
 * shows the quotient with the unit text " tesla". onCreate loads the formula row named by the "id"
 * extra, renders it in the MathView and wires the calculate button. The button handler validates
 * the induction field, then the magnitude field, each independently. Both result cards appear only
 * when both values are positive; the parsed inputs are kept in fields. dispatchTouchEvent hides
 * the keyboard when a touch lands outside the focused text field, and the up arrow closes the
 * screen.
 */
package com.zenvodex.Design;

import android.app.Activity;
import android.content.Context;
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

import com.zenvodex.Bean.Bean_magneticformula;
import com.zenvodex.DBhelper.DBmagnetic;
import com.zenvodex.R;

import io.github.kexanie.library.MathView;

public class Activity_Fmagnetic extends AppCompatActivity {

    MathView formulaView;
    /**
     * Row loaded by id in onCreate; its formula string fills formulaView.
     */
    Bean_magneticformula bean;
    DBmagnetic dbHelper;
    Activity activity;
    String text = "";
    CardView resultCard1;
    CardView resultCard2;
    TextView resultText;
    Button calculateButton;
    EditText magnitudeInput;
    EditText inductionInput;
    /**
     * Set only when both fields pass validation and kept until the next valid press; a failed
     * press leaves the old values here.
     */
    double magnitude;
    double induction;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // For up or move events, moves the raw touch into the parent's coordinates and hides the
        // keyboard if the touch is outside the focused EditText. Text fields whose class name
        // starts with "android.webkit." are left alone.
        View focusedView = getCurrentFocus();

        if (focusedView != null) {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) {
                if (focusedView instanceof EditText &&
                        !focusedView.getClass().getName().startsWith("android.webkit.")) {
                    int screenCoordinates[] = new int[2];
                    focusedView.getLocationOnScreen(screenCoordinates);
                    // Example: field at screen x 40 with left 16 and right 300; a raw touch at x
                    // 20 gives 20 + 16 - 40 = -4, which is left of 16, so the keyboard is hidden.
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
        // The event is always passed on, so the tap still reaches whatever view it hit.
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fmagnetic);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        formulaView = findViewById(R.id.formula_magnetic12);
        activity = this;

        String id = getIntent().getStringExtra("id");
        dbHelper = new DBmagnetic(this);
        // The launching intent must carry a numeric "id" string, or Integer.parseInt throws here.
        bean = dbHelper.selectByID(Integer.parseInt(id));
        formulaView.setText(bean.getmagneticformula());

        magnitudeInput = findViewById(R.id.ed_magnt);
        inductionInput = findViewById(R.id.ed_induction);
        resultCard1 = findViewById(R.id.card_viewmf);
        resultCard2 = findViewById(R.id.card_viewmf1);
        resultText = findViewById(R.id.tv_minduction_calculate);

        calculateButton = findViewById(R.id.btn_calculate_magneticinduction);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press hides the result first, so only a valid one shows it.
                resultCard1.setVisibility(View.GONE);
                resultCard2.setVisibility(View.GONE);
                boolean isMagnitudeValid = false;
                boolean isInductionValid = false;

                // Checks run in this order so parsing happens only on non-empty text that is not a
                // lone dot, the two cases where Double.parseDouble would throw.
                if (inductionInput.getText().length() > 0 ) {
                    if (!inductionInput.getText().toString().equalsIgnoreCase(".")) {
                        if (Double.parseDouble(inductionInput.getText().toString()) > 0) {
                            isInductionValid = true;
                        } else {
                            inductionInput.setError("Enter value greater than 0");
                        }
                    } else {
                        inductionInput.setError("Invalid Input");
                    }
                } else {
                    inductionInput.setError("Enter Value");
                }

                // Focus moves here first; if the magnitude field also fails, its later request
                // takes focus and the keyboard from this one.
                if (!isInductionValid) {
                    inductionInput.requestFocus();
                    inductionInput.setFocusableInTouchMode(true);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(inductionInput, InputMethodManager.SHOW_IMPLICIT);
                }


                // Validated after induction, with the same three cases and error messages.
                if (magnitudeInput.getText().length() > 0) {
                    if (!magnitudeInput.getText().toString().equalsIgnoreCase(".")) {
                        if(Double.parseDouble(magnitudeInput.getText().toString()) > 0) {
                            isMagnitudeValid = true;
                        } else {
                            magnitudeInput.setError("Enter value greater than 0");
                        }
                    } else {
                        magnitudeInput.setError("Invalid Input");
                    }
                } else {
                    magnitudeInput.setError("Enter Value");
                }

                if (!isMagnitudeValid) {
                    magnitudeInput.requestFocus();
                    magnitudeInput.setFocusableInTouchMode(true);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(magnitudeInput, InputMethodManager.SHOW_IMPLICIT);
                }

                // Requiring both flags also rules out a zero divisor, because induction must be
                // above 0.
                if (isMagnitudeValid && isInductionValid) {
                    resultCard1.setVisibility(View.VISIBLE);
                    resultCard2.setVisibility(View.VISIBLE);
                    magnitude = Double.parseDouble(magnitudeInput.getText().toString());
                    induction = Double.parseDouble(inductionInput.getText().toString());
                    // Example: magnitude 6 and induction 2 give 6 / 2 = 3.0, shown as "3.0 tesla".
                    double mag = magnitude/induction;
                    resultText.setText(mag+" tesla");
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate finishes this screen; other items go to the default
        // handling.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
