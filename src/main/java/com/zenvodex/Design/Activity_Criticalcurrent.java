/*
 * Loads one formula from DBsup, picked by the numeric "id" string in the launching intent, and
 * renders it in a MathView. It then divides one entered positive value by another. On each press,
 * the button listener validates both fields independently. Each invalid field gets its own error
 * and a request for focus and the keyboard. The quotient of fcirInput over cir1Input appears in
 * the result cards only when both fields pass. dispatchTouchEvent hides the soft keyboard when a
 * touch ends or moves outside the focused text field.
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

import com.zenvodex.Bean.Bean_sup;
import com.zenvodex.DBhelper.DBsup;
import com.zenvodex.R;

import io.github.kexanie.library.MathView;

public class Activity_Criticalcurrent extends AppCompatActivity {
    MathView formulaView;
    DBsup dbSup;
    Bean_sup supBean;
    Activity activity;
    EditText fcirInput,cir1Input;
    CardView cardViewC,cardViewC1;
    Button calculateButton;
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
            // Turns the raw screen touch into v's parent coordinates (raw x plus left minus
            // on-screen x) so it can be compared with v's edges.
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
        // The touch is always handed on to normal dispatch.
        return super.dispatchTouchEvent( ev );
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.criticalcurrent);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        formulaView=findViewById(R.id.formula_super);
        ActionBar actionBar=getSupportActionBar();
        if(actionBar!=null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // This new bean is replaced by the database lookup a few lines below.
        supBean=new Bean_sup();
        activity=this;
        // The launcher must pass the row id as a numeric string under "id". It is parsed to select
        // the formula to render.
        String formulaID=getIntent().getStringExtra("id");
        dbSup=new DBsup(Activity_Criticalcurrent.this);
        supBean=dbSup.selectByID(Integer.parseInt(formulaID));
        formulaView.setText(supBean.getFomula());
        fcirInput=findViewById(R.id.ed_fcir);
        cir1Input=findViewById(R.id.ed_cir1);


        cardViewC=findViewById(R.id.card_viewcc);
        cardViewC1=findViewById(R.id.card_viewcc1);
        resultText=findViewById(R.id.tv_fcirtical_calculate);
        calculateButton=findViewById(R.id.btn_calculate_fcir);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each press hides the result first, so only a valid one shows it.
                cardViewC.setVisibility(View.GONE);
                cardViewC1.setVisibility(View.GONE);
                // Both flags start false on every press. Each becomes true only for text that is
                // non-empty, not a lone dot, and parses to a value above 0.
                boolean cir1boolean=false,fcirboolean=false;
                if (cir1Input.getText().length() > 0)
                {
                    // A lone dot is ruled out before parseDouble, which would throw on it.
                    if (!cir1Input.getText().toString().equalsIgnoreCase(".")) {
                        if(Double.parseDouble(cir1Input.getText().toString())>0)
                            cir1boolean=true;
                        else
                            cir1Input.setError("Enter value greater than 0");

                    } else
                        cir1Input.setError("Invalid Input");
                } else
                    cir1Input.setError("Enter Value");
                // cir1Input is checked and refocused first. When both fields fail, the later
                // fcirInput request leaves the focus on fcirInput.
                if(cir1boolean==false)
                {
                    cir1Input.requestFocus();
                    cir1Input.setFocusableInTouchMode(true);
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(cir1Input, InputMethodManager.SHOW_IMPLICIT);
                }
                if (fcirInput.getText().length() > 0) {
                    if (!fcirInput.getText().toString().equalsIgnoreCase(".")) {
                        if(Double.parseDouble(fcirInput.getText().toString())>0)
                            fcirboolean=true;
                        else
                            fcirInput.setError("Enter value greater than 0");
                    } else
                        fcirInput.setError("Invalid Input");
                } else
                    fcirInput.setError("Enter Value");
                if(fcirboolean==false) {
                    fcirInput.requestFocus();
                    fcirInput.setFocusableInTouchMode(true);
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(fcirInput, InputMethodManager.SHOW_IMPLICIT);
                }
                // Example: fcir 10 and cir1 4 give 2.5. Because cir1 must exceed 0 to get here,
                // the divisor is never zero.
                if(fcirboolean==true && cir1boolean==true) {
                    cardViewC.setVisibility(View.VISIBLE);
                    cardViewC1.setVisibility(View.VISIBLE);
                    double a = Double.parseDouble(fcirInput.getText().toString());
                    double b = Double.parseDouble(cir1Input.getText().toString());
                    double c = (a / b);
                    resultText.setText("" + c);
                }

            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this screen, and other items fall to the default handler.
        switch(item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }
}
