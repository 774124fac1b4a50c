/*
 * Loads one magnetic formula, picked by the numeric "id" string in the launching intent, and
 * renders it in a MathView. It turns one entered mass into e h / (4 pi m), the Bohr magneton
 * expression, in joule per tesla. onCreate binds the views and attaches the button listener. On
 * each press the listener validates the text. It then either shows both result cards with the
 * value, or marks the field with an error, refocuses it and requests the soft keyboard.
 * dispatchTouchEvent hides the keyboard when a touch ends or moves outside the focused text field.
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

import com.zenvodex.Bean.Bean_magneticformula;
import com.zenvodex.DBhelper.DBmagnetic;
import com.zenvodex.R;

import io.github.kexanie.library.MathView;

public class Activity_Bohrmagneton extends AppCompatActivity {
    MathView formulaView;
    DBmagnetic dbMagnetic;
    Bean_magneticformula magneticBean;
    Activity activity;
    CardView cardViewB,cardViewB1;
    Button calculateButton;
    EditText bohrInput;
    TextView resultText;
    String text="";
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        // Only when an EditText has focus
        if ( v != null &&
                (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) &&
                v instanceof EditText &&
                !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Converts the raw screen touch into v's parent coordinates (raw x plus left minus
            // on-screen x) so it can be compared with v's bounds.
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY() + v.getTop() - scrcoords[1];
            // If we touch outside EditText, just hide the keyboard
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
        // The event always continues to normal dispatch after the keyboard check.
        return super.dispatchTouchEvent( ev );
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bohrmagneton);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActionBar actionBar=getSupportActionBar();
        if(actionBar!=null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        formulaView=findViewById(R.id.formula_magnetic);
        activity=this;
        // The launcher must pass the formula's row id as a numeric string under "id". It is parsed
        // to fetch the row whose formula text is rendered.
        final String formulaID=getIntent().getStringExtra("id");
        dbMagnetic=new DBmagnetic(Activity_Bohrmagneton.this);
        magneticBean=dbMagnetic.selectByID(Integer.parseInt(formulaID));
        formulaView.setText(magneticBean.getmagneticformula());
        bohrInput=findViewById(R.id.ed_bohr);
        cardViewB=findViewById(R.id.card_viewb);
        cardViewB1=findViewById(R.id.card_viewb1);
        calculateButton=findViewById(R.id.btn_calculate_bohr);
        resultText=findViewById(R.id.tv_bohrmagnetic_calculate);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each press hides the result first, so only a valid one shows it.
                cardViewB.setVisibility(View.GONE);
                cardViewB1.setVisibility(View.GONE);
                // The lone-dot case is tested first because parseDouble throws on it. Empty text
                // skips this test and reaches the final else.
                if(bohrInput.getText().toString().equalsIgnoreCase("."))
                {
                    bohrInput.setError("Invalid Input");
                    bohrInput.setFocusableInTouchMode(true);
                    bohrInput.requestFocus();
                    InputMethodManager inputMethodManager = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(bohrInput, InputMethodManager.SHOW_IMPLICIT);
                }
                else if(bohrInput.getText().length()>0)
                {
                    // Only values strictly above 0 reveal the result cards.
                    if(Double.parseDouble(bohrInput.getText().toString())>0)
                    {
                        cardViewB.setVisibility(View.VISIBLE);
                        cardViewB1.setVisibility(View.VISIBLE);
                        // e h / (4 pi m) with the entered mass m, so doubling it halves the output.
                        double a= Math.pow(10,-19)*1.6*(Math.pow(10,-34)*6.626)/(4*3.14*Double.parseDouble(bohrInput.getText().toString()));
                        // Example: a mass of 9.1e-31 gives 1.6e-19 times 6.626e-34 over 12.56
                        // times 9.1e-31, about 9.28e-24 Joule/tesla. Pi is taken as 3.14 here.
                        resultText.setText(a+" Joule/tesla");
                    }
                    else {
                        // Zero or negative mass lands here. The field is made focusable in touch
                        // mode so it can take focus before the keyboard is requested.
                        bohrInput.setError("Enter value greater than 0");
                        bohrInput.requestFocus();
                        bohrInput.setFocusableInTouchMode(true);
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.showSoftInput(bohrInput, InputMethodManager.SHOW_IMPLICIT);
                    }
                }else
                {
                    // Empty text reaches this branch, because a length of zero fails the check
                    // above.
                    bohrInput.setError("Enter value");
                    bohrInput.requestFocus();
                    bohrInput.setFocusableInTouchMode(true);
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(bohrInput, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow closes this screen, and any other item goes to the default handler.
        switch(item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
