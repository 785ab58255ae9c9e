// Thin class over Moxy's MvpPresenter (served moxy 1.5.5), under the obfuscated name com.a.a.f_2 that the code calls.
package com.a.a;

import com.arellomobile.mvp.MvpPresenter;

/**
 * Thin name for Moxy's MvpPresenter (served moxy 1.5.5). Its view state is set by the served
 * constructor from the registry (com.arellomobile.mvp.MoxyReflector), so c() works already in a
 * subclass's constructor.
 */
public abstract class f_2<V extends com.arellomobile.mvp.MvpView> extends MvpPresenter<V> {

    /**
     * The view state: every call on it reaches the attached views and is kept for replay.
     */
    public V c() {
        return getViewState();
    }

    /**
     * Called by CropFragment as its screen pauses; hands on to onDestroy().
     */
    public void g() {
        onDestroy();
    }

    /**
     * Called by CropFragment right after g(); no served member is left for it, so it does nothing.
     */
    public void h() {
    }
}
