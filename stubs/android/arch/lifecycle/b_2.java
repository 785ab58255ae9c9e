// Thin name the DAOs use for android.arch.lifecycle.ComputableLiveData (lifecycle 1.1.1).
package android.arch.lifecycle;

/**
 * ComputableLiveData by the names the DAOs call: the value is computed on the background
 * executor while the LiveData is observed, and again after each invalidation.
 */
public abstract class b_2<T> extends ComputableLiveData<T> {

    /**
     * Computes the value, off the main thread (compute).
     */
    protected abstract T c();

    @Override
    protected T compute() {
        return c();
    }

    /**
     * Marks the value stale, so it is computed again (invalidate).
     */
    public void b() {
        invalidate();
    }

    /**
     * The LiveData that carries the computed values (getLiveData).
     */
    public LiveData<T> a() {
        return getLiveData();
    }
}
