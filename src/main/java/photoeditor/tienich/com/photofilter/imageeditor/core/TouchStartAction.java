package photoeditor.tienich.com.photofilter.imageeditor.core;

import android.view.MotionEvent;

import rx.b.b_2;

/**
 * Forwards each emitted event to ImageEditorState.onTouchStart; anything other than a MotionEvent
 * fails the cast.
 */
final class TouchStartAction implements b_2 {
    private final ImageEditorState editor;

    private TouchStartAction(final ImageEditorState editor) {
        this.editor = editor;
    }

    public static b_2 create(final ImageEditorState editor) {
        return new TouchStartAction(editor);
    }

    @Override
    public void a(final Object event) {
        editor.onTouchStart((MotionEvent) event);
    }
}
