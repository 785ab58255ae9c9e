// Thin name for dagger.Lazy (served dagger 2.16), under the obfuscated name a.a_2 that the code calls.
package a;

import dagger.Lazy;

/**
 * Thin name for dagger.Lazy (served dagger 2.16): a value made on the first a() and kept.
 */
public interface a_2<T> extends Lazy<T> {

    /**
     * The value.
     */
    T a();

    @Override
    default T get() {
        return a();
    }
}
