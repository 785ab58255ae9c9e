// Thin class over dagger.internal.DoubleCheck (served dagger 2.16), under the obfuscated name a.a.a_2 that the code calls.
package a.a;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Thin name for dagger.internal.DoubleCheck (served dagger 2.16): wraps a Provider (such as a
 * dagger.internal.Factory of di/) so its value is made once.
 */
public final class a_2 {
    private a_2() {
    }

    /**
     * A provider that makes the value once and then returns it.
     */
    public static <T> javax.a.a_2<T> a(Provider<T> delegate) {
        Provider<T> provider = DoubleCheck.provider(delegate);
        return provider::get;
    }

    /**
     * A lazy value made on its first a().
     */
    public static <T> a.a_2<T> b(Provider<T> provider) {
        Lazy<T> lazy = DoubleCheck.lazy(provider);
        return lazy::get;
    }
}
