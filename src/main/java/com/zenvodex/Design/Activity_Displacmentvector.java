/*
 * Shows a stored dielectric formula and divides one entered number by another, showing the
 * quotient labelled in coulombs per square metre. onCreate loads the formula record named by the
 * launching Intent's "id" extra and wires the calculate button. The button's handler validates
 * both fields and marks each failing one with an error and keyboard focus. Only when both values
 * are above zero does it compute and reveal the result cards. A touch outside a focused text field
 * hides the soft keyboard, and the action bar's up arrow closes the screen.
 */
package com.zenvodex.Design;

import android.annotation.SuppressLint;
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

import com.zenvodex.Bean.Bean_dielectric;
import com.zenvodex.DBhelper.DBdielectric;
import com.zenvodex.R;

import io.github.kexanie.library.MathView;

public class Activity_Displacmentvector extends AppCompatActivity {
    MathView formulaView;
    String text = "";
    DBdielectric dielectricDb;
    Activity activity;
    Bean_dielectric dielectricBean;
    /**
     * The two cards form one result area, so every step that hides or shows one does the same to
     * the other.
     */
    CardView cardView, cardView2;
    EditText distanceInput, chargeInput;
    Button calculateButton;
    TextView resultText;
    /**
     * Hides the soft keyboard when a touch lifts or moves outside the focused EditText. It then
     * always passes the event to the superclass, so normal touch handling still happens. Focused
     * views whose class is in the android.webkit package are left alone.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        if (v != null &&(ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE)
                && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // rawX minus the view's screen left gives the touch offset inside the view, and adding
            // getLeft() moves it into the parent coordinates that getLeft and getRight use.
            // Example: a view with left 20 and right 220 is drawn at screen x 50. A touch at raw x
            // 300 gives 270, which is past 220, so the keyboard hides. A touch at raw x 100 gives
            // 70, so it stays.
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY()+ v.getTop() - scrcoords[1];

            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                ((InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow((this.getWindow().getDecorView().getApplicationWindowToken()), 0);
        }
        return super.dispatchTouchEvent( ev );
    }
    /**
     * The Intent must carry an "id" extra holding a decimal integer string, because
     * Integer.parseInt throws on null or non-numeric text.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.displacementvector);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        formulaView=findViewById(R.id.formula_dielectric);
        ActionBar actionBar = getSupportActionBar();

        // getSupportActionBar returns null when the theme has no action bar, so the up arrow is
        // enabled only when there is one. onOptionsItemSelected handles its press.
        if (actionBar!=null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        formulaView =findViewById(R.id.formula_dielectric);
        activity=Activity_Displacmentvector.this;
        Intent intent = getIntent();
        String dielectricId = intent.getStringExtra("id");
        dielectricDb=new DBdielectric(activity);
        dielectricBean=dielectricDb.selectByID(Integer.parseInt(dielectricId));
        formulaView.setText(dielectricBean.getDielectricformula());
        // chargeInput is bound to ed_dis and distanceInput to ed_dis1, and the result divides the
        // first by the second.
        chargeInput=findViewById(R.id.ed_dis);
        distanceInput=findViewById(R.id.ed_dis1);
        cardView = findViewById(R.id.card_viewd);
        cardView2 = findViewById(R.id.card_viewd1);
        resultText = findViewById(R.id.tv_displace_calculate);
        calculateButton = findViewById(R.id.dis_btn_calculate);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press hides the result first, so only a valid one shows it.
                cardView.setVisibility(View.GONE);
                cardView2.setVisibility(View.GONE);
                // distanceFlag becomes 1 only when the distance field holds a value above zero, and
                // chargeFlag likewise for the charge field.
                int distanceFlag=0,chargeFlag=0;
                if (distanceInput.getText().length()>0)
                {
                    // A lone "." is rejected before parsing because Double.parseDouble throws on
                    // it. Any other text is parsed and must be strictly above zero, so zero and
                    // negative values fail.
                    if ((distanceInput.getText().toString().equalsIgnoreCase(".")))
                    {
                        distanceInput.setError("Invalid Input");
                    }
                    else
                    {
                        double value=Double.parseDouble(distanceInput.getText().toString());
                        if(value>0.0)
                        {
                            distanceFlag=1;
                        }
                        else
                        {
                            distanceInput.setError("Enter value greater than 0");
                        }
                    }
                }
                else
                {
                    distanceInput.setError("Enter Value");
                }
                // Both fields are checked on every press, so each bad field gets its own error.
                // When both fail, the charge field requests focus last and ends up holding it.
                if (distanceFlag==0)
                {
                    distanceInput.requestFocus();
                    distanceInput.setFocusableInTouchMode(true);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.showSoftInput(distanceInput, InputMethodManager.SHOW_IMPLICIT);
                }
                if (chargeInput.getText().length()>0)
                {
                    if ((chargeInput.getText().toString().equalsIgnoreCase(".")))
                    {
                        chargeInput.setError("Invalid Input");
                    }
                    else
                    {
                        double value=Double.parseDouble(chargeInput.getText().toString());
                        if(value>0.0)
                        {
                            chargeFlag=1;
                        }
                        else
                        {
                            chargeInput.setError("Enter value greater than 0");
                        }
                    }
                }
                else
                {
                    chargeInput.setError("Enter Value");
                }
                if (chargeFlag==0)
                {
                    chargeInput.requestFocus();
                    chargeInput.setFocusableInTouchMode(true);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.showSoftInput(chargeInput, InputMethodManager.SHOW_IMPLICIT);
                }
                // Both flags at 1 means distance is above zero, so the division below cannot
                // divide by zero.
                if (chargeFlag==1 && distanceFlag==1)
                {
                    cardView.setVisibility(View.VISIBLE);
                    cardView2.setVisibility(View.VISIBLE);
                    double charge=Double.parseDouble(chargeInput.getText().toString());
                    double distance=Double.parseDouble(distanceInput.getText().toString());
                    // Example: charge 10 and distance 4 give 2.5, shown as "2.5  C/meter square".
                    // The double uses Java's default text form, so very small or very large
                    // results appear in E notation.
                    double d= charge / distance;
                    resultText.setText(d+ "  C/meter square");
                }
            }
        });
    }
    /**
     * The up arrow (android.R.id.home) closes this screen, and any other item is left to the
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
