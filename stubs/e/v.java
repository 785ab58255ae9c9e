// Thin class over OkHttp 3's MediaType, under the obfuscated name e.v.
package e;

import okhttp3.MediaType;

/**
 * A content type.
 */
public final class v {
    final MediaType mediaType;

    private v(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    /** Parses a content type such as "multipart/form-data" (parse). */
    public static v a(String type) {
        return new v(MediaType.parse(type));
    }
}
