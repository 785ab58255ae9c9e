// Room replacement: stands in for the obfuscated android.arch.persistence.db.SupportSQLiteStatement, over android.database.sqlite.
package android.arch.b.a;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled statement whose arguments the insertion adapters bind, 1-based.
 */
public class f_2 {
    private final SQLiteStatement statement;

    public f_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    /**
     * Binds NULL (bindNull).
     */
    public void a(int index) {
        statement.bindNull(index);
    }

    /**
     * Binds a string (bindString).
     */
    public void a(int index, String value) {
        statement.bindString(index, value);
    }

    /**
     * Binds an integer (bindLong).
     */
    public void a(int index, long value) {
        statement.bindLong(index, value);
    }

    /**
     * Runs the statement as an insert; the row id, or -1 when no row went in.
     */
    public long executeInsert() {
        return statement.executeInsert();
    }
}
