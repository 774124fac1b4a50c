/*
 * Carries one formula_table row. DBformula.selectAll fills only the id and name for listing, and
 * selectByID also fills the formula text, so getFormula has a value only on a bean loaded by id.
 */
package com.zenvodex.Bean;

public class Bean_formula
{
    private int formulaID;
    private String formulaName;
    private String formula;

    public String getFormula()
    {
        return formula;
    }

    public int getFormulaID()
    {
        return formulaID;
    }

    public String getFormulaName()
    {
        return formulaName;
    }

    public void setFormula(String formula)
    {
        this.formula = formula;
    }

    public void setFormulaID(int formulaID)
    {
        this.formulaID = formulaID;
    }

    public void setFormulaName(String formulaName)
    {
        this.formulaName = formulaName;
    }
}
