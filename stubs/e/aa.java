// Thin class over OkHttp 3's Request and Request.Builder, under the obfuscated name e.aa.
package e;

import okhttp3.Request;

/**
 * An HTTP request, built with aa.a_2.
 */
public final class aa {
    final Request request;

    aa(Request request) {
        this.request = request;
    }

    /** Request.Builder: a(String) sets the URL, a() builds. */
    public static class a_2 {
        private final Request.Builder builder = new Request.Builder();

        /** Sets the URL (url). */
        public a_2 a(String url) {
            builder.url(url);
            return this;
        }

        /** Builds the request (build). */
        public aa a() {
            return new aa(builder.build());
        }
    }
}
