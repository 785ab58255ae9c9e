// Thin class over Glide 4's Glide, under the obfuscated name com.b.a.c_2.
package com.b.a;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Entry point: b(Context) gives a request manager.
 */
public final class c_2 {
    private c_2() {
    }

    /** The request manager for the context (with). */
    public static RequestManager b(Context context) {
        return new RequestManager(Glide.with(context));
    }
}
