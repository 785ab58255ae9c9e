// Room replacement: stands in for the obfuscated android.arch.persistence.db.SupportSQLiteDatabase, over android.database.sqlite.
package android.arch.b.a;

import android.database.sqlite.SQLiteDatabase;

/**
 * An open database as the generated Room code sees it.
 */
public class b_2 {
    private final SQLiteDatabase database;

    public b_2(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Runs one SQL statement that returns no rows (execSQL).
     */
    public void c(String sql) {
        database.execSQL(sql);
    }

    /**
     * The android.database.sqlite database underneath.
     */
    public SQLiteDatabase sqlite() {
        return database;
    }
}
