// Thin class over Glide 4's RequestOptions, under the obfuscated name com.b.a.g.d_2.
package com.b.a.g;

import com.b.a.c.b.h;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options; b(h) sets the disk cache strategy.
 */
public class d_2 extends RequestOptions {
    /** Sets the disk cache strategy (diskCacheStrategy). */
    public RequestOptions b(h strategy) {
        return diskCacheStrategy(strategy.strategy);
    }
}
