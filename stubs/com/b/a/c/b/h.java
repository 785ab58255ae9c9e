// Thin class over Glide 4's DiskCacheStrategy, under the obfuscated name com.b.a.c.b.h.
package com.b.a.c.b;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * A disk cache strategy. The code only uses a, taken as ALL (the first of Glide's constants).
 */
public final class h {
    /** DiskCacheStrategy.ALL. */
    public static final h a = new h(DiskCacheStrategy.ALL);

    public final DiskCacheStrategy strategy;

    private h(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }
}
