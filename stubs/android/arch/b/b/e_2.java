// Room replacement: stands in for the obfuscated android.arch.persistence.room.Room.
package android.arch.b.b;

import android.content.Context;

/**
 * Entry point for building a database.
 */
public class e_2 {

    private e_2() {
    }

    /**
     * A builder for a database kept in the file {@code name} (databaseBuilder).
     */
    public static <T extends f_2> f_2.Builder<T> a(Context context, Class<T> klass, String name) {
        return new f_2.Builder<>(context, klass, name);
    }
}
