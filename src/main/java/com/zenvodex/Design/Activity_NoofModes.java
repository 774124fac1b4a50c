/*
 * Shows a formula from a DBfiberoptic record and computes 4.9 times the square of (first × second)
 * / third from three positive inputs. onCreate loads the record picked by the Intent's integer
 * "id" extra, renders its formula text in a MathView and wires the calculate button. Each press
 * validates all three inputs, writes the value into resultText, and reveals both result cards only
 * if all three passed. dispatchTouchEvent closes the soft keyboard when a touch falls outside the
 * focused input.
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

public class Activity_NoofModes extends AppCompatActivity {

    Activity activity;
    DBfiberoptic database;
    Bean_fiberoptic bean;

    Button calculateButton;

    TextView resultText;
    MathView formulaView;
    String text = "";
    EditText firstInput,secondInput,thirdInput;
    CardView firstCard,secondCard;

    /**
     * Raw screen coordinates are moved into the parent's coordinate space (raw minus the view's
     * screen origin, plus getLeft/getTop) so they can be checked against the view's own edges.
     * Example: a field with top 40 at screen y 300, touched at raw y 250, gives 250+40-300 = -10,
     * which is above top 40, so the keyboard is hidden. Only UP and MOVE events on a focused
     * non-webkit EditText are tested, and the event always continues to super.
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
        return super.dispatchTouchEvent(event);
    }

    /**
     * Needs an "id" extra holding a decimal integer; otherwise Integer.parseInt throws before the
     * button is wired. Every view the click listener reads is looked up here first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.noofmodes);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        formulaView = findViewById(R.id.formula_one);


        activity = Activity_NoofModes.this;
        Intent it = getIntent();
        String i = it.getStringExtra("id");
        database = new DBfiberoptic(this);
        bean = database.selectByID(Integer.parseInt(i));
        formulaView.setText(bean.getFiberopticformula());

        firstInput = findViewById(R.id.ed_fno);
        secondInput = findViewById(R.id.ed_fno1);
        thirdInput = findViewById(R.id.ed_fno2);
        firstCard =findViewById(R.id.card_viewno);
        secondCard =findViewById(R.id.card_viewno1);
        resultText =findViewById(R.id.tv_freletivereflexive_calculate);
        calculateButton = findViewById(R.id.btn_calculate_freletive);

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press hides the result first, so only a valid one shows it.
                firstCard.setVisibility(View.GONE);
                secondCard.setVisibility(View.GONE);
                // A flag turns 1 only when its field is non-empty, is not a lone ".", and parses
                // to more than 0.0; any other case sets an error message on that field.
                int flag1=0,flag2=0,flag3=0;

                // Fields are checked in the order second, third, first, and each failing field
                // grabs focus and asks for the keyboard. The last failure therefore wins, and
                // firstInput ends up focused whenever it fails.
                if (secondInput.getText().length() > 0)
                {
                    // Inputs such as "0", "0." or ".0" pass the "." test and parseDouble, then
                    // fail the > 0.0 test with the "greater than 0" error.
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

                // Computed whatever the flags say. Any exception is dropped, leaving the earlier
                // result text behind the hidden cards.
                try {


                    double a = Double.parseDouble(firstInput.getText().toString());
                    double b = Double.parseDouble(secondInput.getText().toString());
                    double m = Double.parseDouble(thirdInput.getText().toString());
                    // Example: a = 4, b = 0.5 and m = 1 give nmodes 2.0, rationm 2.0 and no =
                    // 4.9*2*2 = 19.6, shown as "19.6" with no unit. An m of 0 divides to Infinity
                    // or NaN rather than throwing, and the cards then stay hidden because flag3 is
                    // 0.
                    double nmodes = (a*b);
                    double rationm=nmodes/m;
                    double no = 4.9*rationm*rationm;

                    resultText.setText(no+"");

                }
                catch (Exception e)
                {

                }

                // The cards show only when all three inputs pass.
                if (flag1==1&&flag2==1&&flag3==1)
                {
                    firstCard.setVisibility(View.VISIBLE);
                    secondCard.setVisibility(View.VISIBLE);
                }

            }
        });



    }

    /**
     * The home item closes this screen and is reported as handled; other items fall through to the
     * superclass.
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
