/*
 * Reads dielectric entries from the dielectric_formula table of the shared asset database, which
 * every helper here opens with the same Constant.DB_Name and DB_Version. selectAll builds a light
 * list of ids and names in id order, and selectByID fetches the formula text for one id. Each call
 * closes its cursor and database before returning.
 */
package com.zenvodex.DBhelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenvodex.Bean.Bean_dielectric;
import com.zenvodex.Uttility.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DBdielectric extends SQLiteAssetHelper
{
    public DBdielectric(Context context)
    {

        super(context, Constant.DB_Name,null,Constant.DB_Version);
    }

    public ArrayList<Bean_dielectric> selectAll()
    {

        ArrayList<Bean_dielectric> dielectricArrayList = new ArrayList<>();
        SQLiteDatabase database = getReadableDatabase();
        // Only id and name are copied, so beans from this list have a null formula and favID 0.
        String Query = "select * from dielectric_formula order by id";
        Cursor cursor = database.rawQuery(Query,null);

        if (cursor.moveToFirst())
        {
            do
            {
                Bean_dielectric dielectric = new Bean_dielectric();
                dielectric.setDielectricID(cursor.getInt(cursor.getColumnIndex("id")));
                dielectric.setDielectricName(cursor.getString(cursor.getColumnIndex("name")));
                dielectricArrayList.add(dielectric);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return dielectricArrayList;
    }

    public Bean_dielectric selectByID(int dielectricID)
    {
        Bean_dielectric bean = new Bean_dielectric();
        SQLiteDatabase database = getReadableDatabase();
        // The int id is concatenated into the SQL. When no row matches, the returned bean keeps id
        // 0 and null strings instead of being null.
        String Query = "select * from dielectric_formula where id = "+dielectricID;
        Cursor cursor = database.rawQuery(Query,null);
        if(cursor.moveToFirst())
        {
            bean.setDielectricID(cursor.getInt(cursor.getColumnIndex("id")));
            bean.setDielectricformula(cursor.getString(cursor.getColumnIndex("formula")));

        }
        cursor.close();
        database.close();
        return bean;
    }
}
