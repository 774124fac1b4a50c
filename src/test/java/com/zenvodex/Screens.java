/*
 * Opens activities under Robolectric from the same intents the app fires, so extras pass just as
 * they do at run time. The calculator helper starts a list screen and builds each row view from
 * the adapter. It taps the row whose formula1 text equals the wanted id, takes the intent that tap
 * queued, and starts it. formulaShown searches the view tree for the MathView, and
 * assertFormulaOfRow compares that text with the packaged database read straight from its file.
 */
package com.zenvodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.github.kexanie.library.MathView;

/** Opens screens the way the app joins them: by the intents that one screen starts. */
final class Screens {
    private Screens() {
    }

    /**
     * The intent must name a component. An intent with no component makes getComponent() return
     * null, and this line then throws a NullPointerException. setup() drives the activity through
     * create, start and resume so its views exist. A missing class is rethrown as AssertionError,
     * so callers need no throws clause.
     */
    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static Activity start(Class<? extends Activity> screen) {
        // Builds an explicit intent with no extras from the application context.
        return start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The screen that {@code from} started last, opened with the intent it was given. */
    static Activity follow(Activity from) {
        // getNextStartedActivity removes the intent from the queue, so a later call gets the next
        // one or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getLocalClassName() + " started nothing", next);
        return start(next);
    }

    /** The row views of a list screen's ListView, as its adapter makes them. */
    static List<View> rows(ListView list) {
        List<View> rows = new ArrayList<>();
        // Passing null as convertView makes the adapter inflate a fresh view for each position.
        // The views are never attached to the list.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getView(i, null, list));
        }
        return rows;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the row that shows {@code rowId} and returns the intent that the tap started. */
    static Intent tapRow(Activity listScreen, ListView list, int rowId) {
        List<View> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            // Compares the decimal form of rowId, so 12 matches the text "12". The first matching
            // row wins.
            if (text(rows.get(i), R.id.listall_tv_formula1).equals(String.valueOf(rowId))) {
                // Fires the list's item-click listener with this row's position and the adapter's
                // item id, as a real tap would.
                list.performItemClick(rows.get(i), i, list.getAdapter().getItemId(i));
                Intent next = shadowOf(listScreen).getNextStartedActivity();
                assertNotNull("row " + rowId + " opened nothing", next);
                return next;
            }
        }
        throw new AssertionError("no row " + rowId);
    }

    /** Opens a calculator as a user does: its list screen, then the tap on its row. */
    static Activity calculator(Class<? extends Activity> listScreen, int listId, int rowId) {
        Activity list = start(listScreen);
        return start(tapRow(list, (ListView) list.findViewById(listId), rowId));
    }

    /** The text that a screen's MathView shows. */
    static String formulaShown(Activity screen) {
        // Searches depth first from the decor view and stops at the first MathView found.
        MathView view = find(screen.getWindow().getDecorView(), MathView.class);
        assertNotNull("no MathView", view);
        return view.getText().toString();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Rows of the database file that the app packages, read straight from it. */
    static List<String[]> packagedRows(String query, String... args) {
        // The relative path resolves against the test run's working directory, and the file opens
        // read-only.
        SQLiteDatabase db = SQLiteDatabase.openDatabase("src/main/assets/databases/formula.db", null,
                SQLiteDatabase.OPEN_READONLY);
        List<String[]> rows = new ArrayList<>();
        try (Cursor c = db.rawQuery(query, args)) {
            while (c.moveToNext()) {
                // Every column is read as a string; a SQL NULL column gives null here.
                String[] row = new String[c.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = c.getString(i);
                }
                rows.add(row);
            }
        } finally {
            // Try-with-resources closes the cursor first, then this closes the database even if
            // the query throws.
            db.close();
        }
        return rows;
    }

    static void assertFormulaOfRow(Activity screen, String table, String column, int rowId) {
        // Table and column are spliced into the SQL and only the id is bound. If no row has that
        // id, get(0) throws IndexOutOfBoundsException. For example, table T, column C and rowId 3
        // give "select C from T where id = ?" with "3".
        String formula = packagedRows("select " + column + " from " + table + " where id = ?",
                String.valueOf(rowId)).get(0)[0];
        assertEquals(formula, formulaShown(screen));
    }
}
