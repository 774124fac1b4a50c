/*
 * Loads a record by the numeric "id" extra, shows its formula in a MathView, and computes one over
 * the square root of a single positive input. Every calculate press first hides both result cards.
 * A good value shows the cards with the result; a lone dot, empty text or a non-positive value
 * sets an error and moves focus and the keyboard to the field. A touch outside the focused field
 * hides the keyboard, and the up arrow closes the screen.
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

import com.zenvodex.Bean.Bean_sup;
import com.zenvodex.DBhelper.DBsup;
import com.zenvodex.R;

import io.github.kexanie.library.MathView;

public class Activity_Fsuper extends AppCompatActivity {

    DBsup supDb;
    Bean_sup superBean;
    Activity hostActivity;
    MathView formulaView;
    TextView resultView;
    EditText inputField;
    Button calculateButton;
    CardView firstCard;
    CardView secondCard;
    String emptyText = "";

    // Hides the soft keyboard when a touch lands outside the focused EditText.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        if (v != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Puts the raw touch in the parent's frame so the bounds test below can use
            // getLeft/getRight/getTop/getBottom directly.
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

        setContentView(R.layout.activity_fsuper);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
        }

        formulaView = findViewById(R.id.formula_super);
        // This new Bean_sup is replaced by the database result a few lines down, so only the
        // selected record's formula is shown.
        superBean = new Bean_sup();
        hostActivity = this;
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        supDb = new DBsup(this);
        // The "id" extra must be a decimal string, or Integer.parseInt throws and the screen never
        // finishes setting up.
        superBean = supDb.selectByID(Integer.parseInt(id));
        formulaView.setText(superBean.getFomula());
        resultView = findViewById(R.id.tv_fsup_calculate);
        inputField = findViewById(R.id.ed_fsup);
        calculateButton = findViewById(R.id.btn_calculate_fsup);
        firstCard = findViewById(R.id.card_viewfs);
        secondCard = findViewById(R.id.card_viewfs1);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press hides the result first, so only a valid one shows it.
                firstCard.setVisibility(View.GONE);
                secondCard.setVisibility(View.GONE);
                boolean valid = true;
                // A lone dot is checked before parsing because Double.parseDouble rejects it. Its
                // branch returns, so the focus block at the end does not run for it.
                if (inputField.getText().toString().equalsIgnoreCase(".")) {
                    inputField.setError("Invalid Input");
                    inputField.setFocusableInTouchMode(true);
                    inputField.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT);
                    return;
                } else {
                    if (inputField.getText().length() > 0) {
                        double t = Double.parseDouble(inputField.getText().toString());
                        // A strictly positive input keeps the square root real and the division
                        // finite. Zero would give Infinity, so it is turned away here.
                        if (t > 0) {
                            firstCard.setVisibility(View.VISIBLE);
                            secondCard.setVisibility(View.VISIBLE);
                            // One over the square root: an input of 4 gives 1/2 = 0.5, shown as
                            // "0.5". An input of 0.25 gives 2.0.
                            double result = (1/Math.sqrt((Double.parseDouble(inputField.getText().toString()))));
                            resultView.setText(result + "");
                            return;
                        } else {
                            inputField.setError("Enter value greater than 0");
                            valid = false;
                        }
                    } else {
                        inputField.setError("Enter value");
                        valid = false;
                    }
                }
                // Only the empty and non-positive cases reach here, because both the dot case and
                // the success case return.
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
                // finish ends this screen when the up arrow enabled in onCreate is pressed.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
