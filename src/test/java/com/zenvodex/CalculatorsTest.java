/*
 * Table-driven checks of every calculator. Each Calc constant names the list screen, the row to
 * tap, and the ids of the button, the result text and the inputs. The list screen decides both the
 * list view id and the table whose formula column the opened screen must show. assertResult opens
 * a fresh screen through the list, types the values, presses calculate and compares the number and
 * unit split from the result text. The error test then runs three bad inputs through every Calc in
 * ALL.
 */
package com.zenvodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvodex.Design.Activity_Dielectric;
import com.zenvodex.Design.Activity_Fiberoptic;
import com.zenvodex.Design.Activity_Laser;
import com.zenvodex.Design.Activity_Magnetic;
import com.zenvodex.Design.Activity_Superconductivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * Each calculator, opened from its list row, shows its row's formula and computes its result; its
 * checks give their messages.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    /** A calculator: its list, row, button, result text and input fields in the order given. */
    private static final class Calc {
        /**
         * List screen class; the list view id and the table name below are both derived from it.
         */
        final Class<? extends Activity> list;
        final int listId;
        final String table;
        final int row;
        final int button;
        final int result;
        /**
         * Input ids, in the order the test values are typed into them.
         */
        final int[] fields;

        /**
         * The varargs inputs come last, so each constant reads list, row, button, result, then
         * inputs.
         */
        Calc(Class<? extends Activity> list, int row, int button, int result, int... fields) {
            this.list = list;
            this.row = row;
            this.button = button;
            this.result = result;
            this.fields = fields;
            // A class that is not one of the first four falls through to the superconductivity
            // ids.
            listId = list == Activity_Laser.class ? R.id.lv_las_formula
                    : list == Activity_Fiberoptic.class ? R.id.lv_fib_formula
                    : list == Activity_Dielectric.class ? R.id.lv_die_formula
                    : list == Activity_Magnetic.class ? R.id.lv_mag_formula : R.id.lv_sup_formula;
            // Same fall-through as listId, ending at sup_formula.
            table = list == Activity_Laser.class ? "formula_table"
                    : list == Activity_Fiberoptic.class ? "fiberoptics_formula"
                    : list == Activity_Dielectric.class ? "dielectric_formula"
                    : list == Activity_Magnetic.class ? "magnetic_formula" : "sup_formula";
        }

        Activity open() {
            Activity screen = Screens.calculator(list, listId, row);
            // The fiberoptics table's formula column is named formul; the other tables use
            // formula.
            Screens.assertFormulaOfRow(screen,
                    table, list == Activity_Fiberoptic.class ? "formul" : "formula", row);
            return screen;
        }

        /** Enters the values, taps calculate and returns the result text, which must be shown. */
        String calculate(Activity screen, String... values) {
            // One value fills every field; otherwise values[i] goes into fields[i], so a call must
            // give at least as many values as there are fields.
            for (int i = 0; i < fields.length; i++) {
                ((EditText) screen.findViewById(fields[i])).setText(values.length == 1 ? values[0] : values[i]);
            }
            // performClick runs the button's listener synchronously, so the result text can be
            // read right after.
            screen.findViewById(button).performClick();
            return ((TextView) screen.findViewById(result)).getText().toString();
        }

        /**
         * Every call opens a new screen, so tests never share entered text.
         */
        void assertResult(double expected, String unit, String... values) {
            Activity screen = open();
            // The result is split once at the first run of whitespace: "2.0  F/m" gives "2.0" and
            // "F/m", and a unit such as "C/meter square" stays whole.
            String[] shown = calculate(screen, values).trim().split("\\s+", 2);
            // The tolerance is one part in 10^9 of the expected value, so the screen's arithmetic
            // must match almost exactly.
            assertEquals(expected, Double.parseDouble(shown[0]), Math.abs(expected) * 1e-9);
            // A result with no unit must be the number alone.
            assertEquals(unit, shown.length > 1 ? shown[1] : "");
            // isShown also requires every ancestor to be visible, so a result left inside a hidden
            // card fails here.
            assertTrue(screen.findViewById(result).isShown());
        }
    }

    private static final Calc POPULATION_RATIO = new Calc(Activity_Laser.class, 1,
            R.id.btn_calculate_flaser, R.id.tv_flaser_calculate, R.id.ed_flaser, R.id.ed_flaser1);
    private static final Calc EMITTED_FREQUENCY = new Calc(Activity_Laser.class, 2,
            R.id.freq_btn_calculate, R.id.tv_freqy_calculate, R.id.ed_freqy);
    private static final Calc PHOTON_ENERGY = new Calc(Activity_Laser.class, 3,
            R.id.energy_btn_calculate, R.id.tv_energy_calculate, R.id.ed_energy);
    private static final Calc ABSORPTION = new Calc(Activity_Laser.class, 4,
            R.id.rate_btn_calculate, R.id.tv_rate_calculate, R.id.ed_rate, R.id.ed_rate1, R.id.ed_rate2);
    private static final Calc SPONTANEOUS = new Calc(Activity_Laser.class, 5,
            R.id.spon_btn_calculate, R.id.tv_spon_calculate, R.id.ed_spon, R.id.ed_spon1);
    /**
     * Reuses ABSORPTION's ids because Activity_Stimulatted only extends Activity_Rateofabsorbtion
     * and adds nothing; only the row, and so the formula, differs.
     */
    private static final Calc STIMULATED = new Calc(Activity_Laser.class, 6,
            R.id.rate_btn_calculate, R.id.tv_rate_calculate, R.id.ed_rate, R.id.ed_rate1, R.id.ed_rate2);
    private static final Calc CRITICAL_ANGLE = new Calc(Activity_Fiberoptic.class, 1,
            R.id.btn_calculate_ffiberoptic, R.id.tv_ffiberoptic_calculate, R.id.ed_ffiber, R.id.ed_ffiber1);
    private static final Calc ACCEPTANCE_ANGLE = new Calc(Activity_Fiberoptic.class, 2,
            R.id.btn_calculate_facceptance, R.id.tv_facceptence_calculate, R.id.ed_facc1);
    /**
     * Inputs are listed in the order the screen takes its values, which is not always id order:
     * here ed_fnum1 comes before ed_fnum.
     */
    private static final Calc NUMERICAL_APERTURE = new Calc(Activity_Fiberoptic.class, 3,
            R.id.btn_calculate_fnumerical, R.id.tv_fnumericalapreture_calculate, R.id.ed_fnum1, R.id.ed_fnum);
    private static final Calc INDEX_DIFFERENCE = new Calc(Activity_Fiberoptic.class, 4,
            R.id.btn_calculate_freletive, R.id.tv_freletivereflexive_calculate, R.id.ed_frel, R.id.ed_frel1);
    /**
     * Uses the same button and result ids as INDEX_DIFFERENCE, but with its own three inputs.
     */
    private static final Calc MODES = new Calc(Activity_Fiberoptic.class, 5,
            R.id.btn_calculate_freletive, R.id.tv_freletivereflexive_calculate, R.id.ed_fno, R.id.ed_fno1, R.id.ed_fno2);
    private static final Calc DIELECTRIC_CONSTANT = new Calc(Activity_Dielectric.class, 1,
            R.id.permit_btn_calculate, R.id.tv_permit_calculate, R.id.ed_permit);
    private static final Calc VACUUM_PERMITTIVITY = new Calc(Activity_Dielectric.class, 2,
            R.id.vac_btn_calculate, R.id.tv_vaccume_calculate, R.id.ed_vac, R.id.ed_vac1);
    private static final Calc FIELD_STRENGTH = new Calc(Activity_Dielectric.class, 3,
            R.id.ele_btn_calculate, R.id.tv_ele_calculate, R.id.ed_ele, R.id.ed_ele1, R.id.ed_ele2);
    private static final Calc DISPLACEMENT = new Calc(Activity_Dielectric.class, 4,
            R.id.dis_btn_calculate, R.id.tv_displace_calculate, R.id.ed_dis, R.id.ed_dis1);
    private static final Calc POLARIZATION = new Calc(Activity_Dielectric.class, 5,
            R.id.pol_btn_calculate, R.id.tv_polar_calculate, R.id.ed_pol, R.id.ed_pol1, R.id.ed_pol2);
    private static final Calc SUSCEPTIBILITY = new Calc(Activity_Dielectric.class, 6,
            R.id.sus_btn_calculate, R.id.tv_suceptibility_calculate, R.id.ed_elesus, R.id.ed_elesus1);
    private static final Calc INDUCTION = new Calc(Activity_Magnetic.class, 1,
            R.id.btn_calculate_magneticinduction, R.id.tv_minduction_calculate, R.id.ed_magnt, R.id.ed_induction);
    private static final Calc PERMEABILITY = new Calc(Activity_Magnetic.class, 2,
            R.id.btn_calculate_permiability, R.id.tv_permiability_calculate, R.id.ed_permi1, R.id.ed_permi);
    private static final Calc BOHR_MAGNETON = new Calc(Activity_Magnetic.class, 3,
            R.id.btn_calculate_bohr, R.id.tv_bohrmagnetic_calculate, R.id.ed_bohr);
    private static final Calc RELATIVE_PERMEABILITY = new Calc(Activity_Magnetic.class, 4,
            R.id.btn_calculate_relativepermiability, R.id.tv_relativepermiability_calculate, R.id.ed_relative, R.id.ed_relative1);
    private static final Calc ISOTOPE_EFFECT = new Calc(Activity_Superconductivity.class, 1,
            R.id.btn_calculate_fsup, R.id.tv_fsup_calculate, R.id.ed_fsup);
    private static final Calc CRITICAL_FIELD = new Calc(Activity_Superconductivity.class, 2,
            R.id.btn_calculate_fmag, R.id.tv_fmele_calculate, R.id.ed_fmag, R.id.ed_fmag1, R.id.ed_fmag2);
    private static final Calc CRITICAL_CURRENT = new Calc(Activity_Superconductivity.class, 3,
            R.id.btn_calculate_fcir, R.id.tv_fcirtical_calculate, R.id.ed_fcir, R.id.ed_cir1);

    /**
     * Every calculator, for the shared error test.
     */
    private static final List<Calc> ALL = Arrays.asList(POPULATION_RATIO, EMITTED_FREQUENCY,
            PHOTON_ENERGY, ABSORPTION, SPONTANEOUS, STIMULATED, CRITICAL_ANGLE, ACCEPTANCE_ANGLE,
            NUMERICAL_APERTURE, INDEX_DIFFERENCE, MODES, DIELECTRIC_CONSTANT, VACUUM_PERMITTIVITY,
            FIELD_STRENGTH, DISPLACEMENT, POLARIZATION, SUSCEPTIBILITY, INDUCTION, PERMEABILITY,
            BOHR_MAGNETON, RELATIVE_PERMEABILITY, ISOTOPE_EFFECT, CRITICAL_FIELD, CRITICAL_CURRENT);

    @Test
    public void populationRatio() {
        POPULATION_RATIO.assertResult(-10, "", "2.76e-22", "2");
    }

    @Test
    public void frequencyOfEmittedPhoton() {
        EMITTED_FREQUENCY.assertResult(500000, "HZ(hertz)", "600");
    }

    @Test
    public void energyOfOnePhoton() {
        PHOTON_ENERGY.assertResult(6.626, "Joule", "1e34");
    }

    @Test
    public void rateOfAbsorption() {
        // The product of the three inputs: 4 × 2 × 3 = 24, with no unit.
        ABSORPTION.assertResult(24, "", "4", "2", "3");
    }

    @Test
    public void rateOfSpontaneousEmission() {
        SPONTANEOUS.assertResult(15, "", "3", "5");
    }

    @Test
    public void rateOfStimulatedEmission() {
        // The same product as absorption, on row 6: 2 × 3 × 7 = 42.
        STIMULATED.assertResult(42, "", "2", "3", "7");
    }

    @Test
    public void criticalAngle() {
        // Expected in radians: π/6 is the angle whose sine is 1/2, the ratio of the two inputs.
        CRITICAL_ANGLE.assertResult(Math.PI / 6, "", "1", "2");
    }

    @Test
    public void acceptanceAngle() {
        // asin(0.5) = π/6, so the result is expected in radians.
        ACCEPTANCE_ANGLE.assertResult(Math.PI / 6, "", "0.5");
    }

    @Test
    public void numericalAperture() {
        NUMERICAL_APERTURE.assertResult(3, "", "2", "1.5");
    }

    @Test
    public void relativeRefractiveIndexDifference() {
        INDEX_DIFFERENCE.assertResult(0.25, "", "1.5", "1.2");
    }

    @Test
    public void numberOfModes() {
        MODES.assertResult(4.9, "", "2", "3", "6");
    }

    @Test
    public void dielectricConstant() {
        DIELECTRIC_CONSTANT.assertResult(10, "Farad/meter", "8.854e-11");
    }

    @Test
    public void permittivityOfFreeSpace() {
        // Displacement 6 over field 3 gives 2, shown as "2.0  F/m".
        VACUUM_PERMITTIVITY.assertResult(2, "F/m", "6", "3");
    }

    @Test
    public void electricFieldStrength() {
        FIELD_STRENGTH.assertResult(8, "N/C", "6", "3", "4");
    }

    @Test
    public void displacementVector() {
        DISPLACEMENT.assertResult(2, "C/meter square", "4", "2");
    }

    @Test
    public void polarization() {
        POLARIZATION.assertResult(1.5, "coulomb/metersquare", "3", "4", "8");
    }

    @Test
    public void electricSusceptibility() {
        SUSCEPTIBILITY.assertResult(8.854e-11, "", "2", "5");
    }

    @Test
    public void magneticInduction() {
        INDUCTION.assertResult(3, "tesla", "6", "2");
    }

    @Test
    public void magneticPermeability() {
        PERMEABILITY.assertResult(2, "H/m", "6", "3");
    }

    @Test
    public void bohrMagneton() {
        // The expected value is built with 3.14 rather than Math.PI, and the 1e-9 relative
        // tolerance cannot absorb that difference, so the screen's value must use 3.14 as well.
        BOHR_MAGNETON.assertResult(1.6e-19 * 6.626e-34 / (4 * 3.14 * 2), "Joule/tesla", "2");
    }

    @Test
    public void relativePermeability() {
        RELATIVE_PERMEABILITY.assertResult(1.5, "", "6", "4");
    }

    @Test
    public void isotopeEffect() {
        ISOTOPE_EFFECT.assertResult(0.5, "", "4");
    }

    @Test
    public void criticalMagneticField() {
        CRITICAL_FIELD.assertResult(7.5, "tesla", "10", "1", "2");
    }

    @Test
    public void criticalCurrentDensity() {
        CRITICAL_CURRENT.assertResult(2, "", "6", "3");
    }

    /** Each check, after a valid calculation, gives its message and hides the earlier result. */
    @Test
    public void everyCheckGivesItsMessageAndHidesTheResult() {
        // Each calculator is opened fresh, so errors from one screen never carry over to the next.
        for (Calc calc : ALL) {
            Activity screen = calc.open();
            // Accepts both spellings of the empty-input message.
            assertErrors(calc, screen, "", "Enter Value", "Enter value");
            assertErrors(calc, screen, ".", "Invalid Input", "Invalid Input");
            // 0 must be refused by the greater-than-zero check on every field.
            assertErrors(calc, screen, "0", "Enter value greater than 0", "Enter value greater than 0");
        }
    }

    private static void assertErrors(Calc calc, Activity screen, String value, String message,
                                     String otherSpelling) {
        // All fields set to 1 pass every screen's checks, so the result is shown before the bad
        // value is tried.
        calc.calculate(screen, "1");
        assertTrue(screen.getLocalClassName(), screen.findViewById(calc.result).isShown());
        calc.calculate(screen, value);
        for (int field : calc.fields) {
            // String.valueOf turns a missing error into "null", which matches neither message, so
            // the test fails with the screen and value named.
            String error = String.valueOf(((EditText) screen.findViewById(field)).getError());
            String where = screen.getLocalClassName() + " with \"" + value + "\"";
            assertTrue(where + ": " + error, error.equals(message) || error.equals(otherSpelling));
        }
        // The failed press must hide the result that the valid press had just shown.
        assertFalse(screen.getLocalClassName(), screen.findViewById(calc.result).isShown());
    }

    @Test
    public void acceptanceAngleAboveOneIsRefused() {
        Activity screen = ACCEPTANCE_ANGLE.open();
        ACCEPTANCE_ANGLE.calculate(screen, "2");
        // 2 passes the positive-value checks yet is refused with a toast; only the toast's text is
        // checked.
        assertEquals("Not allow this number", ShadowToast.getTextOfLatestToast());
    }
}
