/*
 * Entry menu after the splash: onCreate inflates the dashboard layout, locks the screen to
 * portrait, then wires six cards through one helper so that each tap starts the matching screen
 * with an explicit Intent. No state is kept beyond the listeners the cards hold.
 */
package com.zenvodex.Design;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvodex.R;

/**
 * The screen the splash opens: one card for each formula list and one for feedback, each opening
 * its screen.
 */
public class Activity_Dashboard extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        open(R.id.card_laser, Activity_Laser.class);
        open(R.id.card_fiberoptic, Activity_Fiberoptic.class);
        open(R.id.card_dielectric, Activity_Dielectric.class);
        open(R.id.card_magnetic, Activity_Magnetic.class);
        open(R.id.card_superconductivity, Activity_Superconductivity.class);
        open(R.id.card_feedback, Activity_Feedback.class);
    }

    /**
     * Needs setContentView to have run first, or findViewById would return null; screen is final
     * so the anonymous listener can capture it.
     */
    private void open(int cardId, final Class<?> screen) {
        findViewById(cardId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Activity_Dashboard.this, screen));
            }
        });
    }
}
