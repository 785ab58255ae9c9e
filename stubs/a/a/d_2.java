// Thin class over dagger.internal.Preconditions (served dagger 2.16), under the obfuscated name a.a.d_2 that the code calls.
package a.a;

import dagger.internal.Preconditions;

/**
 * Thin name for dagger.internal.Preconditions (served dagger 2.16).
 */
public final class d_2 {
    private d_2() {
    }

    /**
     * The reference; throws NullPointerException when it is null.
     */
    public static <T> T a(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
