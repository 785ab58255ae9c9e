package photoeditor.tienich.com.photofilter.imageeditor.ui.activities;

import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters.EditorModel;

/**
 * Declares one field binding for EditorActivity; another presenter field would need another entry
 * in the list built by a().
 */
public class EditorFieldBindings extends i<EditorActivity> {
    @Override
    public List<com.a.a.a.a_2<?, ? super EditorActivity>> a() {
        List<com.a.a.a.a_2<?, ? super EditorActivity>> list = new ArrayList();
        list.add(new EditorFieldBindings.EditorModelField());
        return list;
    }

    public class EditorModelField extends com.a.a.a.a_2 {
        public EditorModelField() {
            super(null, com.a.a.a.b_2.LOCAL, null, EditorModel.class);
        }

        @Override
        public void a(Object container, com.a.a.f_2 presenter) {
            // The casts fail with ClassCastException unless container is an EditorActivity and
            // presenter an EditorModel.
            EditorActivity activity = (EditorActivity) container;
            activity.editorModel = (EditorModel) presenter;
        }

        /**
         * New instances come from the activity's own provideEditorModel().
         */
        @Override
        public com.a.a.f_2<?> b(Object container) {
            EditorActivity activity = (EditorActivity) container;
            return activity.provideEditorModel();
        }
    }
}
