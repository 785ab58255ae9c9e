// Stand-in for ML Kit's FirebaseVisionFaceDetectorOptions and its Builder.
package com.google.firebase.ml.vision.face;

/**
 * Options of a face detector. No detector reads them, so the builder keeps none of its settings.
 */
public class FirebaseVisionFaceDetectorOptions {

    FirebaseVisionFaceDetectorOptions() {
    }

    /**
     * Builds the options; each setter returns the builder.
     */
    public static class Builder {

        /**
         * Landmark type (2 = all landmarks).
         */
        public Builder setLandmarkType(int landmarkType) {
            return this;
        }

        /**
         * Classification type (2 = all classifications).
         */
        public Builder setClassificationType(int classificationType) {
            return this;
        }

        /**
         * Whether faces keep a tracking id across frames.
         */
        public Builder setTrackingEnabled(boolean trackingEnabled) {
            return this;
        }

        /**
         * The options.
         */
        public FirebaseVisionFaceDetectorOptions build() {
            return new FirebaseVisionFaceDetectorOptions();
        }
    }
}
