package photoeditor.tienich.com.photofilter.imageeditor.core;

import android.view.MotionEvent;

import rx.b.b_2;

/**
 * Forwards each emitted event to ImageEditorState.onTouchMove; anything other than a MotionEvent
 * fails the cast.
 */
final class TouchMoveAction implements b_2 {
    private final ImageEditorState editor;

    private TouchMoveAction(final ImageEditorState editor) {
        this.editor = editor;
    }

    public static b_2 create(final ImageEditorState editor) {
        return new TouchMoveAction(editor);
    }

    @Override
    public void a(final Object event) {
        editor.onTouchMove((MotionEvent) event);
    }
}
