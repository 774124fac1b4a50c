/*
 * Reads entries from sup_formula in the shared asset database into Bean_sup objects. selectAllsup
 * lists ids and names in id order, and selectByID returns the id and formula for one id through
 * the setter spelled setFomula. Each method closes its cursor and database before returning.
 */
package com.zenvodex.DBhelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenvodex.Bean.Bean_sup;
import com.zenvodex.Uttility.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DBsup extends SQLiteAssetHelper {
    public DBsup(Context context) {
        super(context, Constant.DB_Name,null,Constant.DB_Version);
    }

    public ArrayList<Bean_sup> selectAllsup()
    {

        ArrayList<Bean_sup> dielectricArrayList = new ArrayList<>();
        SQLiteDatabase database = getReadableDatabase();
        // Beans in this list get only an id and a name. The formula is filled only by selectByID.
        String Query = "select * from sup_formula order by id";
        Cursor cursor = database.rawQuery(Query,null);

        if (cursor.moveToFirst())
        {
            do
            {
                Bean_sup supconduct = new Bean_sup();
                supconduct.setSupID(cursor.getInt(cursor.getColumnIndex("id")));
                supconduct.setSupName(cursor.getString(cursor.getColumnIndex("name")));

                dielectricArrayList.add(supconduct);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return dielectricArrayList;
    }

    public Bean_sup selectByID(int supconductID)
    {
        Bean_sup bean = new Bean_sup();
        SQLiteDatabase database = getReadableDatabase();
        // The int id is concatenated into the SQL. If no row matches, the bean is returned without
        // any setter having been called, and this query never sets the name.
        String Query = "select * from sup_formula where id = "+supconductID;
        Cursor cursor = database.rawQuery(Query,null);
        if(cursor.moveToFirst())
        {
            bean.setSupID(cursor.getInt(cursor.getColumnIndex("id")));
            bean.setFomula(cursor.getString(cursor.getColumnIndex("formula")));

        }
        cursor.close();
        database.close();
        return bean;
    }
}
