/*
 * Action1 bound to one ImageEditorState that casts each emitted item to a MotionEvent and forwards
 * it to onTouchCancel; an item that is not a MotionEvent throws ClassCastException.
 */
package photoeditor.tienich.com.photofilter.imageeditor.core;

import android.view.MotionEvent;

import rx.functions.Action1;

final class TouchCancelAction implements Action1 {
    private final ImageEditorState editor;

    private TouchCancelAction(final ImageEditorState editor) {
        this.editor = editor;
    }

    public static Action1 create(final ImageEditorState editor) {
        return new TouchCancelAction(editor);
    }

    @Override
    public void call(final Object event) {
        editor.onTouchCancel((MotionEvent) event);
    }
}
