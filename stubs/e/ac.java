// Thin class over OkHttp 3's Response, under the obfuscated name e.ac.
package e;

import okhttp3.Response;

/**
 * An HTTP response; h() gives its body.
 */
public final class ac {
    private final Response response;

    ac(Response response) {
        this.response = response;
    }

    /** The response body (body). */
    public ResponseBody h() {
        return new ResponseBody(response.body());
    }
}
