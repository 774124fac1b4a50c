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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Thread thread = new Thread(new Runnable() {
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
}
