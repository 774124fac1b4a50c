/*
 * Shows a formula taken from a database row picked by the Intent's "id" extra, and computes the
 * first input times the second, divided by the third, with " coulomb/metersquare" appended.
 * onCreate binds three inputs, the result text and two result cards, then installs a click
 * listener. Each click checks all three fields, writes the result, and shows the cards only when
 * every field holds a number above zero. dispatchTouchEvent closes the soft keyboard on touches
 * outside the focused field, and the up arrow finishes the activity.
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

import com.zenvodex.Bean.Bean_dielectric;
import com.zenvodex.DBhelper.DBdielectric;
import com.zenvodex.R;

import io.github.kexanie.library.MathView;

public class Activity_Polarization extends AppCompatActivity {
    MathView formulaView;
    DBdielectric dbHelper;
    Bean_dielectric formulaBean;
    Activity activity;

    EditText inputOne, inputTwo,inputThree;
    Button calculateButton;
    CardView resultCardOne, resultCardTwo;
    TextView resultText;
    String emptyText = "";

    /**
     * Maps the raw screen touch into the focused view's parent coordinates (raw + left - on-screen
     * position), then tests it against the view's bounds. For example, top 20, on-screen y 100 and
     * raw y 300 give 300 + 20 - 100 = 220; if bottom is 120, the touch is below the field and the
     * keyboard hides. Only ACTION_UP and ACTION_MOVE count, WebKit views are ignored, and super
     * always gets the event afterwards.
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
        setContentView(R.layout.polarization);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ActionBar actionBar = getSupportActionBar();
        // Shows the up arrow that onOptionsItemSelected answers with finish().
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        formulaView = findViewById(R.id.formula_dielectric);
        activity = this;

        dbHelper = new DBdielectric(this);
        // The "id" extra has to be a numeric string; a missing or non-numeric value makes
        // Integer.parseInt throw during onCreate.
        String formulaId = getIntent().getStringExtra("id");
        formulaBean = dbHelper.selectByID(Integer.parseInt(formulaId));

        formulaView.setText(formulaBean.getDielectricformula());

        // inputOne and inputTwo are the two factors and inputThree is the divisor in the result
        // below.
        inputOne = findViewById(R.id.ed_pol);
        inputTwo = findViewById(R.id.ed_pol1);
        inputThree = findViewById(R.id.ed_pol2);
        resultCardOne = findViewById(R.id.card_viewp);
        resultCardTwo = findViewById(R.id.card_viewp1);
        resultText = findViewById(R.id.tv_polar_calculate);


        calculateButton = findViewById(R.id.pol_btn_calculate);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press hides the result first, so only a valid one shows it.
                resultCardOne.setVisibility(View.GONE);
                resultCardTwo.setVisibility(View.GONE);
                boolean isOneValid = false;
                boolean isTwoValid = false;
                boolean isThreeValid = false;

                // The fields are checked in the order inputTwo, inputThree, inputOne. Each check
                // gives "Enter Value" for empty text, "Invalid Input" for a lone "." (which
                // Double.parseDouble would reject), and "Enter value greater than 0" for zero or a
                // negative number.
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
                // Every failing field requests focus and the soft keyboard in turn, so the last
                // failing one in check order keeps focus. inputOne is checked last, so it wins
                // whenever it fails.
                if (!isTwoValid) {
                    inputTwo.requestFocus();
                    inputTwo.setFocusableInTouchMode(true);

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(inputTwo, InputMethodManager.SHOW_IMPLICIT);
                }

                if (inputThree.getText().length() > 0) {
                    if (!inputThree.getText().toString().equalsIgnoreCase(".")) {
                        if (Double.parseDouble(inputThree.getText().toString()) > 0) {
                            isThreeValid = true;
                        } else {
                            inputThree.setError("Enter value greater than 0");
                        }
                    } else {
                        inputThree.setError("Invalid Input");
                    }
                } else {
                    inputThree.setError("Enter Value");
                }
                if (!isThreeValid) {
                    inputThree.requestFocus();
                    inputThree.setFocusableInTouchMode(true);

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(inputThree, InputMethodManager.SHOW_IMPLICIT);
                }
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
                if (!isOneValid) {
                    inputOne.requestFocus();
                    inputOne.setFocusableInTouchMode(true);

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(inputOne, InputMethodManager.SHOW_IMPLICIT);
                }
                // Runs even when a check failed. For example, inputOne 4, inputTwo 3 and
                // inputThree 2 give 4 × 3 / 2 = 6.0, shown as "6.0 coulomb/metersquare". A divisor
                // of 0 yields Infinity rather than an exception, but zero fails its check, so the
                // cards stay hidden. An unparseable field throws, the catch leaves resultText
                // unchanged, and that field has already failed its check.
                try {
                    double polarization = ((Double.parseDouble(inputOne.getText().toString()))*(Double.parseDouble(inputTwo.getText().toString())))/((Double.parseDouble(inputThree.getText().toString())));

                    resultText.setText(polarization + " coulomb/metersquare");

                } catch (Exception e) {

                }
                // Cards appear only after all three fields pass.
                if (isOneValid == true && isTwoValid == true && isThreeValid == true) {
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
