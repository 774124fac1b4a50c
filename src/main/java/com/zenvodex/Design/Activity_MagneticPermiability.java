/*
 * Shows a formula from a DBmagnetic record and divides one positive number the user enters by
 * another. onCreate loads the record named by the Intent's integer "id" extra, renders its formula
 * in a MathView and wires the calculate button. Each press validates both inputs, writes
 * fluxDensity/fieldIntensity into resultText, and shows the two result cards only if both passed.
 * dispatchTouchEvent hides the soft keyboard when a touch lands outside the focused EditText.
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

import com.zenvodex.Bean.Bean_magneticformula;
import com.zenvodex.DBhelper.DBmagnetic;
import com.zenvodex.R;

import io.github.kexanie.library.MathView;

public class Activity_MagneticPermiability extends AppCompatActivity {

    Activity activity;
    DBmagnetic database;
    Bean_magneticformula bean;

    Button calculateButton;

    TextView resultText;
    MathView formulaView;
    String text = "";
    EditText firstInput,secondInput;
    CardView firstCard,secondCard;

    /**
     * The raw coordinate minus the view's screen origin, plus getLeft/getTop, gives a point in the
     * parent's coordinates that can be compared with the view's bounds. Only UP and MOVE events on
     * a focused, non-webkit EditText are tested, and the event is always handed on to super.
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
     * "id" must parse as an int, or Integer.parseInt throws before the views are wired. firstInput
     * feeds the numerator and secondInput the denominator of the result.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.magneticpermiability);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        formulaView = findViewById(R.id.formula_magnetic);


        activity = Activity_MagneticPermiability.this;
        Intent it = getIntent();
        String i = it.getStringExtra("id");
        database = new DBmagnetic(this);
        bean = database.selectByID(Integer.parseInt(i));
        formulaView.setText(bean.getmagneticformula());
        firstInput = findViewById(R.id.ed_permi1);
        secondInput = findViewById(R.id.ed_permi);
        firstCard =findViewById(R.id.card_viewmp);
        secondCard =findViewById(R.id.card_viewmp1);
        resultText =findViewById(R.id.tv_permiability_calculate);
        calculateButton = findViewById(R.id.btn_calculate_permiability);

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press hides the result first, so only a valid one shows it.
                firstCard.setVisibility(View.GONE);
                secondCard.setVisibility(View.GONE);
                // A flag becomes 1 only when its input is non-empty, is not a lone ".", and parses
                // above 0.0.
                int flag1=0,flag2=0;

                // secondInput is checked before firstInput, and each failure requests focus, so
                // when both fail, focus and the keyboard end on firstInput.
                if (secondInput.getText().length() > 0)
                {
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

                // Evaluated regardless of the flags, and a parse exception is swallowed, leaving
                // resultText with its old text. Dividing by 0.0 in double arithmetic yields
                // Infinity or NaN rather than throwing, so a text is still written, while the
                // cards stay hidden because the > 0 check failed. Example: firstInput 2 and
                // secondInput 4 give 2/4 = 0.5, shown as "0.5 H/m".
                try {


                    double fieldIntensity = Double.parseDouble(secondInput.getText().toString());
                    double fluxDensity = Double.parseDouble(firstInput.getText().toString());
                    double permeability= fluxDensity/fieldIntensity;

                    resultText.setText(permeability+" H/m");
                }
                catch (Exception e)
                {

                }
                // The cards become visible only when both inputs pass.
                if (flag2==1&&flag1==1)
                {
                    firstCard.setVisibility(View.VISIBLE);
                    secondCard.setVisibility(View.VISIBLE);
                }

            }
        });


    }

    /**
     * Home closes the activity and returns true; anything else is left to the superclass.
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
