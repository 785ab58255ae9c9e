/*
 * Tells the MVP library how to fill StickersSetFragment's presenter field. getPresenterFields
 * returns one field binding. Its providePresenter asks the fragment to build the instance through
 * createPresenter, and its bind casts the given presenter and stores it in the fragment's
 * presenter field.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters2.CategoryPresenter;

public class StickersSetFragmentBindings extends PresenterBinder<StickersSetFragment> {

    public class StickersSetFieldBinding extends PresenterField {
        public StickersSetFieldBinding() {
            // The field is typed as CategoryPresenter and registered with PresenterType.LOCAL.
            super(null, PresenterType.LOCAL, null, CategoryPresenter.class);
        }

        /**
         * The cast throws ClassCastException unless the presenter is a CategoryPresenter, so the
         * fragment's createPresenter has to return that type.
         */
        @Override
        public void bind(Object stickersSetFragment, MvpPresenter presenter) {
            ((StickersSetFragment) stickersSetFragment).presenter = (CategoryPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object stickersSetFragment) {
            return ((StickersSetFragment) stickersSetFragment).createPresenter();
        }
    }

    @Override
    public List<PresenterField<?, ? super StickersSetFragment>> getPresenterFields() {
        // A new one-item raw list is built per call; the raw type lets it match the wildcard
        // return type.
        ArrayList list = new ArrayList();
        StickersSetFieldBinding stickersSetFieldBinding = new StickersSetFieldBinding();
        list.add(stickersSetFieldBinding);
        return list;
    }
}
