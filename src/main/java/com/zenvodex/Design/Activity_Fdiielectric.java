/*
 * Shows one stored dielectric formula and divides a single positive input by the vacuum
 * permittivity. onCreate loads the database row named by the launching intent, renders its formula
 * in the MathView and wires the calculate button. The button handler checks the field and reveals
 * both result cards only when the value parses and is above zero. dispatchTouchEvent sees each
 * touch before any child view and hides the keyboard when the touch lands outside the focused text
 * field. The action bar's up arrow closes the screen.
 */
package com.zenvodex.Design;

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

import com.zenvodex.Bean.Bean_dielectric;
import com.zenvodex.DBhelper.DBdielectric;
import com.zenvodex.R;

import io.github.kexanie.library.MathView;

public class Activity_Fdiielectric extends AppCompatActivity {
    MathView formulaView;
    /**
     * Row loaded once in onCreate from the "id" extra; only its formula string is used, to fill
     * formulaView.
     */
    Bean_dielectric bean;
    DBdielectric dbHelper;
    String text = "";
    CardView resultCard1;
    CardView resultCard2;
    TextView resultText;
    Button calculateButton;
    EditText inputField;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Hides the soft keyboard when an up or move touch falls outside the focused EditText.
        // Text fields whose class name starts with "android.webkit." are skipped.
        View focusedView = getCurrentFocus();

        if (focusedView != null) {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) {
                if (focusedView instanceof EditText &&
                        !focusedView.getClass().getName().startsWith("android.webkit.")) {
                    int screenCoordinates[] = new int[2];
                    focusedView.getLocationOnScreen(screenCoordinates);
                    // Raw screen coordinates are moved into the parent's space so they can be
                    // compared with getLeft/getRight/getTop/getBottom. Example: field at screen x
                    // 100 with left 20 and right 320; a touch at raw x 50 gives 50 + 20 - 100 =
                    // -30, which is below 20, so the keyboard is hidden. A touch at raw x 150
                    // gives 70, which is inside.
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
        // Runs whatever the focus check decided, so the touch still reaches its target view.
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fdielectric);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);

        InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        formulaView = findViewById(R.id.formula_dielectric);

        // The launcher must put a numeric string under "id"; Integer.parseInt throws on null or
        // non-digits.
        String id = getIntent().getStringExtra("id");
        dbHelper = new DBdielectric(this);
        bean = dbHelper.selectByID(Integer.parseInt(id));
        formulaView.setText(bean.getDielectricformula());

        inputField = findViewById(R.id.ed_permit);
        resultText = findViewById(R.id.tv_permit_calculate);
        resultCard1 = findViewById(R.id.card_viewfd);
        resultCard2 = findViewById(R.id.card_viewfd1);

        calculateButton = findViewById(R.id.permit_btn_calculate);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press hides the result first, so only a valid one shows it.
                resultCard1.setVisibility(View.GONE);
                resultCard2.setVisibility(View.GONE);
                // A lone dot passes the empty check but makes Double.parseDouble throw, so it is
                // caught first.
                if (inputField.getText().toString().equalsIgnoreCase(".")) {
                    inputField.setError("Invalid Input");
                    inputField.requestFocus();
                    inputField.setFocusableInTouchMode(true);
                    inputField.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT);
                } else if (inputField.getText().length() <= 0) {
                    inputField.setError("Enter value");
                    inputField.requestFocus();
                    inputField.setFocusableInTouchMode(true);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT);
                } else if (Double.parseDouble(inputField.getText().toString()) > 0) {
                    resultCard1.setVisibility(View.VISIBLE);
                    resultCard2.setVisibility(View.VISIBLE);
                    double vacuumPermittivity = 8.854 * Math.pow(10, -12);
                    double permittivity = Double.parseDouble(inputField.getText().toString());
                    // Example: an input of 8.854e-11 divided by 8.854e-12 gives about 10.
                    double dielectricConstant = permittivity / vacuumPermittivity;
                    resultText.setText(dielectricConstant + "  Farad/meter");
                } else {
                    inputField.setError("Enter value greater than 0");
                    inputField.setFocusableInTouchMode(true);
                    InputMethodManager imm = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow enabled in onCreate arrives as android.R.id.home and finishes this screen,
        // returning to the one below it.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
