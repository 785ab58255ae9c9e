// Thin class over Glide 4's SimpleTarget, under the obfuscated name com.b.a.g.a.f_2.
package com.b.a.g.a;

import android.graphics.drawable.Drawable;

import com.b.a.g.b.b_2;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A target of the original size whose hooks carry the obfuscated names: a (onResourceReady),
 * b (onLoadStarted), c (onLoadFailed) and d (onStart).
 */
public abstract class f_2<Z> extends SimpleTarget<Z> {
    /** The resource is ready (onResourceReady). */
    public abstract void a(Z resource, b_2<? super Z> transition);

    /** The load started (onLoadStarted). */
    public void b(Drawable placeholder) {
        super.onLoadStarted(placeholder);
    }

    /** The load failed (onLoadFailed). */
    public void c(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
    }

    /** The target's lifecycle started (onStart). */
    public void d() {
        super.onStart();
    }

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        a(resource, new b_2<Z>(transition));
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        b(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        c(errorDrawable);
    }

    @Override
    public void onStart() {
        d();
    }
}
