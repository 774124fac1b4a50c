/*
 * Plain data holder with one getter and setter per field and no checks; a field that a query does
 * not fill keeps its default, 0 for the id and null for the strings.
 */
package com.zenvodex.Bean;

/**
 * One row of sup_formula. selectAllsup fills id and name, selectByID fills id and formula.
 */
public class Bean_sup {
    private int supID;
    private String supName;
    private String fomula;

    public int getSupID() {
        return supID;
    }

    public String getSupName() {
        return supName;
    }

    public String getFomula() {
        return fomula;
    }

    public void setSupID(int supID) {
        this.supID = supID;
    }

    public void setSupName(String supName) {
        this.supName = supName;
    }

    public void setFomula(String fomula) {
        this.fomula = fomula;
    }
}
