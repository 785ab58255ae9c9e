/*
 * Lets the MVP library create and inject the tilt-shift tool's presenter. The field binding
 * returned by getPresenterFields supplies a TiltShiftPresenter from providePresenter. Its bind
 * casts the instance it is given and stores it in TiltShiftFragment's presenter field.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters2.TiltShiftPresenter;

/**
 * Supplies exactly one binding for TiltShiftFragment, the one that fills its presenter field with
 * a TiltShiftPresenter.
 */
public class TiltShiftFragmentBindings extends PresenterBinder<TiltShiftFragment> {

    public class TiltShiftFieldBinding extends PresenterField {
        public TiltShiftFieldBinding() {
            // Declares LOCAL scope and TiltShiftPresenter.class; bind's cast below only succeeds
            // for instances of that class.
            super(null, PresenterType.LOCAL, null, TiltShiftPresenter.class);
        }

        @Override
        public void bind(Object tiltShiftFragment, MvpPresenter presenter) {
            ((TiltShiftFragment) tiltShiftFragment).presenter = (TiltShiftPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object tiltShiftFragment) {
            // A fresh TiltShiftPresenter is built here without consulting the fragment.
            return new TiltShiftPresenter();
        }
    }

    @Override
    public List<PresenterField<?, ? super TiltShiftFragment>> getPresenterFields() {
        // Each call returns a new raw list holding one binding; the raw type lets it match the
        // wildcard return type.
        ArrayList list = new ArrayList();
        TiltShiftFieldBinding tiltShiftFieldBinding = new TiltShiftFieldBinding();
        list.add(tiltShiftFieldBinding);
        return list;
    }
}
