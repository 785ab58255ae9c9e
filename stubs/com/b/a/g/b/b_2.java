// Thin class over Glide 4's Transition, under the obfuscated name com.b.a.g.b.b_2.
package com.b.a.g.b;

import com.bumptech.glide.request.transition.Transition;

/**
 * The transition handed to a target with its resource; the code only passes it along.
 */
public final class b_2<R> {
    public final Transition<? super R> transition;

    public b_2(Transition<? super R> transition) {
        this.transition = transition;
    }
}
