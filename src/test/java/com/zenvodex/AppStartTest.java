/*
 * Two Robolectric tests on the splash's timed hand-off. The first resolves the launcher intent and
 * polls real time until the splash has queued its next activity and is finishing. It then checks
 * that at least three seconds passed, follows to the dashboard and compares its visible texts. The
 * second stops the splash before the delay ends and expects the full delay again after a restart.
 */
package com.zenvodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvodex.Design.Activity_Dashboard;
import com.zenvodex.Design.Activity_Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the app as Android does, from the manifest's launcher activity, lets the splash pass and
 * prints the entries that the dashboard then shows. The README's start command runs this.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherSplashOpensDashboardAfterThreeSeconds() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher must be the splash; the dashboard is only reached through it.
        assertEquals(Activity_Splash.class.getName(), launch.getComponent().getClassName());

        long started = System.currentTimeMillis();
        Activity splash = Screens.start(launch);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Polls in 50 ms steps, capped at 10 s, so a splash that never moves on fails the asserts
        // below instead of hanging.
        while ((shadowOf(splash).peekNextStartedActivity() == null || !splash.isFinishing())
                && System.currentTimeMillis() - started < 10000) {
            Thread.sleep(50);
        }
        // Arriving before 3000 ms would mean the splash skipped its wait.
        assertTrue(System.currentTimeMillis() - started >= 3000);
        assertTrue(splash.isFinishing());

        Activity dashboard = Screens.follow(splash);
        assertEquals(Activity_Dashboard.class, dashboard.getClass());
        List<String> entries = new ArrayList<>();
        collectTexts(dashboard.findViewById(android.R.id.content), entries);
        System.out.println("Dashboard entries:");
        for (String entry : entries) {
            System.out.println("  " + entry);
        }
        // The order comes from the depth-first walk in collectTexts, so it follows the layout
        // order of the visible texts.
        assertEquals(Arrays.asList("Laser", "Fibre optics", "Dielectrics", "Magnetic materials",
                "Superconductivity", "Feedback"), entries);
    }

    @Test
    public void leavingTheSplashStopsItsWaitAndComingBackStartsItAgain() throws Exception {
        ActivityController<Activity_Splash> splash = Robolectric.buildActivity(Activity_Splash.class).setup();
        splash.pause().stop();
        // 3.5 s is past the 3 s delay, so any start recorded here would mean the wait outlived the
        // stop.
        Thread.sleep(3500);
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());

        long back = System.currentTimeMillis();
        splash.restart();
        // Runs the work posted during the restart before the wall-clock wait below begins.
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(splash.get()).peekNextStartedActivity() == null
                && System.currentTimeMillis() - back < 10000) {
            Thread.sleep(50);
        }
        // Needing at least 3000 ms after the restart shows the delay starts over rather than
        // resuming where it was stopped.
        assertTrue(System.currentTimeMillis() - back >= 3000);
        assertEquals(Activity_Dashboard.class.getName(),
                shadowOf(splash.get()).peekNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Hidden TextViews are skipped, and a TextView's own children are never searched; any other
     * ViewGroup is walked child by child.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
