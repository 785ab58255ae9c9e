// Room replacement: stands in for the obfuscated android.arch.persistence.room.RoomDatabase, over android.database.sqlite.
package android.arch.b.b;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the generated database class: opens the file through the open helper the subclass
 * makes, runs transactions and queries, and tells the invalidation tracker when a transaction
 * has ended.
 */
public abstract class f_2 {
    /**
     * The open database, set by the generated code when it opens (mDatabase).
     */
    protected volatile android.arch.b.a.b_2 a;
    /**
     * The callbacks given to the builder, in order (mCallbacks).
     */
    protected List<b_2> c;
    private android.arch.b.a.c_2 openHelper;
    private d_2 tracker;

    /**
     * Makes the open helper that creates, checks and opens the schema (createOpenHelper).
     */
    protected abstract android.arch.b.a.c_2 b(a_2 configuration);

    /**
     * Makes the tracker of the tables that queries watch (createInvalidationTracker).
     */
    protected abstract d_2 c();

    /**
     * Deletes every row of every table.
     */
    public abstract void clearAllTables();

    void init(a_2 configuration) {
        c = configuration.callbacks;
        tracker = c();
        openHelper = b(configuration);
    }

    /**
     * Starts a transaction on this thread, opening the database if needed (beginTransaction).
     */
    public void f() {
        openHelper.writable().sqlite().beginTransaction();
    }

    /**
     * Ends this thread's transaction (endTransaction); once no transaction is left open, the
     * tracker tells observers of the tables it changed.
     */
    public void g() {
        SQLiteDatabase database = openHelper.writable().sqlite();
        database.endTransaction();
        if (!database.inTransaction()) {
            tracker.refresh();
        }
    }

    /**
     * Marks this thread's transaction as successful, so ending it commits (setTransactionSuccessful).
     */
    public void h() {
        openHelper.writable().sqlite().setTransactionSuccessful();
    }

    /**
     * The invalidation tracker (getInvalidationTracker).
     */
    public d_2 i() {
        return tracker;
    }

    /**
     * Runs a query with its bound arguments (query).
     */
    public Cursor a(i query) {
        return query.run(openHelper.writable().sqlite());
    }

    /**
     * Starts the invalidation tracker on the database just opened (internalInitInvalidationTracker).
     */
    protected void a(android.arch.b.a.b_2 db) {
        tracker.init(db);
    }

    android.arch.b.a.f_2 compile(String sql) {
        return new android.arch.b.a.f_2(openHelper.writable().sqlite().compileStatement(sql));
    }

    /**
     * Told when the database file is created and each time it opens (RoomDatabase.Callback).
     */
    public abstract static class b_2 {

        /**
         * The database file was created (onCreate).
         */
        public void a(android.arch.b.a.b_2 db) {
        }

        /**
         * The database was opened (onOpen).
         */
        public void b(android.arch.b.a.b_2 db) {
        }
    }

    /**
     * Builds a database: the generated class named after the abstract one plus "_Impl"
     * (RoomDatabase.Builder).
     */
    public static class Builder<T extends f_2> {
        private final Context context;
        private final Class<T> klass;
        private final String name;
        private boolean requireMigration = true;
        private final List<b_2> callbacks = new ArrayList<>();

        Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        /**
         * On a version change with no migration, drop and recreate the tables instead of failing
         * (fallbackToDestructiveMigration).
         */
        public Builder<T> a() {
            requireMigration = false;
            return this;
        }

        /**
         * Adds a callback (addCallback).
         */
        public Builder<T> a(b_2 callback) {
            callbacks.add(callback);
            return this;
        }

        /**
         * Makes the database; the file opens on first use (build).
         */
        public T b() {
            T database;
            try {
                database = klass.cast(Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
                        .getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot make " + klass.getName() + "_Impl", e);
            }
            database.init(new a_2(android.arch.b.a.c_2::new, context, name, requireMigration, callbacks));
            return database;
        }
    }
}
