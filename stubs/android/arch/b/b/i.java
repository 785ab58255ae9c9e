// Room replacement: stands in for the obfuscated android.arch.persistence.room.RoomSQLiteQuery.
package android.arch.b.b;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;

/**
 * A query and the arguments bound to it (1-based); it can be run again and again.
 */
public class i {
    private final String sql;
    private final String[] arguments;

    private i(String sql, int argumentCount) {
        this.sql = sql;
        this.arguments = new String[argumentCount];
    }

    /**
     * A query of {@code sql} with {@code argumentCount} arguments, all NULL until bound (acquire).
     */
    public static i a(String sql, int argumentCount) {
        return new i(sql, argumentCount);
    }

    /**
     * Binds NULL (bindNull).
     */
    public void a(int index) {
        arguments[index - 1] = null;
    }

    /**
     * Binds a string (bindString).
     */
    public void a(int index, String value) {
        arguments[index - 1] = value;
    }

    /**
     * Done with the query: its arguments are dropped (release).
     */
    public void b() {
        Arrays.fill(arguments, null);
    }

    Cursor run(SQLiteDatabase database) {
        return database.rawQueryWithFactory((db, driver, editTable, query) -> {
            for (int index = 0; index < arguments.length; index++) {
                if (arguments[index] == null) {
                    query.bindNull(index + 1);
                } else {
                    query.bindString(index + 1, arguments[index]);
                }
            }
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, null);
    }
}
