// Thin name for RxJava 1's Func1 (served RxJava 1.3.8), under the obfuscated name rx.b.e_2 that the code calls.
package rx.b;

import rx.functions.Func1;

/**
 * Thin name for rx.functions.Func1 (served RxJava 1.3.8): the core/MapTouchTo* mappings.
 */
public interface e_2<T, R> extends Func1<T, R> {

    /**
     * Maps one event.
     */
    R a(T t);

    @Override
    default R call(T t) {
        return a(t);
    }
}
