// Thin class over Glide 4's RequestManager; the code never names its obfuscated class, only calls g().
package com.b.a;

import android.graphics.Bitmap;

/**
 * Starts requests; g() starts a bitmap request.
 */
public final class RequestManager {
    private final com.bumptech.glide.RequestManager manager;

    RequestManager(com.bumptech.glide.RequestManager manager) {
        this.manager = manager;
    }

    /** A request that decodes to a Bitmap (asBitmap). */
    public RequestBuilder<Bitmap> g() {
        return new RequestBuilder<>(manager.asBitmap());
    }
}
