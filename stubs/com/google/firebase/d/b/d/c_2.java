// Stand-in for ML Kit's FirebaseVisionFaceDetectorOptions and its Builder (obfuscated as c_2, c_2.a_2).
package com.google.firebase.d.b.d;

/**
 * Options of a face detector. No detector reads them, so the builder keeps none of its settings.
 */
public class c_2 {

    c_2() {
    }

    /**
     * Builds the options; each setter returns the builder.
     */
    public static class a_2 {

        /**
         * Landmark type (2 = all landmarks).
         */
        public a_2 b(int landmarkType) {
            return this;
        }

        /**
         * Classification type (2 = all classifications).
         */
        public a_2 a(int classificationType) {
            return this;
        }

        /**
         * Whether faces keep a tracking id across frames.
         */
        public a_2 a(boolean trackingEnabled) {
            return this;
        }

        /**
         * The options (build).
         */
        public c_2 a() {
            return new c_2();
        }
    }
}
