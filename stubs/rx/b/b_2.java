// Thin name for RxJava 1's Action1 (served RxJava 1.3.8), under the obfuscated name rx.b.b_2 that the code calls.
package rx.b;

import rx.functions.Action1;

/**
 * Thin name for rx.functions.Action1 (served RxJava 1.3.8): the core/Touch*Action handlers.
 */
public interface b_2<T> extends Action1<T> {

    /**
     * Handles one event.
     */
    void a(T t);

    @Override
    default void call(T t) {
        a(t);
    }
}
