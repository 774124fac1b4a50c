/*
 * Exercises DB_fav on the app's database. Two favourites are added by formula id, then the raw
 * mat_fav ids and the joined dielectric list are checked, and one favourite is removed by formula
 * id. favIds compares each returned row's id and name with the packaged dielectric table before
 * reading its favourite value.
 */
package com.zenvodex;

import static org.junit.Assert.assertEquals;

import com.zenvodex.Bean.Bean_dielectric;
import com.zenvodex.DBhelper.DB_fav;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBFavTest {

    @Test
    public void favouritesAreAddedListedAndRemoved() {
        DB_fav fav = new DB_fav(RuntimeEnvironment.getApplication());
        fav.insertFavourite("2");
        fav.insertFavourite("5");
        assertEquals("[1, 2]", favouriteRowIds(fav));
        // One entry per dielectric row in id order: the stored id where the row is marked and 0
        // elsewhere, so rows 2 and 5 show 2 and 5.
        assertEquals("[0, 2, 0, 0, 5, 0]", favIds(fav.selectAll()));

        // Removes by the stored formula id, not by the mat_fav row id: row 2 of mat_fav holds "5",
        // which stays.
        fav.deletByID("2");
        assertEquals("[0, 0, 0, 0, 5, 0]", favIds(fav.selectAll()));
    }

    private static String favIds(List<Bean_dielectric> rows) {
        List<String[]> records = Screens.packagedRows("select id, name from dielectric_formula order by id");
        assertEquals(records.size(), rows.size());
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(Integer.parseInt(records.get(i)[0]), rows.get(i).getDielectricID());
            assertEquals(records.get(i)[1], rows.get(i).getDielectricName());
            ids.add(rows.get(i).getFavID());
        }
        return ids.toString();
    }

    private static String favouriteRowIds(DB_fav fav) {
        List<Integer> values = new ArrayList<>();
        try (android.database.Cursor c = fav.getReadableDatabase().rawQuery("select id from mat_fav order by id", null)) {
            while (c.moveToNext()) {
                values.add(c.getInt(0));
            }
        }
        return values.toString();
    }
}
