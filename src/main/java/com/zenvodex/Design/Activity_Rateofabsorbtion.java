/*
 * Shows a formula looked up by the Intent's "id" extra in the formula database, and computes the
 * product of three numeric inputs. onCreate binds the views, renders the formula and installs a
 * click listener. Each click checks every field, writes the product into the result text, and
 * shows the two result cards only when all three fields hold numbers above zero.
 * dispatchTouchEvent closes the soft keyboard on touches outside the focused field, and the up
 * arrow closes the screen.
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

import com.zenvodex.Bean.Bean_formula;
import com.zenvodex.DBhelper.DBformula;
import com.zenvodex.R;

import io.github.kexanie.library.MathView;

public class Activity_Rateofabsorbtion extends AppCompatActivity {
    MathView formulaView;
    DBformula dbHelper;
    Bean_formula formulaBean;
    Activity activity;


    EditText inputOne, inputTwo,inputThree;
    Button calculateButton;
    CardView resultCardOne, resultCardTwo;
    TextView resultText;
    String emptyText = "";

    /**
     * Converts the touch's raw screen position into the focused view's parent coordinates so it
     * can be compared with the view's left, right, top and bottom. For example, left 0, right 200,
     * on-screen x 0 and raw x 250 give 250 + 0 - 0 = 250, which is beyond 200, so the keyboard
     * hides. Only ACTION_UP and ACTION_MOVE are tested, and WebKit views are left alone. The event
     * is always passed to super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //Hide the keyboard when a touch lands outside the focused EditText
        View v = getCurrentFocus();
        if (v != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) &&
                v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int[] scrcoords = new int[2];
            v.getLocationOnScreen(scrcoords);
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0); //Hide keyboard
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rateofabsorbtion);

        // The up arrow enabled here is handled in onOptionsItemSelected.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        formulaView = findViewById(R.id.formula_laser);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        resultText = findViewById(R.id.tv_rate_calculate);
        activity = this;

        dbHelper = new DBformula(this);
        // Requires a numeric "id" string extra; when it is absent or non-numeric, Integer.parseInt
        // throws and onCreate does not complete.
        String formulaId = getIntent().getStringExtra("id");
        formulaBean = dbHelper.selectByID(Integer.parseInt(formulaId));

        formulaView.setText(formulaBean.getFormula());

        // Field names do not follow the layout ids: ed_rate is inputThree, ed_rate1 is inputOne
        // and ed_rate2 is inputTwo. The calculation multiplies all three, so this mapping only
        // decides which field gets which error and which one ends up focused.
        inputThree = findViewById(R.id.ed_rate);
        inputOne = findViewById(R.id.ed_rate1);
        inputTwo = findViewById(R.id.ed_rate2);
        resultCardOne = findViewById(R.id.card_viewra);
        resultCardTwo = findViewById(R.id.card_viewra1);

        calculateButton = findViewById(R.id.rate_btn_calculate);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press hides the result first, so only a valid one shows it.
                resultCardOne.setVisibility(View.GONE);
                resultCardTwo.setVisibility(View.GONE);
                boolean isOneValid = false;
                boolean isTwoValid = false;
                boolean isThreeValid = false;


                // Checks run in the order inputOne, inputTwo, inputThree. Each field gets "Enter
                // Value" when empty, "Invalid Input" for a lone "." that Double.parseDouble would
                // reject, and "Enter value greater than 0" for zero or a negative number.
                if (inputOne.getText().length() > 0) {
                    if (!inputOne.getText().toString().equalsIgnoreCase(".")) {
                        if (Double.parseDouble(inputOne.getText().toString()) > 0) {
                            isOneValid = true;
                        } else {
                            inputOne.setError("Enter value greater than 0");
                        }
                    } else {
                        inputOne.setError("Invalid Input");
                    }
                } else {
                    inputOne.setError("Enter Value");
                }
                // Failing fields each request focus and the keyboard in turn, so the last failing
                // field in check order keeps focus.
                if (!isOneValid) {
                    inputOne.requestFocus();
                    inputOne.setFocusableInTouchMode(true);

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(inputOne, InputMethodManager.SHOW_IMPLICIT);
                }

                if (inputTwo.getText().length() > 0) {
                    if (!inputTwo.getText().toString().equalsIgnoreCase(".")) {
                        if (Double.parseDouble(inputTwo.getText().toString()) > 0) {
                            isTwoValid = true;
                        } else {
                            inputTwo.setError("Enter value greater than 0");
                        }
                    } else {
                        inputTwo.setError("Invalid Input");
                    }
                } else {
                    inputTwo.setError("Enter Value");
                }
                if (!isTwoValid) {
                    inputTwo.requestFocus();
                    inputTwo.setFocusableInTouchMode(true);

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(inputTwo, InputMethodManager.SHOW_IMPLICIT);
                }


                if (inputThree.getText().length() > 0) {
                    if (!inputThree.getText().toString().equalsIgnoreCase(".")) {
                        if (Double.parseDouble(inputThree.getText().toString()) > 0) {
                            isThreeValid = true;
                        } else {
                            inputThree.setError("Enter value greater than 0");
                        }
                    } else {
                        inputThree.setError("Invalid Input");
                    }
                } else {
                    inputThree.setError("Enter Value");
                }
                // inputThree is checked last, so it takes focus whenever it fails, even if earlier
                // fields failed too.
                if (!isThreeValid) {
                    inputThree.requestFocus();
                    inputThree.setFocusableInTouchMode(true);

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(inputThree, InputMethodManager.SHOW_IMPLICIT);
                }

                // Computed whatever the checks decided. For example, inputThree 2, inputOne 3 and
                // inputTwo 4 give 2 × 3 × 4 = 24.0, shown as "24.0". Very large inputs can
                // overflow to Infinity without throwing. An unparseable field throws, the catch
                // leaves resultText as it was, and that field has already failed its check, so the
                // cards stay hidden.
                try {
                    double rateOfAbsorbtion = (Double.parseDouble(inputThree.getText().toString()) * Double.parseDouble(inputOne.getText().toString()) * Double.parseDouble(inputTwo.getText().toString()));

                    resultText.setText(rateOfAbsorbtion + "");

                } catch (Exception e) {

                }
                // Cards are shown only when all three fields passed.
                if (isThreeValid == true && isOneValid == true && isTwoValid == true) {
                    resultCardOne.setVisibility(View.VISIBLE);
                    resultCardTwo.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
