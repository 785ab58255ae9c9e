/*
 * Lets the MVP library create and inject the tools screen's presenter. The one field binding from
 * getPresenterFields supplies a ToolsPresenter through providePresenter. Its bind casts whatever
 * presenter it receives and writes it into ToolsFragment's presenter field.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ToolsPresenter;

/**
 * Supplies exactly one binding for ToolsFragment, the one that fills its presenter field with a
 * ToolsPresenter.
 */
public class ToolsFragmentBindings extends PresenterBinder<ToolsFragment> {

    public class ToolsFieldBinding extends PresenterField {
        public ToolsFieldBinding() {
            // Declares LOCAL scope and ToolsPresenter.class; bind's cast throws ClassCastException
            // for any other presenter type.
            super(null, PresenterType.LOCAL, null, ToolsPresenter.class);
        }

        @Override
        public void bind(Object toolsFragment, MvpPresenter presenter) {
            ((ToolsFragment) toolsFragment).presenter = (ToolsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object toolsFragment) {
            // A fresh ToolsPresenter is built here without consulting the fragment.
            return new ToolsPresenter();
        }
    }

    @Override
    public List<PresenterField<?, ? super ToolsFragment>> getPresenterFields() {
        // A fresh one-item raw list per call; the raw type lets it match the wildcard return type.
        ArrayList list = new ArrayList();
        ToolsFieldBinding toolsFieldBinding = new ToolsFieldBinding();
        list.add(toolsFieldBinding);
        return list;
    }
}
