/*
 * Wires TransformFragment to a SimplePresenter for the MVP library. getPresenterFields returns one
 * field binding, and its providePresenter makes a new SimplePresenter without looking at the
 * fragment. Its bind casts the given presenter and writes it to the fragment's presenter field.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters2.SimplePresenter;

public class TransformFragmentBindings extends PresenterBinder<TransformFragment> {

    public class TransformFieldBinding extends PresenterField {
        public TransformFieldBinding() {
            // LOCAL scope with SimplePresenter.class; bind's cast throws ClassCastException for
            // any other presenter type.
            super(null, PresenterType.LOCAL, null, SimplePresenter.class);
        }

        @Override
        public void bind(Object transformFragment, MvpPresenter presenter) {
            ((TransformFragment) transformFragment).presenter = (SimplePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object transformFragment) {
            return new SimplePresenter();
        }
    }

    @Override
    public List<PresenterField<?, ? super TransformFragment>> getPresenterFields() {
        // A fresh one-item raw list per call; the raw type lets it match the wildcard return type.
        ArrayList list = new ArrayList();
        TransformFieldBinding transformFieldBinding = new TransformFieldBinding();
        list.add(transformFieldBinding);
        return list;
    }
}
