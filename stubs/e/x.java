// Thin class over OkHttp 3's OkHttpClient, under the obfuscated name e.x that the code calls.
package e;

import okhttp3.OkHttpClient;

/**
 * The OkHttp client; a(aa) makes a call for a request.
 */
public class x extends OkHttpClient {
    /** Prepares a call for the request (newCall). */
    public e_2 a(aa request) {
        return new e_2(newCall(request.request));
    }
}
