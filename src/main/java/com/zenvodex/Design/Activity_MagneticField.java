/*
 * Shows a formula loaded from a DBsup record and computes one result from three positive numbers
 * the user enters. onCreate reads an integer "id" from the launching Intent, loads the matching
 * bean, renders its formula string in a MathView and then wires the calculate button. Each press
 * validates the three inputs, writes the computed value into resultText, and reveals the two
 * result cards only when every input passed. dispatchTouchEvent runs before any view sees a touch
 * and dismisses the soft keyboard when the user touches outside the focused field.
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

public class Activity_MagneticField extends AppCompatActivity {


    Activity activity;
    DBsup database;
    Bean_sup bean;

    Button calculateButton;

    TextView resultText;
    MathView formulaView;
    String text = "";
    EditText firstInput,secondInput,thirdInput;
    CardView firstCard,secondCard;

    /**
     * Converts the raw screen touch into the focused view's parent coordinates so it can be
     * compared with getLeft/getRight/getTop/getBottom. Subtracting the view's screen origin from
     * the raw point gives the offset inside the view, and adding getLeft/getTop moves it into
     * parent space. Example: a view at screen x 100 with left 20, touched at raw x 90, gives
     * 90+20-100 = 10, which is below left 20, so the keyboard closes. Only UP and MOVE events on a
     * non-webkit EditText are checked.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View v = getCurrentFocus();
        if (v != null &&
                (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) &&
                v instanceof EditText &&
                !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            float x = event.getRawX() + v.getLeft() - scrcoords[0];
            float y = event.getRawY() + v.getTop() - scrcoords[1];
            // hide the keyboard when the touch lands outside the focused input
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                ((InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow((this.getWindow().getDecorView().getApplicationWindowToken()), 0);
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Expects the Intent extra "id" to hold a decimal integer string; a missing or non-numeric
     * extra makes Integer.parseInt throw before any view is wired. Every field the click listener
     * reads is assigned here before the listener is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.magneticfield);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The Up arrow produces the home item that onOptionsItemSelected handles.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        formulaView = findViewById(R.id.formula_super23);

        bean = new Bean_sup();
        activity = Activity_MagneticField.this;
        Intent it = getIntent();
        String i = it.getStringExtra("id");
        database = new DBsup(this);
        // The bean returned by selectByID is used directly, and its getFomula text is handed to
        // the MathView as is.
        bean = database.selectByID(Integer.parseInt(i));
        formulaView.setText(bean.getFomula());
        resultText =findViewById(R.id.tv_fmele_calculate);

        firstInput = findViewById(R.id.ed_fmag);
        secondInput = findViewById(R.id.ed_fmag1);
        thirdInput = findViewById(R.id.ed_fmag2);
        firstCard =findViewById(R.id.card_viewfmagnet);
        secondCard =findViewById(R.id.card_viewfmagnet1);
        calculateButton = findViewById(R.id.btn_calculate_fmag);

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press hides the result first, so only a valid one shows it.
                firstCard.setVisibility(View.GONE);
                secondCard.setVisibility(View.GONE);
                // Each flag becomes 1 only once its input is non-empty, is not a lone ".", and
                // parses above 0.0; otherwise it stays 0.
                int flag1=0,flag2=0,flag3=0;

                // Inputs are checked in the order second, third, first, and each failing one
                // requests focus. Focus therefore ends on the last failure in that order, so with
                // every field empty, firstInput ends up focused with the keyboard shown.
                if (secondInput.getText().length() > 0)
                {
                    // A lone "." is the only non-empty text turned away before parseDouble; text
                    // such as "0" or "0.0" parses and then fails the > 0.0 test.
                    if(!secondInput.getText().toString().equalsIgnoreCase("."))
                    {
                        if(Double.parseDouble(secondInput.getText().toString())>0.0)
                        {
                            flag2=1;
                        }
                        else
                        {
                            secondInput.setError("Enter value greater than 0");
                        }
                    }
                    else
                    {
                        secondInput.setError("Invalid Input");
                    }
                } else
                {
                    secondInput.setError("Enter Value");
                }
                if (flag2==0)
                {
                    secondInput.requestFocus();
                    secondInput.setFocusableInTouchMode(true);
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(secondInput, InputMethodManager.SHOW_IMPLICIT);
                }


                if (thirdInput.getText().length() > 0)
                {
                    if(!thirdInput.getText().toString().equalsIgnoreCase("."))
                    {
                        if(Double.parseDouble(thirdInput.getText().toString())>0.0)
                        {
                            flag3=1;
                        }
                        else
                        {
                            thirdInput.setError("Enter value greater than 0");
                        }
                    }
                    else
                    {
                        thirdInput.setError("Invalid Input");
                    }
                } else
                {
                    thirdInput.setError("Enter Value");
                }
                if (flag3==0)
                {
                    thirdInput.requestFocus();
                    thirdInput.setFocusableInTouchMode(true);
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(thirdInput, InputMethodManager.SHOW_IMPLICIT);
                }

                if (firstInput.getText().length() > 0)
                {
                    if(!firstInput.getText().toString().equalsIgnoreCase("."))
                    {
                        if(Double.parseDouble(firstInput.getText().toString())>0.0)
                        {
                            flag1=1;
                        }
                        else
                        {
                            firstInput.setError("Enter value greater than 0");
                        }
                    }
                    else
                    {
                        firstInput.setError("Invalid Input");
                    }
                } else
                {
                    firstInput.setError("Enter Value");
                }
                if (flag1==0)
                {
                    firstInput.requestFocus();
                    firstInput.setFocusableInTouchMode(true);
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(firstInput, InputMethodManager.SHOW_IMPLICIT);
                }
               // Runs whether or not the flags passed, and a parse failure is caught and dropped,
               // so resultText keeps its previous text. Example: 2, 3 and 6 in the first, second
               // and third fields give 2*(1-9/36) = 2*0.75 = 1.5, shown as "1.5  tesla".
               try {

                   double criticalFieldAtZero = Double.parseDouble(firstInput.getText().toString());
                   double temperature = Double.parseDouble(secondInput.getText().toString());
                   double criticalTemperature = Double.parseDouble(thirdInput.getText().toString());
                   double field = criticalFieldAtZero*(1-(temperature*temperature)/(criticalTemperature*criticalTemperature));

                   resultText.setText(field + "  tesla");
               }
               catch (Exception e)
               {

               }
                // The cards appear only after all three inputs pass.
                if (flag1==1&&flag2==1&&flag3==1)
                {
                    firstCard.setVisibility(View.VISIBLE);
                    secondCard.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    /**
     * Home closes this activity and reports the item as handled; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


}
