/*
 * Action1 bound to one ImageEditorState that casts each emitted item to a MotionEvent and forwards
 * it to onTouchMove; an item that is not a MotionEvent throws ClassCastException.
 */
package photoeditor.tienich.com.photofilter.imageeditor.core;

import android.view.MotionEvent;

import rx.functions.Action1;

final class TouchMoveAction implements Action1 {
    private final ImageEditorState editor;

    private TouchMoveAction(final ImageEditorState editor) {
        this.editor = editor;
    }

    public static Action1 create(final ImageEditorState editor) {
        return new TouchMoveAction(editor);
    }

    @Override
    public void call(final Object event) {
        editor.onTouchMove((MotionEvent) event);
    }
}
