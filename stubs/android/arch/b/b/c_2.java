// Room replacement: stands in for the obfuscated android.arch.persistence.room.EntityInsertionAdapter.
package android.arch.b.b;

/**
 * Inserts entities with the statement of {@link #a()}, each bound by {@link #a(android.arch.b.a.f_2, Object)}.
 */
public abstract class c_2<T> extends j {

    public c_2(f_2 database) {
        super(database);
    }

    /**
     * Binds one entity's values to the statement (bind).
     */
    public abstract void a(android.arch.b.a.f_2 statement, T entity);

    /**
     * Inserts each entity in turn (insert); run it inside a transaction to make the batch atomic.
     */
    public final void a(Iterable<T> entities) {
        android.arch.b.a.f_2 statement = acquire();
        try {
            for (T entity : entities) {
                a(statement, entity);
                statement.executeInsert();
            }
        } finally {
            release(statement);
        }
    }
}
