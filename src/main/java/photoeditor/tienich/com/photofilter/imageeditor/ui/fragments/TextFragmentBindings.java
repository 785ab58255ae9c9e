/*
 * Wires TextFragment to a TextPresenter for the MVP library. The single field binding builds a new
 * TextPresenter on each providePresenter call without reading the fragment, and bind casts the
 * given presenter into the fragment's presenter field.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters2.TextPresenter;

public class TextFragmentBindings extends PresenterBinder<TextFragment> {

    public class TextFieldBinding extends PresenterField {
        public TextFieldBinding() {
            super(null, PresenterType.LOCAL, null, TextPresenter.class);
        }

        /**
         * The cast throws ClassCastException for any presenter that is not a TextPresenter.
         */
        @Override
        public void bind(Object textFragment, MvpPresenter presenter) {
            ((TextFragment) textFragment).presenter = (TextPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object textFragment) {
            return new TextPresenter();
        }
    }

    @Override
    public List<PresenterField<?, ? super TextFragment>> getPresenterFields() {
        // Each call returns a new one-item raw list, so no state is shared between calls.
        ArrayList list = new ArrayList();
        TextFieldBinding textFieldBinding = new TextFieldBinding();
        list.add(textFieldBinding);
        return list;
    }
}
