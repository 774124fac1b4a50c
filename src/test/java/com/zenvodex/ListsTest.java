/*
 * For each of the five list screens, compares the shown rows with the packaged table. The row
 * count must equal both the table's record count and the number of calculators given. Each row
 * must show its record's id and name on an alternating background. Tapping a row must open the
 * matching calculator with the record's id as the string "id" extra, and the calculators are
 * passed in record order.
 */
package com.zenvodex;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import com.zenvodex.Design.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Each list shows a row per record of its table, striped, and a tapped row opens its calculator. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Test
    public void laser() {
        assertList(Activity_Laser.class, R.id.lv_las_formula, "formula_table", Activity_Flaser.class,
                Activity_FrequencyOfEmiitedPhotons.class, Activity_EnergyOfOnePhoton.class,
                Activity_Rateofabsorbtion.class, Activity_Sponetionusemission.class,
                Activity_Stimulatted.class);
    }

    @Test
    public void fiberOptics() {
        assertList(Activity_Fiberoptic.class, R.id.lv_fib_formula, "fiberoptics_formula",
                Activity_Formula1.class, Activity_AccepetanceAngle.class,
                Activity_NumericalApreture.class, Activity_RelativereFlexive.class,
                Activity_NoofModes.class);
    }

    @Test
    public void dielectrics() {
        assertList(Activity_Dielectric.class, R.id.lv_die_formula, "dielectric_formula",
                Activity_Fdiielectric.class, Activity_VaccumePermitivity.class,
                Activity_ElectricFieldStrength.class, Activity_Displacmentvector.class,
                Activity_Polarization.class, Activity_ElesuscCeptibility.class);
    }

    @Test
    public void magneticMaterials() {
        assertList(Activity_Magnetic.class, R.id.lv_mag_formula, "magnetic_formula",
                Activity_Fmagnetic.class, Activity_MagneticPermiability.class,
                Activity_Bohrmagneton.class, Activity_Relativepermeability.class);
    }

    @Test
    public void superconductivity() {
        assertList(Activity_Superconductivity.class, R.id.lv_sup_formula, "sup_formula",
                Activity_Fsuper.class, Activity_MagneticField.class, Activity_Criticalcurrent.class);
    }

    private static void assertList(Class<? extends Activity> screen, int listId, String table,
                                   Class<?>... calculators) {
        Activity activity = Screens.start(screen);
        ListView list = activity.findViewById(listId);
        // Records are read from the packaged database ordered by id, matching the order the list
        // shows.
        List<String[]> records = Screens.packagedRows("select id, name from " + table + " order by id");
        List<View> rows = Screens.rows(list);
        // A table with more or fewer records than listed calculators fails here, before any row is
        // checked.
        assertEquals(calculators.length, records.size());
        assertEquals(records.size(), rows.size());
        for (int i = 0; i < rows.size(); i++) {
            View row = rows.get(i);
            // The id text is what the list screens parse to choose a calculator, so it must match
            // the record exactly.
            assertEquals(records.get(i)[0], Screens.text(row, R.id.listall_tv_formula1));
            assertEquals(records.get(i)[1], Screens.text(row, R.id.listall_tv_formula));
            ColorDrawable stripe = (ColorDrawable) row.findViewById(R.id.listall_cv_formula).getBackground();
            // Even positions are white and odd ones 0xFFF9F9F9, both fully opaque.
            assertEquals(i % 2 == 0 ? 0xFFFFFFFF : 0xFFF9F9F9, stripe.getColor());

            Intent opened = Screens.tapRow(activity, list, i + 1);
            assertEquals(calculators[i].getName(), opened.getComponent().getClassName());
            // Together with the id check above, this requires the table's ids to run 1, 2, 3 in
            // order with no gaps.
            assertEquals(String.valueOf(i + 1), opened.getStringExtra("id"));
        }
    }
}
