// Thin class over Moxy's PresenterBinder (served moxy 1.5.5), under the obfuscated name com.a.a.i that the code calls.
package com.a.a;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.List;

/**
 * Thin name for Moxy's PresenterBinder (served moxy 1.5.5): lists the presenter fields of a view
 * class T.
 */
public abstract class i<T> extends PresenterBinder<T> {

    /**
     * The presenter fields of T.
     */
    public abstract List<com.a.a.a.a_2<?, ? super T>> a();

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<PresenterField<T>> getPresenterFields() {
        return (List) a();
    }
}
