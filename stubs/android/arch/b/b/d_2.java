// Room replacement: stands in for the obfuscated android.arch.persistence.room.InvalidationTracker.
package android.arch.b.b;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells observers which of their tables changed. Temporary triggers on the connection mark a
 * table in a temporary log when a row of it is inserted, updated or deleted; when a transaction
 * of the database ends, the marks are read, cleared and handed to the observers.
 */
public class d_2 {
    private final String[] tables;
    private final List<WeakReference<b_2>> observers = new CopyOnWriteArrayList<>();
    private volatile SQLiteDatabase database;

    /**
     * Tracks the named tables of the database.
     */
    public d_2(f_2 owner, String... tables) {
        this.tables = tables;
    }

    /**
     * Adds an observer, held weakly: it goes once nothing else holds it (addWeakObserver).
     */
    public void b(b_2 observer) {
        observers.add(new WeakReference<>(observer));
    }

    void init(android.arch.b.a.b_2 db) {
        SQLiteDatabase sqlite = db.sqlite();
        sqlite.execSQL("CREATE TEMP TABLE IF NOT EXISTS table_changes (table_id INTEGER PRIMARY KEY, changed INTEGER NOT NULL DEFAULT 0)");
        for (int id = 0; id < tables.length; id++) {
            sqlite.execSQL("INSERT OR IGNORE INTO table_changes (table_id) VALUES (?)", new Object[]{id});
            for (String operation : new String[]{"INSERT", "UPDATE", "DELETE"}) {
                sqlite.execSQL("CREATE TEMP TRIGGER IF NOT EXISTS `table_changes_" + tables[id] + "_" + operation
                        + "` AFTER " + operation + " ON `" + tables[id]
                        + "` BEGIN UPDATE table_changes SET changed = 1 WHERE table_id = " + id + "; END");
            }
        }
        database = sqlite;
    }

    void refresh() {
        SQLiteDatabase sqlite = database;
        if (sqlite == null) {
            return;
        }
        Set<String> changed = new HashSet<>();
        sqlite.beginTransaction();
        try {
            try (Cursor cursor = sqlite.rawQuery("SELECT table_id FROM table_changes WHERE changed", null)) {
                while (cursor.moveToNext()) {
                    changed.add(tables[cursor.getInt(0)]);
                }
            }
            if (!changed.isEmpty()) {
                sqlite.execSQL("UPDATE table_changes SET changed = 0 WHERE changed");
            }
            sqlite.setTransactionSuccessful();
        } finally {
            sqlite.endTransaction();
        }
        if (changed.isEmpty()) {
            return;
        }
        for (WeakReference<b_2> reference : observers) {
            b_2 observer = reference.get();
            if (observer == null) {
                observers.remove(reference);
                continue;
            }
            Set<String> seen = new HashSet<>();
            for (String table : observer.tables) {
                for (String name : changed) {
                    if (name.equalsIgnoreCase(table)) {
                        seen.add(name);
                    }
                }
            }
            if (!seen.isEmpty()) {
                observer.a(seen);
            }
        }
    }

    /**
     * Watches some tables (InvalidationTracker.Observer).
     */
    public abstract static class b_2 {
        private final String[] tables;

        public b_2(String... tables) {
            this.tables = tables;
        }

        /**
         * Some of the watched tables changed (onInvalidated).
         */
        public abstract void a(Set<String> tables);
    }
}
