// Stand-in for ML Kit's FirebaseVisionFaceDetectorOptions and its Builder (obfuscated as c_2, c_2.a_2).
package com.google.firebase.d.b.d;

/**
 * Options of a face detector, as the builder set them.
 */
public class c_2 {
    final int landmarkType;
    final int classificationType;
    final boolean trackingEnabled;

    c_2(int landmarkType, int classificationType, boolean trackingEnabled) {
        this.landmarkType = landmarkType;
        this.classificationType = classificationType;
        this.trackingEnabled = trackingEnabled;
    }

    /**
     * Builds the options; each setter returns the builder.
     */
    public static class a_2 {
        private int landmarkType;
        private int classificationType;
        private boolean trackingEnabled;

        /**
         * Landmark type (2 = all landmarks).
         */
        public a_2 b(int landmarkType) {
            this.landmarkType = landmarkType;
            return this;
        }

        /**
         * Classification type (2 = all classifications).
         */
        public a_2 a(int classificationType) {
            this.classificationType = classificationType;
            return this;
        }

        /**
         * Whether faces keep a tracking id across frames.
         */
        public a_2 a(boolean trackingEnabled) {
            this.trackingEnabled = trackingEnabled;
            return this;
        }

        /**
         * The options (build).
         */
        public c_2 a() {
            return new c_2(landmarkType, classificationType, trackingEnabled);
        }
    }
}
