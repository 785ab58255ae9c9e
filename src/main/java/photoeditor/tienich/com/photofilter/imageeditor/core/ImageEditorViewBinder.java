package photoeditor.tienich.com.photofilter.imageeditor.core;

import java.util.ArrayList;
import java.util.List;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.a.a.f_2;
import com.a.a.i;

public class ImageEditorViewBinder extends i<ImageEditorView> {

    @Override
    public List<a_2<?, ? super ImageEditorView>> a() {
        List<a_2<?, ? super ImageEditorView>> properties = new ArrayList<>();
        properties.add(new EditorPropertyBinding());
        return properties;
    }

    public class EditorPropertyBinding extends a_2 {

        @SuppressWarnings("unchecked")
        public EditorPropertyBinding() {
            // The only non-null argument is the state type, ImageEditorState.class.
            super(null, b_2.LOCAL, null, ImageEditorState.class);
        }

        /**
         * Both casts throw ClassCastException if view is not an ImageEditorView or editor is not
         * an ImageEditorState.
         */
        @Override
        public void a(Object view, f_2 editor) {
            ((ImageEditorView) view).editorState = (ImageEditorState) editor;
        }

        @SuppressWarnings("unchecked")
        @Override
        public f_2<?> b(Object view) {
            return ((ImageEditorView) view).provideEditorState();
        }
    }
}
