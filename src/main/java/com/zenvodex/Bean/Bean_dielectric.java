/*
 * Holds one dielectric_formula row for the database helpers: id, name, formula text and a
 * favourite marker. Which fields get filled depends on the loader: DB_fav.selectAll sets all four,
 * while DBdielectric sets only some of them.
 */
package com.zenvodex.Bean;

public class Bean_dielectric {
    private int dielectricID;
    private String dielectricName;
    private String dielectricformula;
    /**
     * Set by DB_fav.selectAll from the joined mat_fav.Did column, so it equals the dielectric id
     * when favourited and 0 otherwise.
     */
    private int favID;

    public int getDielectricID() {
        return dielectricID;
    }

    public String getDielectricName() {
        return dielectricName;
    }

    public String getDielectricformula() {
        return dielectricformula;
    }

    public int getFavID() {
        return favID;
    }

    public void setDielectricID(int dielectricID) {
        this.dielectricID = dielectricID;
    }

    public void setDielectricName(String dielectricName) {
        this.dielectricName = dielectricName;
    }

    public void setDielectricformula(String dielectricformula) {
        this.dielectricformula = dielectricformula;
    }

    public void setFavID(int favID) {
        this.favID = favID;
    }
}
