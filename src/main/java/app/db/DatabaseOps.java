package app.db;

/** Access to table "il_all" of {@link DatabaseHelper}. */
public class DatabaseOps extends DatabaseFactory {
    DatabaseOps(DatabaseHelper helper) {
        super(helper, "il_all");
    }

    public static DatabaseOps getAllCacheDao(DatabaseHelper helper) {
        return new DatabaseOps(helper);
    }
}
