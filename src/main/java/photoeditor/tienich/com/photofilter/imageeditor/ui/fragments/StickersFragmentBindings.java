/*
 * Tells the MVP library how to fill StickersFragment's presenter field. getPresenterFields hands
 * back a single field binding. Its providePresenter has the fragment build the instance through
 * createPresenter, and its bind casts that instance and writes it into the fragment's presenter
 * field.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters2.StickerImagePresenter;

public class StickersFragmentBindings extends PresenterBinder<StickersFragment> {

    public class StickersFieldBinding extends PresenterField {
        public StickersFieldBinding() {
            // The field is typed as StickerImagePresenter and registered with PresenterType.LOCAL.
            super(null, PresenterType.LOCAL, null, StickerImagePresenter.class);
        }

        /**
         * The cast throws ClassCastException if the presenter passed in is not a
         * StickerImagePresenter, so createPresenter has to return that type.
         */
        @Override
        public void bind(Object stickersFragment, MvpPresenter presenter) {
            ((StickersFragment) stickersFragment).presenter = (StickerImagePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object stickersFragment) {
            return ((StickersFragment) stickersFragment).createPresenter();
        }
    }

    @Override
    public List<PresenterField<?, ? super StickersFragment>> getPresenterFields() {
        // A raw list lets the one field fit the wildcard element type, and a new list is built on
        // every call.
        ArrayList list = new ArrayList();
        StickersFieldBinding stickersFieldBinding = new StickersFieldBinding();
        list.add(stickersFieldBinding);
        return list;
    }
}
