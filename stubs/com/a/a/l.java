// Thin class over Moxy's ViewStateProvider (served moxy 1.5.5), under the obfuscated name com.a.a.l that the code calls.
package com.a.a;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Thin name for Moxy's ViewStateProvider (served moxy 1.5.5): makes the view state of one
 * presenter class.
 */
public abstract class l extends ViewStateProvider {

    /**
     * A new view state.
     */
    public abstract com.a.a.b.a_2<? extends h> a();

    @Override
    public MvpViewState getViewState() {
        return a();
    }
}
