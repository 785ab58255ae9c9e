// Thin class over Moxy's PresenterField (served moxy 1.5.5), under the obfuscated name com.a.a.a.a_2 that the code calls.
package com.a.a.a;

import com.a.a.f_2;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.presenter.PresenterField;

/**
 * Thin name for Moxy's presenter.PresenterField (served moxy 1.5.5): one presenter field of a
 * view class T, holding presenters of type P.
 */
public abstract class a_2<P, T> extends PresenterField<T> {

    protected a_2(String tag, b_2 type, String presenterId, Class<? extends f_2<?>> presenterClass) {
        super(tag, type.a, presenterId, presenterClass);
    }

    /**
     * Puts the presenter into the target's field.
     */
    public abstract void a(T target, f_2 presenter);

    /**
     * Makes a new presenter for the target.
     */
    public abstract f_2<?> b(T target);

    @Override
    public void bind(T target, MvpPresenter presenter) {
        a(target, (f_2) presenter);
    }

    @Override
    public MvpPresenter<?> providePresenter(T target) {
        return b(target);
    }
}
