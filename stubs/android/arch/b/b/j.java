// Room replacement: stands in for the obfuscated android.arch.persistence.room.SharedSQLiteStatement.
package android.arch.b.b;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A statement compiled once and reused by one user at a time; a second user at the same time gets
 * a statement of its own.
 */
public abstract class j {
    private final f_2 database;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private volatile android.arch.b.a.f_2 shared;

    public j(f_2 database) {
        this.database = database;
    }

    /**
     * The statement's SQL (createQuery).
     */
    public abstract String a();

    /**
     * A compiled statement of {@link #a()}: the shared one if free, else a new one.
     */
    protected android.arch.b.a.f_2 acquire() {
        if (inUse.compareAndSet(false, true)) {
            if (shared == null) {
                shared = database.compile(a());
            }
            return shared;
        }
        return database.compile(a());
    }

    /**
     * Gives back a statement from {@link #acquire()}.
     */
    protected void release(android.arch.b.a.f_2 statement) {
        if (statement == shared) {
            inUse.set(false);
        }
    }
}
