// Thin class over OkHttp 3's RequestBody, under the obfuscated name e.ab.
package e;

import java.io.File;

import okhttp3.RequestBody;

/**
 * A request body.
 */
public final class ab {
    final RequestBody body;

    private ab(RequestBody body) {
        this.body = body;
    }

    /** A body holding the file's bytes, of the given type (create). */
    public static ab a(v type, File file) {
        return new ab(RequestBody.create(type.mediaType, file));
    }
}
