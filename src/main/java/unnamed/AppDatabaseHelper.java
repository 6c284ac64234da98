/*
 * Opens a SQLite database file holding one table with two text columns. Creating the database
 * builds the table, and any version upgrade drops and recreates it, so stored rows are discarded.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import net.idik.lib.cipher.so.CipherClient;

public class AppDatabaseHelper extends SQLiteOpenHelper {
    static {
        // Both CipherClient accessors run once, when the class is first loaded, and their return
        // values are discarded.
        CipherClient.Firebase_Link_ID();
        CipherClient.Firebase_Firebase_Link();
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // The table is dropped before it is created again so that the create statement cannot fail
        // on an existing table.
        db.execSQL("DROP TABLE IF EXISTS DatabaseHelper");
        db.execSQL("create table DatabaseHelper (Link_ID TEXT,Firebase_Link TEXT)");
    }

    public AppDatabaseHelper(final Context context) {
        // Opens version 1 with no cursor factory; onUpgrade runs only when this number is higher
        // than the stored version.
        super(context, "DatabaseHelper_db.db", null, 1);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        db.execSQL("create table DatabaseHelper (Link_ID TEXT,Firebase_Link TEXT)");
    }
}
