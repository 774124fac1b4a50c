/*
 * Shows a formula read from the fiber-optic table by the numeric "id" extra, and computes the
 * arcsine of the first input divided by the second. onCreate loads the record once, puts its
 * formula text into the MathView and wires the calculate button. Each press checks both fields,
 * writes the result text, then shows the two result cards only if both fields passed. A touch
 * outside the focused field hides the keyboard, and the action-bar up arrow closes the screen.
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

import com.zenvodex.Bean.Bean_fiberoptic;
import com.zenvodex.DBhelper.DBfiberoptic;
import com.zenvodex.R;

import io.github.kexanie.library.MathView;

public class Activity_Formula1 extends AppCompatActivity {

    DBfiberoptic fiberopticDb;
    Activity hostActivity;
    MathView formulaView;
    Bean_fiberoptic fiberopticBean;

    String emptyText = "";
    EditText firstInput;
    EditText secondInput;
    TextView resultView;
    CardView firstCard;
    CardView secondCard;
    Button calculateButton;



    // Hides the soft keyboard when a touch lands outside the focused EditText.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        if (v != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Turns the raw screen position into the same frame as getLeft/getTop by removing the
            // view's screen offset and adding its offset in its parent, so the bounds test below
            // compares like with like.
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
        // The event is always passed on, so the tap still reaches the view under it after the
        // keyboard is hidden.
        return super.dispatchTouchEvent(ev);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fiberoptic1);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            // Turning on the up arrow is what makes onOptionsItemSelected receive
            // android.R.id.home.
            bar.setDisplayHomeAsUpEnabled(true);
        }

        formulaView = findViewById(R.id.formula_one);

        hostActivity = this;
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        fiberopticDb = new DBfiberoptic(this);
        // The caller must put "id" as a decimal string, since Integer.parseInt throws on null or
        // non-numeric text. The returned record supplies the formula markup shown above the
        // inputs.
        fiberopticBean = fiberopticDb.selectByID(Integer.parseInt(id));
        formulaView.setText(fiberopticBean.getFiberopticformula());


        firstInput = findViewById(R.id.ed_ffiber);
        secondInput = findViewById(R.id.ed_ffiber1);
        firstCard = findViewById(R.id.card_viewfi);
        secondCard = findViewById(R.id.card_viewfi1);
        resultView = findViewById(R.id.tv_ffiberoptic_calculate);
        calculateButton = findViewById(R.id.btn_calculate_ffiberoptic);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press hides the result first, so only a valid one shows it.
                firstCard.setVisibility(View.GONE);
                secondCard.setVisibility(View.GONE);
                boolean valid_first_input = true;

                boolean valid_second_input = true;
                // The check has three steps: empty text, then a lone dot (which Double.parseDouble
                // would reject), then a value that must be strictly above zero. Zero and negatives
                // fail.
                if (secondInput.getText().length() > 0) {
                    if (!secondInput.getText().toString().equalsIgnoreCase(".")) {
                        double t = Double.parseDouble(secondInput.getText().toString());
                        if (!(t > 0)) {
                            secondInput.setError("Enter value greater than 0");
                            valid_second_input = false;
                        }
                    } else {
                        secondInput.setError("Invalid Input");
                        valid_second_input = false;
                    }
                } else {
                    secondInput.setError("Enter Value");
                    valid_second_input = false;
                }
                // A failed field gets focus and the soft keyboard so the user can fix it at once.
                if (!valid_second_input) {
                    secondInput.requestFocus();
                    secondInput.setFocusableInTouchMode(true);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(secondInput, InputMethodManager.SHOW_IMPLICIT);
                }
                // The first field is checked after the second, so when both fail, the first field
                // ends up holding focus and the keyboard.
                if (firstInput.getText().length() > 0) {
                    if (!firstInput.getText().toString().equalsIgnoreCase(".")) {
                        double t = Double.parseDouble(firstInput.getText().toString());
                        if (!(t > 0)) {
                            firstInput.setError("Enter value greater than 0");
                            valid_first_input = false;

                        }
                    } else {
                        firstInput.setError("Invalid Input");
                        valid_first_input = false;
                    }
                } else {
                    firstInput.setError("Enter Value");
                    valid_first_input = false;
                }
                if (!valid_first_input) {
                    firstInput.requestFocus();
                    firstInput.setFocusableInTouchMode(true);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(firstInput, InputMethodManager.SHOW_IMPLICIT);
                }


                try {
                    // The result is in radians: 1 and 2 give asin(0.5) = 0.5235987755982989. A
                    // ratio above 1, such as 3 and 2, makes Math.asin return NaN, which is shown
                    // as "NaN". This runs even when a flag is false. An empty or dot-only field
                    // makes parseDouble throw, the catch leaves the old text in place, and the
                    // cards stay hidden below.
                    double result = Math.asin(Double.parseDouble(firstInput.getText().toString()) / Double.parseDouble(secondInput.getText().toString()));
                    resultView.setText(result+"");
                } catch (Exception e) {
                }
                // The cards are shown only when both inputs pass.
                if(valid_first_input ==true && valid_second_input==true){
                    firstCard.setVisibility(View.VISIBLE);

                    secondCard.setVisibility(View.VISIBLE);
                }

            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                // finish closes this screen, so the user goes back to the screen that opened it.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
