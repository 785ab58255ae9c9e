// Thin name the code uses for android.arch.lifecycle.Observer (lifecycle 1.1.1).
package android.arch.lifecycle;

/**
 * An Observer whose callback is {@link #a}; it goes wherever an Observer does.
 */
public interface k<T> extends Observer<T> {

    /**
     * Called with each new value (onChanged).
     */
    void a(T t);

    @Override
    default void onChanged(T t) {
        a(t);
    }
}
