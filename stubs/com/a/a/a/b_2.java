// Moxy's PresenterType (served moxy 1.5.5) under the obfuscated name com.a.a.a.b_2 that the code calls.
package com.a.a.a;

import com.arellomobile.mvp.presenter.PresenterType;

/**
 * Thin name for Moxy's presenter.PresenterType (served moxy 1.5.5, an enum that can't be
 * extended): each constant hands on the served one.
 */
public enum b_2 {
    LOCAL(PresenterType.LOCAL);

    /** The served type. */
    final PresenterType a;

    b_2(PresenterType type) {
        a = type;
    }
}
