package photoeditor.tienich.com.photofilter.imageeditor.core;

import android.view.MotionEvent;

import rx.b.b_2;

/**
 * Forwards each emitted event to ImageEditorState.onTouchEnd; anything other than a MotionEvent
 * fails the cast.
 */
final class TouchEndAction implements b_2 {
    private final ImageEditorState editor;

    private TouchEndAction(final ImageEditorState editor) {
        this.editor = editor;
    }

    public static b_2 create(final ImageEditorState editor) {
        return new TouchEndAction(editor);
    }

    @Override
    public void a(final Object event) {
        editor.onTouchEnd((MotionEvent) event);
    }
}
