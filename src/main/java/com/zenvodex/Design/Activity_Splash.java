package com.zenvodex.Design;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import com.zenvodex.R;

/**
 * Startup screen, shown full screen in portrait, that opens the dashboard after three seconds.
 */
public class Activity_Splash extends Activity {
    private Thread thread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Sleeps 3000 ms on a separate thread so the main thread keeps drawing.
                    Thread.sleep(3000);
                    Intent mainIntent = new Intent(Activity_Splash.this, Activity_Dashboard.class);
                    Activity_Splash.this.startActivity(mainIntent);
                    // Finishing means back from the dashboard does not return here.
                    Activity_Splash.this.finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    // Leaving the splash, by back or home, ends the wait, so the dashboard does not open after
    // the user has gone; coming back starts the splash and its wait again.
    @Override
    protected void onStop() {
        super.onStop();
        thread.interrupt();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        recreate();
    }
}