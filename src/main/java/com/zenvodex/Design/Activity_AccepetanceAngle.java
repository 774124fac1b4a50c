/*
 * Loads one fiber-optic formula, picked by the numeric "id" string in the launching intent, and
 * renders its text in a MathView. It also computes the arcsine of one entered value. onCreate
 * wires the views and the button listener. The listener validates the input, shows both result
 * cards with the arcsine in radians, and adds a toast when the value exceeds 1. dispatchTouchEvent
 * sees every touch before the views do and hides the soft keyboard when the touch falls outside
 * the focused text field.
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
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.zenvodex.Bean.Bean_fiberoptic;
import com.zenvodex.DBhelper.DBfiberoptic;
import com.zenvodex.R;

import io.github.kexanie.library.MathView;

public class Activity_AccepetanceAngle extends AppCompatActivity {
    MathView formulaView;
    DBfiberoptic dbFiberoptic;
    Bean_fiberoptic fiberopticBean;
    Activity activity;
    CardView cardViewA,cardViewA1;
    Button calculateButton;
    EditText angleInput;
    TextView resultText;
    String text="";
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        // Hide the keyboard when touching outside the focused EditText
        if ( v != null &&
                (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) &&
                v instanceof EditText &&
                !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Maps the raw screen touch into v's parent coordinates as raw x plus v's left minus
            // v's on-screen x, so it can be compared with getLeft and getRight. Example: v at
            // screen x 100 with left 20 and a touch at raw x 90 gives 10, which is below 20, so
            // the keyboard is hidden.
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent( ev );
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acceptenceangle);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActionBar actionBar=getSupportActionBar();
        if(actionBar!=null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        formulaView=findViewById(R.id.formula_one);
        activity=this;
        // The launcher must supply the formula's row id as a numeric string under "id". It is
        // parsed to select the row whose formula text the MathView shows.
        final String formulaID=getIntent().getStringExtra("id");
        dbFiberoptic=new DBfiberoptic(Activity_AccepetanceAngle.this);
        fiberopticBean=dbFiberoptic.selectByID(Integer.parseInt(formulaID));
        formulaView.setText(fiberopticBean.getFiberopticformula());
        cardViewA=findViewById(R.id.card_view_a);
        cardViewA1=findViewById(R.id.card_viewa1);
        angleInput=findViewById(R.id.ed_facc1);
        resultText=findViewById(R.id.tv_facceptence_calculate);
        calculateButton=findViewById(R.id.btn_calculate_facceptance);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each press hides the result first, so only a valid one shows it.
                cardViewA.setVisibility(View.GONE);
                cardViewA1.setVisibility(View.GONE);
                if(angleInput.getText().toString().isEmpty())
                {
                    angleInput.setError("Enter Value");
                    // Empty input stops here, without refocusing or showing the keyboard.
                    return;

                }else if(angleInput.getText().toString().equalsIgnoreCase("."))
                {
                    // A lone dot is not a number, so it is rejected before parseDouble is reached.
                    // It then falls through to the refocus steps below.
                    angleInput.setError("Invalid Input");
                    angleInput.setFocusableInTouchMode(true);

                }else if(angleInput.getText().length() > 0) {
                    if (Double.parseDouble(angleInput.getText().toString()) > 0) {
                        cardViewA.setVisibility(View.VISIBLE);
                        cardViewA1.setVisibility(View.VISIBLE);
                        double a = Double.parseDouble(angleInput.getText().toString());
                        // Math.asin returns radians, and for input above 1 it returns NaN, which
                        // is still written out before the toast appears. Example: 0.5 gives about
                        // 0.5236.
                        double b = Math.asin(a);
                        resultText.setText("" + b);
                        if (a > 1) {
                            Toast.makeText(getApplication(), "Not allow this number", Toast.LENGTH_LONG).show();
                        } else {
                            // A value in (0, 1] ends here. Only the dot, non-positive and above-1
                            // cases reach the refocus below.
                            return;
                        }
                    } else {
                        angleInput.setError("Enter value greater than 0");
                        angleInput.requestFocus();
                    }
                }
                // Puts the cursor back in the field and asks for the soft keyboard so the entry
                // can be corrected.
                angleInput.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(angleInput, InputMethodManager.SHOW_IMPLICIT);

            }
        });


    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow enabled in onCreate closes this screen, and other items get the default
        // handling.
        switch(item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
