/*
 * Shows a formula read from a database row chosen by the launching Intent's "id" extra, and
 * computes the second input times the square root of twice the first. onCreate binds the views,
 * loads and renders the formula, and installs the click listener. Each click checks both fields,
 * writes the result text, and reveals the two result cards only when both fields hold numbers
 * above zero. dispatchTouchEvent closes the soft keyboard when a touch lands outside the focused
 * field, and the toolbar's up arrow closes the screen.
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

import com.zenvodex.Bean.Bean_fiberoptic;
import com.zenvodex.DBhelper.DBfiberoptic;
import com.zenvodex.R;

import io.github.kexanie.library.MathView;

public class Activity_NumericalApreture extends AppCompatActivity {
    MathView formulaView;
    DBfiberoptic dbHelper;
    Bean_fiberoptic formulaBean;
    Activity activity;


    EditText inputOne, inputTwo;
    Button calculateButton;
    CardView resultCardOne, resultCardTwo;
    TextView resultText;
    String emptyText = "";

    /**
     * Runs before any view receives the touch. x and y turn the raw screen point into the focused
     * view's parent coordinates so they can be compared with getLeft/getRight/getTop/getBottom.
     * For example, left 10, on-screen x 50 and raw x 40 give 40 + 10 - 50 = 0, which is left of
     * 10, so the keyboard closes. Only ACTION_UP and ACTION_MOVE are checked, and WebKit views are
     * skipped. The event always goes on to super, so taps still reach their targets.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //Hide the keyboard when a touch lands outside the focused EditText
        View v = getCurrentFocus();
        if (v != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) &&
                v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int[] scrcoords = new int[2];
            v.getLocationOnScreen(scrcoords);
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0); //Hide keyboard
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.numericalapreture);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ActionBar actionBar = getSupportActionBar();
        // Turns on the up arrow; its press is handled in onOptionsItemSelected.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        formulaView = findViewById(R.id.formula_one);
        activity = this;

        dbHelper = new DBfiberoptic(this);
        // The launching Intent has to carry "id" as a string of digits; a missing or non-numeric
        // extra makes Integer.parseInt throw out of onCreate.
        String formulaId = getIntent().getStringExtra("id");
        formulaBean = dbHelper.selectByID(Integer.parseInt(formulaId));

        formulaView.setText(formulaBean.getFiberopticformula());

        // inputOne feeds the square-root term and inputTwo is the multiplier in the calculation
        // below.
        inputOne = findViewById(R.id.ed_fnum1);
        inputTwo = findViewById(R.id.ed_fnum);
        resultCardOne = findViewById(R.id.card_viewnu);
        resultCardTwo = findViewById(R.id.card_viewnu1);
        resultText = findViewById(R.id.tv_fnumericalapreture_calculate);



        calculateButton = findViewById(R.id.btn_calculate_fnumerical);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press hides the result first, so only a valid one shows it.
                resultCardOne.setVisibility(View.GONE);
                resultCardTwo.setVisibility(View.GONE);
                boolean isOneValid = false;
                boolean isTwoValid = false;

                // The checks run in order. Empty text gives "Enter Value", a lone "." gives
                // "Invalid Input" before Double.parseDouble can throw on it, and zero or a
                // negative number gives "Enter value greater than 0".
                if (inputOne.getText().length() > 0) {
                    if (!inputOne.getText().toString().equalsIgnoreCase(".")) {
                        if (Double.parseDouble(inputOne.getText().toString()) > 0) {
                            isOneValid = true;
                        } else {
                            inputOne.setError("Enter value greater than 0");
                        }
                    } else {
                        inputOne.setError("Invalid Input");
                    }
                } else {
                    inputOne.setError("Enter Value");
                }
                // A failing field requests focus and the soft keyboard. inputTwo is checked
                // afterwards, so it takes focus from inputOne when both fail.
                if (!isOneValid) {
                    inputOne.requestFocus();
                    inputOne.setFocusableInTouchMode(true);

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(inputOne, InputMethodManager.SHOW_IMPLICIT);
                }

                if (inputTwo.getText().length() > 0) {
                    if (!inputTwo.getText().toString().equalsIgnoreCase(".")) {
                        if (Double.parseDouble(inputTwo.getText().toString()) > 0) {
                            isTwoValid = true;
                        } else {
                            inputTwo.setError("Enter value greater than 0");
                        }
                    } else {
                        inputTwo.setError("Invalid Input");
                    }
                } else {
                    inputTwo.setError("Enter Value");
                }
                if (!isTwoValid) {
                    inputTwo.requestFocus();
                    inputTwo.setFocusableInTouchMode(true);

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(inputTwo, InputMethodManager.SHOW_IMPLICIT);
                }
                // The value is computed whatever the checks decided. For example, inputOne 2 and
                // inputTwo 3 give 3 × √(2 × 2) = 6.0, shown as "6.0". If either field cannot be
                // parsed, the exception is caught and resultText keeps its previous text. That
                // field also failed its check, so the cards stay hidden.
                try {
                    double multi = (Double.parseDouble(inputTwo.getText().toString()) * (Math.sqrt(Double.parseDouble(inputOne.getText().toString()) * 2)));

                    resultText.setText(multi + "");

                } catch (Exception e) {

                }
                // Cards are made visible only when both inputs pass.
                if (isOneValid == true && isTwoValid == true) {
                    resultCardOne.setVisibility(View.VISIBLE);
                    resultCardTwo.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
