/*
 * Reads magnetic entries from magnetic_formula in the shared asset database. Both the id-ordered
 * list from selectAllmegnetic and the single row from selectByID carry id, name and formula, so a
 * caller can show a formula straight from the list without a second query.
 */
package com.zenvodex.DBhelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenvodex.Bean.Bean_magneticformula;
import com.zenvodex.Uttility.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DBmagnetic extends SQLiteAssetHelper
{
    public DBmagnetic(Context context)
    {

        super(context, Constant.DB_Name,null,Constant.DB_Version);
    }

    public ArrayList<Bean_magneticformula> selectAllmegnetic()
    {
        ArrayList<Bean_magneticformula> magneticArrayList = new ArrayList<Bean_magneticformula>();
        SQLiteDatabase database = getReadableDatabase();
        String Query = "select * from magnetic_formula order by id";
        Cursor cursor = database.rawQuery(Query,null);

        // moveToFirst is false on an empty table, so the loop is skipped and an empty list is
        // returned.
        if (cursor.moveToFirst())
        {
            do
            {
                Bean_magneticformula magneticformula = new Bean_magneticformula();
                magneticformula.setMagneticID(cursor.getInt(cursor.getColumnIndex("id")));
                magneticformula.setmagneticName(cursor.getString(cursor.getColumnIndex("name")));
                magneticformula.setMagneticformula(cursor.getString(cursor.getColumnIndex("formula")));
                magneticArrayList.add(magneticformula);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return magneticArrayList;
    }

    /**
     * When no row matches megnaticID, this returns a fresh bean with id 0 and null strings. The id
     * is spliced into the SQL as an int.
     */
    public Bean_magneticformula selectByID(int megnaticID)
    {
        Bean_magneticformula bean = new Bean_magneticformula();
        SQLiteDatabase database = getReadableDatabase();
        String Query = "select * from magnetic_formula where id = "+megnaticID;
        Cursor cursor = database.rawQuery(Query,null);
        if(cursor.moveToFirst())
        {
            bean.setMagneticID(cursor.getInt(cursor.getColumnIndex("id")));
            bean.setmagneticName(cursor.getString(cursor.getColumnIndex("name")));
            bean.setMagneticformula(cursor.getString(cursor.getColumnIndex("formula")));
        }
        cursor.close();
        database.close();
        return bean;
    }
}
