/*
 * Carries one magnetic_formula row, and DBmagnetic fills all three fields in both its list query
 * and its by-id query. The name and formula getters and the name setter use a lowercase m after
 * get or set, so callers must use those exact spellings.
 */
package com.zenvodex.Bean;

public class Bean_magneticformula {
    private int magneticID;
    private String magneticName;
    private String magneticformula;

    public int getMagneticID() {
        return magneticID;
    }

    public String getmagneticName() {
        return magneticName;
    }

    public String getmagneticformula() {
        return magneticformula;
    }

    public void setMagneticID(int magneticID) {
        this.magneticID = magneticID;
    }

    public void setMagneticformula(String magneticformula) {
        this.magneticformula = magneticformula;
    }

    public void setmagneticName(String magneticName) {
        this.magneticName = magneticName;
    }
}
