/*
 * Writes and deletes CacheRecord rows in one table of the shared DatabaseHelper; getCacheDao binds
 * "il", and a subclass binds another table through the package constructor.
 */
package app.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.data.CacheRecord;

/** Access to table "il" of {@link DatabaseHelper}. */
public class DatabaseFactory {
    final DatabaseHelper helper;
    final String table;

    DatabaseFactory(DatabaseHelper helper, String table) {
        this.helper = helper;
        this.table = table;
    }

    public static DatabaseFactory getCacheDao(DatabaseHelper helper) {
        return new DatabaseFactory(helper, "il");
    }

    public SQLiteDatabase getReadableDatabase() {
        return helper.getReadableDatabase();
    }

    public SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    public synchronized void save(CacheRecord record) {
        ContentValues values = new ContentValues();
        values.put("id", record.id);
        values.put("value", record.value);
        values.put("time", record.time);
        // With CONFLICT_REPLACE, a save whose id already exists in "il" (id is its primary key)
        // overwrites that row; "il_all" has no key, so there every save adds a new row.
        getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void delete(CacheRecord record) {
        getWritableDatabase().delete(table, "id = ?", new String[]{record.id});
    }
}
