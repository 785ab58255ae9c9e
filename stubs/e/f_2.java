// Thin interface for OkHttp 3's Callback, under the obfuscated name e.f_2.
package e;

import java.io.IOException;

/**
 * Receives the outcome of a call, on an OkHttp thread.
 */
public interface f_2 {
    /** The request failed (onFailure). */
    void a(e_2 call, IOException e);

    /** A response arrived, of any status (onResponse). */
    void a(e_2 call, ac response) throws IOException;
}
