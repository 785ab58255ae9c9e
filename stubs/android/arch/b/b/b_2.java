// Room replacement: stands in for the obfuscated android.arch.persistence.room.EntityDeletionOrUpdateAdapter.
package android.arch.b.b;

/**
 * A delete or update statement keyed by an entity.
 */
public abstract class b_2<T> extends j {

    public b_2(f_2 database) {
        super(database);
    }
}
