// Room replacement: stands in for the obfuscated android.arch.persistence.room.EntityDeletionOrUpdateAdapter.
package android.arch.b.b;

/**
 * A delete or update statement keyed by an entity; {@link #a(android.arch.b.a.f_2, Object)} binds
 * the entity's key.
 */
public abstract class b_2<T> extends j {

    public b_2(f_2 database) {
        super(database);
    }

    /**
     * Binds one entity's key to the statement (bind).
     */
    public abstract void a(android.arch.b.a.f_2 statement, T entity);
}
