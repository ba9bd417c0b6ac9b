/*
 * Opens "tramini.db" at version 1 through one singleton bound to the application context, and
 * creates both tables the first time the file is opened.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The config-cache database: table "il" (cached records) and "il_all" (today's records). */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, "tramini.db", null, 1);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        // Synchronized so concurrent first calls share a single helper.
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE il (id TEXT PRIMARY KEY, value TEXT, time INTEGER)");
        // Unlike "il", this table has no primary key, so it can hold several rows with the same
        // id.
        db.execSQL("CREATE TABLE il_all (id TEXT, value TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
