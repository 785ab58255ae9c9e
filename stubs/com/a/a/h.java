// Thin name for Moxy's MvpView (served moxy 1.5.5), under the obfuscated name com.a.a.h.
package com.a.a;

import com.arellomobile.mvp.MvpView;

/**
 * Thin name for Moxy's MvpView (served moxy 1.5.5): the marker every view interface extends.
 */
public interface h extends MvpView {
}
