package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ApplyFilterPresenter;

/**
 * Supplies exactly one binding for TiltShiftFragment, the one that fills its presenter field with
 * an ApplyFilterPresenter.
 */
public class TiltShiftFragmentBindings extends PresenterBinder<TiltShiftFragment> {

    public class TiltShiftFieldBinding extends PresenterField {
        public TiltShiftFieldBinding() {
            super(null, PresenterType.LOCAL, null, ApplyFilterPresenter.class);
        }

        @Override
        public void bind(Object tiltShiftFragment, MvpPresenter presenter) {
            ((TiltShiftFragment) tiltShiftFragment).presenter = (ApplyFilterPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object tiltShiftFragment) {
            // A fresh ApplyFilterPresenter is built here without consulting the fragment.
            return new ApplyFilterPresenter();
        }
    }

    @Override
    public List<PresenterField<TiltShiftFragment>> getPresenterFields() {
        ArrayList list = new ArrayList();
        TiltShiftFieldBinding tiltShiftFieldBinding = new TiltShiftFieldBinding();
        list.add(tiltShiftFieldBinding);
        return list;
    }
}
