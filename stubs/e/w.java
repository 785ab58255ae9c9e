// Thin class over OkHttp 3's MultipartBody, under the obfuscated name e.w; only its Part is used.
package e;

import okhttp3.MultipartBody;

/**
 * A multipart body; the code only makes parts (w.b_2).
 */
public final class w {
    private w() {
    }

    /** MultipartBody.Part: one form field of a multipart request. */
    public static final class b_2 {
        public final MultipartBody.Part part;

        private b_2(MultipartBody.Part part) {
            this.part = part;
        }

        /** A file field with its file name (createFormData). */
        public static b_2 a(String name, String fileName, ab body) {
            return new b_2(MultipartBody.Part.createFormData(name, fileName, body.body));
        }

        /** A plain text field (createFormData). */
        public static b_2 a(String name, String value) {
            return new b_2(MultipartBody.Part.createFormData(name, value));
        }
    }
}
