/*
 * Tells the MVP library how to get an EditorModel presenter for an EditorActivity and where to
 * store it. providePresenter supplies the instance and bind writes it into the activity's
 * editorModel field.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters.EditorModel;

/**
 * Declares one field binding for EditorActivity; another presenter field would need another entry
 * in the list built by getPresenterFields().
 */
public class EditorFieldBindings extends PresenterBinder<EditorActivity> {
    @Override
    public List<PresenterField<?, ? super EditorActivity>> getPresenterFields() {
        List<PresenterField<?, ? super EditorActivity>> list = new ArrayList();
        list.add(new EditorFieldBindings.EditorModelField());
        return list;
    }

    public class EditorModelField extends PresenterField {
        public EditorModelField() {
            // LOCAL ties the presenter to this view; the two nulls leave the tag and presenter id
            // unset, and EditorModel.class names the presenter type.
            super(null, PresenterType.LOCAL, null, EditorModel.class);
        }

        @Override
        public void bind(Object container, MvpPresenter presenter) {
            // A container of any other type throws ClassCastException here.
            EditorActivity activity = (EditorActivity) container;
            activity.editorModel = (EditorModel) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object container) {
            EditorActivity activity = (EditorActivity) container;
            // The activity's own factory method builds the presenter; this field adds no caching.
            return activity.provideEditorModel();
        }
    }
}
