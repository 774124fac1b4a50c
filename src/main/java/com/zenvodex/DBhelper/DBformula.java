/*
 * Reads general formulas from formula_table in the shared asset database. selectAll gives a list
 * of ids and names, and selectByID loads the full row, formula text included, for one id. That
 * second call is how a listed entry's formula is reached.
 */
package com.zenvodex.DBhelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenvodex.Bean.Bean_formula;
import com.zenvodex.Uttility.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DBformula extends SQLiteAssetHelper{
    public DBformula(Context context)
    {
        super(context,Constant.DB_Name,null,Constant.DB_Version);
    }

    public ArrayList<Bean_formula> selectAll(){
        ArrayList<Bean_formula> bean_formulas = new ArrayList<>();
        SQLiteDatabase database = getReadableDatabase();
        // There is no ORDER BY, so rows come back in whatever order SQLite returns them, and these
        // beans carry no formula text.
        String qurey="select * from formula_table";
        Cursor cursor = database.rawQuery(qurey,null);
        if(cursor.moveToFirst())
        {
            do
            {
                Bean_formula formula = new Bean_formula();
                formula.setFormulaID(cursor.getInt(cursor.getColumnIndex("id")));
                formula.setFormulaName(cursor.getString(cursor.getColumnIndex("name")));
                bean_formulas.add(formula);
            } while(cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return bean_formulas;
    }
    public Bean_formula selectByID(int formulaID)
    {
        Bean_formula formula = new Bean_formula();
        SQLiteDatabase database = getReadableDatabase();
        // The int id is concatenated into the SQL. If no row matches, an empty bean with id 0 and
        // null strings is returned instead of null.
        String query = "select * from formula_table where id = "+formulaID;
        Cursor cursor = database.rawQuery(query,null);
        if (cursor.moveToFirst())
        {
            formula.setFormulaID(cursor.getInt(cursor.getColumnIndex("id")));
            formula.setFormulaName(cursor.getString(cursor.getColumnIndex("name")));
            formula.setFormula(cursor.getString(cursor.getColumnIndex("formula")));

        }
        cursor.close();
        database.close();

        return formula;
    }
}
