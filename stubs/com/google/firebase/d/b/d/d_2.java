// Stand-in for ML Kit's FirebaseVisionFaceLandmark (obfuscated as d_2; no ML Kit here).
package com.google.firebase.d.b.d;

import com.google.firebase.d.b.c.a_2;

/**
 * A face landmark: its position.
 */
public class d_2 {
    private final a_2 position;

    public d_2(a_2 position) {
        this.position = position;
    }

    /**
     * The landmark's position (getPosition).
     */
    public a_2 a() {
        return position;
    }
}
