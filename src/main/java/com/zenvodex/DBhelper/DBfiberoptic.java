/*
 * Reads fiber-optics entries from fiberoptics_formula in the shared asset database. selectAll
 * returns every row in id order with id, name and formula filled, and selectByID returns the id
 * and formula for one row. Both read the formula from a column named formul, so renaming that
 * column in the asset database breaks both reads.
 */
package com.zenvodex.DBhelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenvodex.Bean.Bean_fiberoptic;
import com.zenvodex.Uttility.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DBfiberoptic extends SQLiteAssetHelper {
    public DBfiberoptic(Context context) {
        super(context, Constant.DB_Name,null,Constant.DB_Version);
    }

    public ArrayList<Bean_fiberoptic> selectAll()
    {

        ArrayList<Bean_fiberoptic> fiberopticList = new ArrayList<>();
        SQLiteDatabase database = getReadableDatabase();
        String Query = "select * from fiberoptics_formula order by id";
        Cursor cursor = database.rawQuery(Query,null);

        if (cursor.moveToFirst())
        {
            do
            {
                Bean_fiberoptic fiberoptic = new Bean_fiberoptic();
                fiberoptic.setFiberopticID(cursor.getInt(cursor.getColumnIndex("id")));
                fiberoptic.setFiberopticName(cursor.getString(cursor.getColumnIndex("name")));
                // getColumnIndex gives -1 for a column that is not there, so this name must match
                // the table column exactly.
                fiberoptic.setFiberopticformula(cursor.getString(cursor.getColumnIndex("formul")));
                fiberopticList.add(fiberoptic);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return fiberopticList;
    }
    public Bean_fiberoptic selectByID(int fiberopticID)
    {
        Bean_fiberoptic bean = new Bean_fiberoptic();
        SQLiteDatabase database = getReadableDatabase();
        // With no matching row, the bean comes back with id 0 and a null formula instead of null.
        // This query never sets the name.
        String Query = "select * from fiberoptics_formula where id = "+fiberopticID;
        Cursor cursor = database.rawQuery(Query,null);
        if(cursor.moveToFirst())
        {
            bean.setFiberopticID(cursor.getInt(cursor.getColumnIndex("id")));
            bean.setFiberopticformula(cursor.getString(cursor.getColumnIndex("formul")));
        }
        cursor.close();
        database.close();
        return bean;
    }
}
