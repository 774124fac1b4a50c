/*
 * Checks the app's navigation under Robolectric. Clicking each dashboard card must start its
 * screen, the feedback screen must show an empty dielectric list, and the home (Up) menu item must
 * finish every list screen and every calculator opened from a list row. CARDS, SCREENS and LISTS
 * are parallel arrays: index i pairs a card with the screen it opens and, for the first five, that
 * screen's ListView.
 */
package com.zenvodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.zenvodex.Design.Activity_Dashboard;
import com.zenvodex.Design.Activity_Dielectric;
import com.zenvodex.Design.Activity_Feedback;
import com.zenvodex.Design.Activity_Fiberoptic;
import com.zenvodex.Design.Activity_Laser;
import com.zenvodex.Design.Activity_Magnetic;
import com.zenvodex.Design.Activity_Superconductivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * CARDS and SCREENS must keep the same length and order. LISTS has one entry fewer because the
     * last screen, feedback, is not a list screen here.
     */
    private static final int[] CARDS = {R.id.card_laser, R.id.card_fiberoptic, R.id.card_dielectric,
            R.id.card_magnetic, R.id.card_superconductivity, R.id.card_feedback};
    private static final Class<?>[] SCREENS = {Activity_Laser.class, Activity_Fiberoptic.class,
            Activity_Dielectric.class, Activity_Magnetic.class, Activity_Superconductivity.class,
            Activity_Feedback.class};
    private static final int[] LISTS = {R.id.lv_las_formula, R.id.lv_fib_formula, R.id.lv_die_formula,
            R.id.lv_mag_formula, R.id.lv_sup_formula};

    @Test
    public void eachDashboardEntryOpensItsScreen() {
        Activity dashboard = Screens.start(Activity_Dashboard.class);
        for (int i = 0; i < CARDS.length; i++) {
            // The same dashboard is clicked every time. Screens.follow takes the queued intent off
            // the shadow, so each pass sees only the intent from its own click.
            dashboard.findViewById(CARDS[i]).performClick();
            assertEquals(SCREENS[i], Screens.follow(dashboard).getClass());
        }
    }

    @Test
    public void feedbackShowsTheDielectricListWithoutRows() {
        Activity feedback = Screens.start(Activity_Feedback.class);
        ListView list = feedback.findViewById(R.id.lv_die_formula);
        assertNotNull(list);
        // A null adapter means no rows were ever bound to the list.
        assertNull(list.getAdapter());
    }

    @Test
    public void upClosesEveryListAndCalculator() {
        for (int i = 0; i < LISTS.length; i++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> listScreen = (Class<? extends Activity>) SCREENS[i];
            Activity list = Screens.start(listScreen);
            int rows = ((ListView) list.findViewById(LISTS[i])).getAdapter().getCount();
            // Rows are counted from 1 because tapRow matches a row's shown id text. With a count
            // of 3 it taps ids "1", "2" and "3", which assumes the rows show consecutive ids.
            for (int row = 1; row <= rows; row++) {
                // Each calculator comes from a freshly started list screen, not from the one
                // opened above.
                Activity calculator = Screens.calculator(listScreen, LISTS[i], row);
                shadowOf(calculator).clickMenuItem(android.R.id.home);
                // The local class name is the failure message, so it names the screen that stayed
                // open.
                assertTrue(calculator.getLocalClassName(), calculator.isFinishing());
            }
            shadowOf(list).clickMenuItem(android.R.id.home);
            assertTrue(list.getLocalClassName(), list.isFinishing());
        }
    }
}
