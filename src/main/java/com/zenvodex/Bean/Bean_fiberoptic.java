/*
 * Carries one fiberoptics_formula row between DBfiberoptic and its callers: id, name and formula
 * text. DBfiberoptic.selectAll sets all three, while selectByID leaves the name null.
 */
package com.zenvodex.Bean;

public class Bean_fiberoptic {
    private int fiberopticID;
    private String fiberopticName;
    /**
     * Loaded from the table column spelled formul.
     */
    private String fiberopticformula;

    public int getFiberopticID() {
        return fiberopticID;
    }

    public String getFiberopticName() {
        return fiberopticName;
    }

    public String getFiberopticformula() {
        return fiberopticformula;
    }

    public void setFiberopticID(int fiberopticID) {
        this.fiberopticID = fiberopticID;
    }

    public void setFiberopticName(String fiberopticName) {
        this.fiberopticName = fiberopticName;
    }

    public void setFiberopticformula(String fiberopticformula) {
        this.fiberopticformula = fiberopticformula;
    }
}
