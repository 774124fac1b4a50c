/*
 * Shows a stored dielectric formula and computes first divided by second, times third, from three
 * entered numbers, labelled N/C. onCreate loads the formula record named by the Intent's "id"
 * extra and wires the calculate button. The button's handler validates the three fields and then
 * attempts the calculation. It reveals the result cards only when every field holds a value above
 * zero. A touch outside a focused text field hides the soft keyboard, and the up arrow closes the
 * screen.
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

public class Activity_ElectricFieldStrength extends AppCompatActivity {
    MathView formulaView;
    DBdielectric dielectricDb;
    Bean_dielectric dielectricBean;
    String text = "";
    TextView resultText;
    EditText firstInput, secondInput, thirdInput;
    /**
     * The two cards form one result area, so every step that hides or shows one does the same to
     * the other.
     */
    CardView cardView, cardView2;
    Button calculateButton;
    /**
     * Hides the soft keyboard when a touch lifts or moves outside the focused EditText, then
     * always hands the event to the superclass. Focused views from the android.webkit package are
     * skipped.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        if (v != null &&(ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE)
                && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            // Converts the raw touch into the parent's coordinates, the same way as x. Example: a
            // view with top 100 and bottom 180 is drawn at screen y 300. A raw y of 250 gives 50,
            // which is above the top, so the keyboard hides.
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
        setContentView(R.layout.electricfieldstrength);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActionBar actionBar = getSupportActionBar();

        // getSupportActionBar is null without an action bar, so the up arrow is enabled only when
        // one exists.
        if (actionBar!=null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        formulaView = findViewById(R.id.formula_dielectric);
        Intent intent = getIntent();
        String dielectricId = intent.getStringExtra("id");
        dielectricDb = new DBdielectric(Activity_ElectricFieldStrength.this);
        dielectricBean = dielectricDb.selectByID(Integer.parseInt(dielectricId));
        formulaView.setText(dielectricBean.getDielectricformula());
        resultText = findViewById(R.id.tv_ele_calculate);
        firstInput = findViewById(R.id.ed_ele);
        secondInput = findViewById(R.id.ed_ele1);
        thirdInput = findViewById(R.id.ed_ele2);
        cardView = findViewById(R.id.card_viewelectricf);
        cardView2 = findViewById(R.id.card_viewelectricf1);
        calculateButton = findViewById(R.id.ele_btn_calculate);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press hides the result first, so only a valid one shows it.
                cardView.setVisibility(View.GONE);
                cardView2.setVisibility(View.GONE);
                // flag1, flag2 and flag3 track firstInput, secondInput and thirdInput
                // respectively. Each becomes 1 only for a value above zero.
                int flag3=0,flag2=0,flag1=0;
                // Fields are checked from third to first. Each failing field requests focus in
                // turn, so when several fail, the first field ends up focused.
                if (thirdInput.getText().length()>0)
                {
                    // A lone "." is rejected before parsing because Double.parseDouble throws on
                    // it. Other text must parse to a value strictly above zero.
                    if ((thirdInput.getText().toString().equalsIgnoreCase(".")))
                    {
                        thirdInput.setError("Invalid Input");
                    }
                    else
                    {
                        double value=Double.parseDouble(thirdInput.getText().toString());
                        if(value>0.0)
                        {
                            flag3=1;
                        }
                        else
                        {
                            thirdInput.setError("Enter value greater than 0");
                        }
                    }
                }
                else
                {
                    thirdInput.setError("Enter Value");
                }
                if (flag3==0)
                {
                    thirdInput.requestFocus();
                    thirdInput.setFocusableInTouchMode(true);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.showSoftInput(thirdInput, InputMethodManager.SHOW_IMPLICIT);
                }
                if (secondInput.getText().length()>0)
                {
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
                // The calculation runs before the flag check, and any parse failure is swallowed.
                // An empty field or a lone "." therefore leaves resultText with its previous text.
                // Values that parsed but failed the above-zero check still rewrite the text, yet
                // the cards stay hidden.
                try
                {
                    double firstvalue=Double.parseDouble(firstInput.getText().toString());
                    double secondvalue=Double.parseDouble(secondInput.getText().toString());
                    double thirdvalue=Double.parseDouble(thirdInput.getText().toString());
                    // Evaluated left to right as (first / second) times third. For example, 6, 3
                    // and 2 give 4.0, shown as "4.0  N/C". A second value of 0 yields Infinity
                    // rather than an exception, because this is double division.
                    double d= firstvalue / secondvalue * thirdvalue;
                    resultText.setText(d+"  N/C");
                }
                catch (Exception ignored)
                {

                }
                // Only this check decides visibility, so the result shows solely when all three
                // fields held values above zero.
                if (flag1==1 && flag2==1 && flag3==1)
                {
                    cardView.setVisibility(View.VISIBLE);
                    cardView2.setVisibility(View.VISIBLE);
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
