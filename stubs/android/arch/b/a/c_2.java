// Room replacement: stands in for the obfuscated android.arch.persistence.db.SupportSQLiteOpenHelper, over android.database.sqlite.SQLiteOpenHelper.
package android.arch.b.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database file named in its configuration and hands creation, version changes and
 * opening to the configuration's callback.
 */
public class c_2 extends SQLiteOpenHelper {
    private final Callback callback;
    private android.arch.b.a.b_2 wrapped;

    public c_2(b_2 configuration) {
        super(configuration.context, configuration.name, null, configuration.callback.version);
        this.callback = configuration.callback;
    }

    /**
     * The database opened for writing; opening it runs the callback.
     */
    public android.arch.b.a.b_2 writable() {
        return wrap(getWritableDatabase());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(wrap(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onChange(wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onChange(wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(wrap(db));
    }

    private synchronized android.arch.b.a.b_2 wrap(SQLiteDatabase db) {
        if (wrapped == null || wrapped.sqlite() != db) {
            wrapped = new android.arch.b.a.b_2(db);
        }
        return wrapped;
    }

    /**
     * What to do when the file is created, its version differs from the callback's, or it opens.
     */
    public abstract static class Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        /**
         * The file was just created.
         */
        public abstract void onCreate(android.arch.b.a.b_2 db);

        /**
         * The file holds another version than {@link #version}.
         */
        public abstract void onChange(android.arch.b.a.b_2 db, int oldVersion, int newVersion);

        /**
         * The file is open and at {@link #version}.
         */
        public abstract void onOpen(android.arch.b.a.b_2 db);
    }

    /**
     * Makes an open helper from a configuration (SupportSQLiteOpenHelper.Factory).
     */
    public interface Factory {
        c_2 a(b_2 configuration);
    }

    /**
     * Context, file name and callback of an open helper (Configuration).
     */
    public static class b_2 {
        final Context context;
        final String name;
        final Callback callback;

        b_2(Context context, String name, Callback callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }

        /**
         * A builder for the given context (builder).
         */
        public static Builder a(Context context) {
            return new Builder(context);
        }

        /**
         * Collects the name and callback.
         */
        public static class Builder {
            private final Context context;
            private String name;
            private Callback callback;

            Builder(Context context) {
                this.context = context;
            }

            /**
             * The database file name (name).
             */
            public Builder a(String name) {
                this.name = name;
                return this;
            }

            /**
             * The callback (callback).
             */
            public Builder a(Callback callback) {
                this.callback = callback;
                return this;
            }

            /**
             * The configuration (build).
             */
            public b_2 a() {
                return new b_2(context, name, callback);
            }
        }
    }
}
