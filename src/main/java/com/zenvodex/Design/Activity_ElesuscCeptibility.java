/*
 * Shows a stored dielectric formula and multiplies two entered numbers by 8.854 times 10^-12,
 * showing the bare product with no unit. onCreate loads the formula record named by the Intent's
 * "id" extra and wires the calculate button. The button's handler validates both fields, marking
 * each failing one with an error, focus and the keyboard. It computes and reveals the result cards
 * only when both values are above zero. A touch outside a focused text field hides the keyboard,
 * and the up arrow closes the screen.
 */
package com.zenvodex.Design;

import android.annotation.SuppressLint;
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

import com.zenvodex.Bean.Bean_dielectric;
import com.zenvodex.DBhelper.DBdielectric;
import com.zenvodex.R;

import io.github.kexanie.library.MathView;

public class Activity_ElesuscCeptibility extends AppCompatActivity {
    MathView formulaView;
    String text = "";
    DBdielectric dielectricDb;
    Bean_dielectric dielectricBean;
    TextView resultText;
    /**
     * The two cards form one result area, so every step that hides or shows one does the same to
     * the other.
     */
    CardView cardView, cardView2;
    EditText firstInput, secondInput;
    Button calculateButton;
    /**
     * Hides the soft keyboard when a touch lifts or moves outside the focused EditText, and always
     * passes the event on afterwards. Views from android.webkit are skipped.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        if (v != null &&(ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE)
                && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Adding getLeft() to the in-view offset (rawX minus the screen left) puts the touch
            // in parent coordinates, which is the space that getLeft, getRight, getTop and
            // getBottom use.
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY()+ v.getTop() - scrcoords[1];

            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                ((InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow((this.getWindow().getDecorView().getApplicationWindowToken()), 0);
        }
        return super.dispatchTouchEvent( ev );
    }
    /**
     * The Intent must carry an "id" extra holding a decimal integer string, or Integer.parseInt
     * throws.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.elesusceptibility);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar!=null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        formulaView=findViewById(R.id.formula_dielectric);
        Intent intent = getIntent();
        String dielectricId = intent.getStringExtra("id");
        dielectricDb=new DBdielectric(Activity_ElesuscCeptibility.this);
        dielectricBean=dielectricDb.selectByID(Integer.parseInt(dielectricId));
        formulaView.setText(dielectricBean.getDielectricformula());
        firstInput=findViewById(R.id.ed_elesus);
        secondInput=findViewById(R.id.ed_elesus1);
        cardView = findViewById(R.id.card_viewes);
        cardView2 = findViewById(R.id.card_viewes1);
        resultText = findViewById(R.id.tv_suceptibility_calculate);
        calculateButton = findViewById(R.id.sus_btn_calculate);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press hides the result first, so only a valid one shows it.
                cardView.setVisibility(View.GONE);
                cardView2.setVisibility(View.GONE);
                // flag2 tracks secondInput and flag1 tracks firstInput. Each becomes 1 only for a
                // value above zero.
                int flag2=0,flag1=0;
                // secondInput is checked before firstInput, so when both fail, firstInput requests
                // focus last and keeps it.
                if (secondInput.getText().length()>0)
                {
                    // A lone "." is rejected first because Double.parseDouble throws on it. Other
                    // text must parse to a value strictly above zero.
                    if ((secondInput.getText().toString().equalsIgnoreCase(".")))
                    {
                        secondInput.setError("Invalid Input");
                    }
                    else
                    {
                        double value=Double.parseDouble(secondInput.getText().toString());
                        if(value>0.0)
                        {
                            flag2=1;
                        }
                        else
                        {
                            secondInput.setError("Enter value greater than 0");
                        }
                    }
                }
                else
                {
                    secondInput.setError("Enter Value");
                }
                if (flag2==0)
                {
                    secondInput.requestFocus();
                    secondInput.setFocusableInTouchMode(true);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.showSoftInput(secondInput, InputMethodManager.SHOW_IMPLICIT);
                }
                if (firstInput.getText().length()>0)
                {
                    if ((firstInput.getText().toString().equalsIgnoreCase(".")))
                    {
                        firstInput.setError("Invalid Input");
                    }
                    else
                    {
                        double value=Double.parseDouble(firstInput.getText().toString());
                        if(value>0.0)
                        {
                            flag1=1;
                        }
                        else
                        {
                            firstInput.setError("Enter value greater than 0");
                        }
                    }
                }
                else
                {
                    firstInput.setError("Enter Value");
                }
                if (flag1==0)
                {
                    firstInput.requestFocus();
                    firstInput.setFocusableInTouchMode(true);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.showSoftInput(firstInput, InputMethodManager.SHOW_IMPLICIT);
                }
                // Both factors are above zero here, so the product shown is always positive.
                if (flag1==1 && flag2==1)
                {
                    cardView.setVisibility(View.VISIBLE);
                    cardView2.setVisibility(View.VISIBLE);
                    // Math.pow(10, -12) gives 1.0E-12, and multiplied by 8.854 it gives the
                    // constant factor 8.854E-12.
                    double powerOfTen = Math.pow(10, -12);
                    double vacuumPermittivity=8.854;
                    double susceptibility=Double.parseDouble(firstInput.getText().toString());
                    double fieldStrength=Double.parseDouble(secondInput.getText().toString());
                    // Example: firstInput 2 and secondInput 5 give about 8.854E-11. The value is
                    // shown in Java's default E notation with no unit, and double rounding can add
                    // trailing digits.
                    double d= powerOfTen * vacuumPermittivity * susceptibility * fieldStrength;
                    resultText.setText(d + "");
                }
            }
        });
    }
    /**
     * The up arrow (android.R.id.home) closes the screen, and other items go to the superclass.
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
