/*
 * Tells the MVP library how to fill an ImageEditorView's presenter field. getPresenterFields
 * returns one binding; its providePresenter gets the ImageEditorState from the view's
 * provideEditorState, and its bind stores a state in the view's editorState field.
 */
package photoeditor.tienich.com.photofilter.imageeditor.core;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

public class ImageEditorViewBinder extends PresenterBinder<ImageEditorView> {

    @Override
    public List<PresenterField<?, ? super ImageEditorView>> getPresenterFields() {
        List<PresenterField<?, ? super ImageEditorView>> properties = new ArrayList<>();
        // A new list holding one new binding is built on each call, so the view has exactly one
        // presenter field.
        properties.add(new EditorPropertyBinding());
        return properties;
    }

    public class EditorPropertyBinding extends PresenterField {

        /**
         * The binding is registered as PresenterType.LOCAL.
         */
        @SuppressWarnings("unchecked")
        public EditorPropertyBinding() {
            // The only non-null argument is the state type, ImageEditorState.class.
            super(null, PresenterType.LOCAL, null, ImageEditorState.class);
        }

        /**
         * Both casts throw ClassCastException if view is not an ImageEditorView or editor is not
         * an ImageEditorState.
         */
        @Override
        public void bind(Object view, MvpPresenter editor) {
            ((ImageEditorView) view).editorState = (ImageEditorState) editor;
        }

        @SuppressWarnings("unchecked")
        @Override
        public MvpPresenter<?> providePresenter(Object view) {
            // The cast throws ClassCastException when view is not an ImageEditorView, the same as
            // in bind.
            return ((ImageEditorView) view).provideEditorState();
        }
    }
}
