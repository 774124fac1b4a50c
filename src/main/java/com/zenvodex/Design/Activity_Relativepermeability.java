/*
 * Loads one formula by the id in the launching Intent, shows it, and divides the first entered
 * value by the second. onCreate binds the views and the database helper into fields before it
 * registers the click listener, which reads the input, card and result fields. Each press checks
 * both inputs, writes the quotient to the result text, and shows the two cards only when both
 * inputs pass. dispatchTouchEvent closes the keyboard when a touch leaves the focused field, and
 * the toolbar's up arrow closes the screen.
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

import com.zenvodex.Bean.Bean_magneticformula;
import com.zenvodex.DBhelper.DBmagnetic;
import com.zenvodex.R;

import io.github.kexanie.library.MathView;

public class Activity_Relativepermeability extends AppCompatActivity {
    Activity activity;
    DBmagnetic dbHelper;
    Bean_magneticformula formulaBean;
    MathView formulaView;
    /**
     * Appended to the double so the concatenation yields its string form, for example 2.5 + ""
     * gives "2.5".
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
        // Acts only on up or move events while an EditText outside any android.webkit class holds
        // focus; every event still reaches super below, so hiding the keyboard never swallows a
        // touch.
        if (v != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int[] scrcoords = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Converts the raw screen point into the parent's coordinates, the same space as
            // getLeft and getRight: if the view's left is 40 in its parent and 100 on screen, a
            // raw x of 300 becomes 300 + 40 - 100 = 240.
            float x = event.getRawX() + v.getLeft() - scrcoords[0];
            float y = event.getRawY() + v.getTop() - scrcoords[1];
            // A point outside the view's bounds counts as a touch away from the field and hides
            // the soft keyboard for the whole window.
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                ((InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow((this.getWindow().getDecorView().getApplicationWindowToken()), 0);
        }
        return super.dispatchTouchEvent(event);

    }
    //---------------onCreate method/class------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.relativepermeability);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //---------------Toolbar------------------
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // Shows the up arrow, whose press arrives as android.R.id.home in
            // onOptionsItemSelected.
            ab.setDisplayHomeAsUpEnabled(true);
        }
        //---------------id find------------------
        formulaView = findViewById(R.id.formula_magnetic);
        activity = Activity_Relativepermeability.this;
        dbHelper = new DBmagnetic(Activity_Relativepermeability.this);
        String id1 = getIntent().getStringExtra("id");
        // The id extra must be present and hold a decimal integer, because Integer.parseInt throws
        // on null or other text; the selected record supplies the formula string that the MathView
        // renders.
        formulaBean = dbHelper.selectByID(Integer.parseInt(id1));
        formulaView.setText(formulaBean.getmagneticformula());
        //---------------id find------------------
        resultText = findViewById(R.id.tv_relativepermiability_calculate);
        firstInput=findViewById(R.id.ed_relative);
        secondInput=findViewById(R.id.ed_relative1);
        firstCard=findViewById(R.id.card_viewrelp);
        secondCard=findViewById(R.id.card_viewrelp1);
        //---------------Calculate Button Listener------------------
        calculateButton=findViewById(R.id.btn_calculate_relativepermiability);
        // The second field is checked and focused first and the first field last, so when both
        // fail the cursor and keyboard end on the first field.
        calculateButton.setOnClickListener(view -> {
            // Each press hides the result first, so only a valid one shows it.
            firstCard.setVisibility(View.GONE);
            secondCard.setVisibility(View.GONE);
            //---------------------First Input-----------------------------
            int check1;
            if (secondInput.getText().length() > 0) {
                // A lone dot is rejected here because Double.parseDouble would throw on it.
                if (!secondInput.getText().toString().equalsIgnoreCase(".")) {
                    double value1;
                    value1 = Double.parseDouble(secondInput.getText().toString());
                    // Zero and negatives fail, so a zero divisor never produces a result that the
                    // cards show.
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
            // A failed check moves focus to this field and asks for the keyboard, so the error can
            // be fixed at once.
            if (check1 != 1) {
                secondInput.requestFocus();
                secondInput.setFocusableInTouchMode(true);
                InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
                imm.showSoftInput(secondInput, InputMethodManager.SHOW_IMPLICIT);
            }
            //---------------------2nd Input-----------------------------
            int check;
            // The numerator gets the same three checks as above: empty, a lone dot, then not above
            // zero, each with its own error text.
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
            // The result is written whenever both fields parse, even if a check above failed. Text
            // that does not parse leaves the previous answer behind the hidden cards.
            try {
                double firstValue = Double.parseDouble(firstInput.getText().toString());
                double secondValue = Double.parseDouble(secondInput.getText().toString());
                // Example: 2.5 and 0.5 give 5.0. A second value of 0 yields Infinity rather than
                // throwing, since both operands are double.
                answer = firstValue/secondValue;
                resultText.setText(answer + placeholder);
            } catch (Exception ignored) {
            }
            //-----------------------Answer-----------------------
            if (check == 1 && check1 == 1) {
                firstCard.setVisibility(View.VISIBLE);
                secondCard.setVisibility(View.VISIBLE);
            }
            //-----------------------End-------------------
        });
    }

//--------------------------Toolbar Back Button------------------------
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here: it closes this screen and returns true to consume the
        // item, and every other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
//-------------------------End---------------------
}
