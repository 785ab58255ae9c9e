// Thin name for javax.inject.Provider, under the obfuscated name javax.a.a_2 that the code calls.
package javax.a;

import javax.inject.Provider;

/**
 * Thin name for javax.inject.Provider (served with dagger 2.16): a() gives the value.
 */
public interface a_2<T> extends Provider<T> {

    /**
     * The value.
     */
    T a();

    @Override
    default T get() {
        return a();
    }
}
