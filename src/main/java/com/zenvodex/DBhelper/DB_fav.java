/*
 * Keeps a favourites table, mat_fav, whose Did column points at dielectric_formula rows in the
 * bundled asset database. Callers add or drop a favourite by dielectric id, and read the full
 * dielectric list with each row's favourite marker joined in. Each method opens and closes its own
 * database handle, so no connection stays open between calls.
 */
package com.zenvodex.DBhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenvodex.Bean.Bean_dielectric;
import com.zenvodex.Uttility.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DB_fav extends SQLiteAssetHelper {
    public DB_fav(Context context) {
        super(context,Constant.DB_Name,null,Constant.DB_Version);

    }

    public void deletByID(String Did)
    {
        SQLiteDatabase database = getWritableDatabase();
        // Did is bound as a parameter, and every mat_fav row with this Did is removed, so
        // duplicates left by repeated inserts go in one call.
        database.execSQL("delete from mat_fav where Did=?",new Object[]{Did});
        database.close();

    }

    public void insertFavourite(String Did)
    {
        int count= 1;
        SQLiteDatabase Readdatabase= getReadableDatabase();
        // An aggregate MAX returns exactly one row even on an empty table. Its value is then NULL,
        // which getInt reads as 0, so the first id is 1. If the highest id is 7, the new id is 8.
        String query="select MAX(id) as HighestValue from mat_fav";
        Cursor cursor = Readdatabase.rawQuery(query,null);
        if(cursor.moveToFirst() && cursor.getCount()>0){
            count=cursor.getInt(cursor.getColumnIndex("HighestValue"));
            count++;
        }
        cursor.close();
        Readdatabase.close();
        SQLiteDatabase database= getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put("id",count);
        contentValues.put("Did",Did);
        // Nothing checks for an existing row with this Did, so two calls store two favourite rows
        // for one dielectric.
        database.insert("mat_fav",null,contentValues);
        database.close();

    }

    public ArrayList<Bean_dielectric> selectAll()
    {
        ArrayList<Bean_dielectric> dielectricArrayList=new ArrayList<>();
        SQLiteDatabase database= getReadableDatabase();
        // The left join keeps every dielectric. One with no mat_fav row gets NULL in f.Did, which
        // the favID read turns into 0. One with several mat_fav rows appears once per row.
        String Query="select d.id,d.name,d.formula,f.id,f.Did,CASE WHEN f.id is null THEN \"0\" ELSE f.id END as FID from dielectric_formula d left join mat_fav f on d.id=f.Did";
        Cursor cursor=database.rawQuery(Query,null);

        if(cursor.moveToFirst())
        {
            do
            {
                Bean_dielectric bean= new Bean_dielectric();
                // f.id is named id too and getColumnIndex("id") finds it, so d.id is read by position.
                bean.setDielectricID(cursor.getInt(0));
                bean.setDielectricName(cursor.getString(cursor.getColumnIndex("name")));
                bean.setDielectricformula(cursor.getString(cursor.getColumnIndex("formula")));
                bean.setFavID(cursor.getInt(cursor.getColumnIndex("Did")));
                dielectricArrayList.add(bean);
            } while(cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return dielectricArrayList;

    }
}
