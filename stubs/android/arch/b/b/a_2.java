// Room replacement: stands in for the obfuscated android.arch.persistence.room.DatabaseConfiguration.
package android.arch.b.b;

import android.content.Context;

import java.util.List;

/**
 * What the builder hands a new database: how to make its open helper, its context and file name,
 * whether a version change may drop the tables, and the callbacks.
 */
public class a_2 {
    /**
     * Makes the open helper (sqliteOpenHelperFactory).
     */
    public final android.arch.b.a.c_2.Factory a;
    /**
     * The context (context).
     */
    public final Context b;
    /**
     * The database file name (name).
     */
    public final String c;
    final boolean requireMigration;
    final List<f_2.b_2> callbacks;

    a_2(android.arch.b.a.c_2.Factory factory, Context context, String name, boolean requireMigration,
            List<f_2.b_2> callbacks) {
        this.a = factory;
        this.b = context;
        this.c = name;
        this.requireMigration = requireMigration;
        this.callbacks = callbacks;
    }
}
