// Thin class over OkHttp 3's ResponseBody; the code never names its obfuscated class, only calls f().
package e;

import java.io.IOException;

/**
 * A response body; f() reads it whole as text.
 */
public final class ResponseBody {
    private final okhttp3.ResponseBody body;

    ResponseBody(okhttp3.ResponseBody body) {
        this.body = body;
    }

    /** Reads the body as a string and closes it (string). */
    public String f() throws IOException {
        return body.string();
    }
}
