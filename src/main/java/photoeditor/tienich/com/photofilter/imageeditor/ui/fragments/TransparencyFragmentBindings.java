/*
 * Tells the MVP library how to fill TransparencyFragment's presenter field. getPresenterFields
 * returns a single field binding. Its providePresenter delegates creation to the fragment's own
 * createPresenter, and its bind casts the result and stores it in the fragment's presenter field.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters2.PaintAlphaPresenter;

public class TransparencyFragmentBindings extends PresenterBinder<TransparencyFragment> {

    public class TransparencyFieldBinding extends PresenterField {
        public TransparencyFieldBinding() {
            // The field is typed as PaintAlphaPresenter and registered with PresenterType.LOCAL.
            super(null, PresenterType.LOCAL, null, PaintAlphaPresenter.class);
        }

        /**
         * The cast throws ClassCastException unless the presenter is a PaintAlphaPresenter, so
         * createPresenter has to return that type.
         */
        @Override
        public void bind(Object transparencyFragment, MvpPresenter presenter) {
            ((TransparencyFragment) transparencyFragment).presenter = (PaintAlphaPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object transparencyFragment) {
            return ((TransparencyFragment) transparencyFragment).createPresenter();
        }
    }

    @Override
    public List<PresenterField<?, ? super TransparencyFragment>> getPresenterFields() {
        // A new one-item raw list per call; the raw type lets it match the wildcard return type.
        ArrayList list = new ArrayList();
        TransparencyFieldBinding transparencyFieldBinding = new TransparencyFieldBinding();
        list.add(transparencyFieldBinding);
        return list;
    }
}
