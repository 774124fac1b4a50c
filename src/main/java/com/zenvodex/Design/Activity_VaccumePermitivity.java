/*
 * Calculator screen for D / E. onCreate reads the string "id" extra, loads that row through
 * DBdielectric, renders its formula in a MathView and then binds the calculate button. Each press
 * validates the field-strength input and then the displacement input, each into a 0/1 flag, and
 * sets an error message on any input that fails. Only when both flags are 1 does it show the two
 * result cards with the quotient and the unit F/m. Nothing carries over between presses except the
 * text in the inputs.
 */
package com.zenvodex.Design;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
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

/**
 * Shows a formula loaded by id from DBdielectric, and divides the entered displacement D by the
 * entered field strength E.
 */
public class Activity_VaccumePermitivity extends AppCompatActivity {
    MathView formulaView;
    DBdielectric dielectricDb;
    Bean_dielectric dielectricBean;
    CardView cardView, cardView2;
    EditText displacementInput, fieldInput;
    Button calculateButton;
    TextView resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vaccumepermitivity);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar!=null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        formulaView = findViewById(R.id.formula_dielectric);
        Intent intent = getIntent();
        // The screen needs this extra as a decimal string; if it is absent or not a number,
        // Integer.parseInt throws and onCreate fails.
        String dielectricId = intent.getStringExtra("id");
        dielectricDb = new DBdielectric(this);
        dielectricBean = dielectricDb.selectByID(Integer.parseInt(dielectricId));
        // The stored text goes straight to the MathView, which renders it as math.
        formulaView.setText(dielectricBean.getDielectricformula());
        displacementInput = findViewById(R.id.ed_vac);
        fieldInput = findViewById(R.id.ed_vac1);
        cardView = findViewById(R.id.card_viewvp);
        cardView2 = findViewById(R.id.card_viewvp1);
        resultText = findViewById(R.id.tv_vaccume_calculate);
        calculateButton = findViewById(R.id.vac_btn_calculate);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press hides the result first, so only a valid one shows it.
                cardView.setVisibility(View.GONE);
                cardView2.setVisibility(View.GONE);
                // Reset on every press, so an input that was valid on an earlier press must pass
                // again.
                int fieldFlag=0,displacementFlag=0;
                if (fieldInput.getText().length()>0)
                {
                    // A lone dot is caught here because Double.parseDouble(".") throws
                    // NumberFormatException.
                    if ((fieldInput.getText().toString().equalsIgnoreCase(".")))
                    {
                        fieldInput.setError("Invalid Input");
                    }
                    else
                    {
                        double value=Double.parseDouble(fieldInput.getText().toString());
                        // Zero and negatives are refused, which also keeps the later division away
                        // from a zero divisor; for example, "0" gives "Enter value greater than
                        // 0".
                        if(value>0.0)
                        {
                            fieldFlag=1;
                        }
                        else
                        {
                            fieldInput.setError("Enter value greater than 0");
                        }
                    }
                }
                else
                {
                    fieldInput.setError("Enter Value");
                }
                // The field input is checked first and the displacement input second, so when both
                // fail the displacement input takes focus last and keeps it.
                if (fieldFlag==0)
                {
                    fieldInput.requestFocus();
                    fieldInput.setFocusableInTouchMode(true);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.showSoftInput(fieldInput, InputMethodManager.SHOW_IMPLICIT);
                }
                if (displacementInput.getText().length()>0)
                {
                    if ((displacementInput.getText().toString().equalsIgnoreCase(".")))
                    {
                        displacementInput.setError("Invalid Input");
                    }
                    else
                    {
                        double value=Double.parseDouble(displacementInput.getText().toString());
                        if(value>0.0)
                        {
                            displacementFlag=1;
                        }
                        else
                        {
                            displacementInput.setError("Enter value greater than 0");
                        }
                    }
                }
                else
                {
                    displacementInput.setError("Enter Value");
                }
                if (displacementFlag==0)
                {
                    displacementInput.requestFocus();
                    displacementInput.setFocusableInTouchMode(true);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.showSoftInput(displacementInput, InputMethodManager.SHOW_IMPLICIT);
                }
                // Both texts are parsed again here because the checked values live only inside
                // their validation blocks.
                if (displacementFlag==1 && fieldFlag==1)
                {
                    cardView.setVisibility(View.VISIBLE);
                    cardView2.setVisibility(View.VISIBLE);
                    double displacement=Double.parseDouble(displacementInput.getText().toString());
                    double field=Double.parseDouble(fieldInput.getText().toString());
                    // Worked example: displacement 6 and field 3 give 2.0; field is above 0 at
                    // this point, so this never divides by zero.
                    double d= displacement / field;
                    // The double concatenates as its decimal form, so the example shows "2.0
                    // F/m", with two spaces before the unit.
                    resultText.setText(d+ "  F/m");
                }
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate; finishing returns to the list screen that opened
            // this one.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
