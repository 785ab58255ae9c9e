// Thin class over Retrofit's Response, under the obfuscated name g.l.
package g;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The response of a b_2 call: a() tells success, b() is the converted body, c() the error body.
 */
public final class l<T> {
    private final Response<T> response;

    l(Response<T> response) {
        this.response = response;
    }

    /** True for a 2xx status (isSuccessful). */
    public boolean a() {
        return response.isSuccessful();
    }

    /** The converted body, null when unsuccessful (body). */
    public T b() {
        return response.body();
    }

    /** The raw body of an unsuccessful response, else null (errorBody). */
    public ResponseBody c() {
        return response.errorBody();
    }
}
