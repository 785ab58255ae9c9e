// Replacement for Retrofit's Callback, under the obfuscated name g.d_2.
package g;

/**
 * Receives the outcome of a b_2 call, on the main thread on Android.
 */
public interface d_2<T> {
    /** A response arrived, successful or not (onResponse). */
    void a(b_2<T> call, l<T> response);

    /** The request failed or its body could not be converted (onFailure). */
    void a(b_2<T> call, Throwable t);
}
