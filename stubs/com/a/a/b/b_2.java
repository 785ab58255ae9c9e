// Thin class over Moxy's ViewCommand (served moxy 1.5.5), under the obfuscated name com.a.a.b.b_2 that the code calls.
package com.a.a.b;

import com.a.a.h;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

/**
 * Thin name for Moxy's viewstate.ViewCommand (served moxy 1.5.5): one call on a view, kept by its
 * strategy for replay.
 */
public abstract class b_2<V extends h> extends ViewCommand<V> {

    protected b_2(String tag, Class<? extends StateStrategy> strategy) {
        super(tag, strategy);
    }

    /**
     * Makes the call on the view.
     */
    public abstract void a(V view);

    @Override
    public void apply(V view) {
        a(view);
    }
}
