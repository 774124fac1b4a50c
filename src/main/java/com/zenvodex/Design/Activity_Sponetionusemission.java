/*
 * Displays a formula chosen by the id extra of the launching Intent and multiplies two entered
 * values. onCreate fills the fields with the views and the database helper, then attaches the
 * calculate listener that reads them. On each press both fields are validated one after the other,
 * the product is written when both texts parse, and the cards are shown only when both pass. A
 * touch outside the focused field closes the keyboard, and the up arrow finishes the activity.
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

import com.zenvodex.Bean.Bean_formula;
import com.zenvodex.DBhelper.DBformula;
import com.zenvodex.R;

import io.github.kexanie.library.MathView;

public class Activity_Sponetionusemission extends AppCompatActivity {
    MathView formulaView;
    Activity activity;
    DBformula dbHelper;
    Bean_formula formulaBean;
    /**
     * Joined to the product so the double becomes its string form, for example 6.0 + "" is "6.0".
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
        // Handles only up and move events while a non-webkit EditText has focus; every event is
        // still passed to super at the end.
        if (v != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int[] scrcoords = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Raw screen x plus the view's left minus its screen x gives the touch in parent
            // coordinates: with left 30 in the parent and 90 on screen, a raw x of 250 becomes
            // 190.
            float x = event.getRawX() + v.getLeft() - scrcoords[0];
            float y = event.getRawY() + v.getTop() - scrcoords[1];
            // Landing outside the field's left, right, top or bottom hides the soft keyboard for
            // the window.
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                ((InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow((this.getWindow().getDecorView().getApplicationWindowToken()), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    //---------------onCreate method/class------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spontenousemission);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //---------------Toolbar------------------
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // Shows the up arrow, delivered as android.R.id.home to onOptionsItemSelected.
            ab.setDisplayHomeAsUpEnabled(true);
        }

        //---------------id find------------------
        formulaView = findViewById(R.id.formula_laser);
        resultText = findViewById(R.id.tv_spon_calculate);
        activity = Activity_Sponetionusemission.this;
        dbHelper = new DBformula(Activity_Sponetionusemission.this);
        String id1 = getIntent().getStringExtra("id");
        // The id extra is required and must be a decimal integer, since Integer.parseInt throws
        // otherwise; the returned record supplies the formula text for the MathView.
        formulaBean = dbHelper.selectByID(Integer.parseInt(id1));
        formulaView.setText(formulaBean.getFormula());
        firstInput = findViewById(R.id.ed_spon);
        secondInput = findViewById(R.id.ed_spon1);
        firstCard = findViewById(R.id.card_views);
        secondCard = findViewById(R.id.card_views1);

        //-------------------Calculate Button Listener------------------
        calculateButton = findViewById(R.id.spon_btn_calculate);
        // The second field is checked before the first, so if both fail the later focus request
        // leaves the first field focused with the keyboard.
        calculateButton.setOnClickListener(view -> {
            // Each press hides the result first, so only a valid one shows it.
            firstCard.setVisibility(View.GONE);
            secondCard.setVisibility(View.GONE);
            //-----------------1st Input-----------------------------
            int check1;
            if (secondInput.getText().length() > 0) {
                // A single dot is turned away here because Double.parseDouble throws on it.
                if (!secondInput.getText().toString().equalsIgnoreCase(".")) {
                    double value1;
                    value1 = Double.parseDouble(secondInput.getText().toString());
                    // Only values strictly above zero pass; zero and negatives get their own
                    // error.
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

            // Moves focus to the invalid field and asks for the keyboard so it can be corrected
            // immediately.
            if (check1 != 1) {
                secondInput.requestFocus();
                secondInput.setFocusableInTouchMode(true);
                InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
                imm.showSoftInput(secondInput, InputMethodManager.SHOW_IMPLICIT);
            }

            //-----------------------------2nd---------------------------
            int check;
            // The first field goes through the same empty, lone-dot and above-zero checks as the
            // second.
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
            try {
                double firstValue = Double.parseDouble(firstInput.getText().toString());
                double secondValue = Double.parseDouble(secondInput.getText().toString());
                // Example: 2 and 3 give 6.0; since both checks demand positive values, any shown
                // product is positive.
                answer = firstValue * secondValue;
                resultText.setText(answer + placeholder);
            } catch (Exception ignored) {
            }

            // Both cards become visible only after both checks pass.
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
        // The up arrow closes the activity and returns true to consume the item; every other item
        // is left to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
//-------------------------End---------------------
}
