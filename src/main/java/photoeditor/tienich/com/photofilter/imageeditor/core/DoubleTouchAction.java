package photoeditor.tienich.com.photofilter.imageeditor.core;

import android.view.MotionEvent;

import rx.b.b_2;

/**
 * Binds the start and end callbacks once at creation and passes them, with each event, to
 * ImageEditorState.onDoubleTouchAction. The argument must be a MotionEvent.
 */
final class DoubleTouchAction implements b_2 {
    private final ImageEditorState editor;
    private final rx.b_2 startAction;
    private final rx.b_2 endAction;

    private DoubleTouchAction(final ImageEditorState editor,
                              final rx.b_2 startAction,
                              final rx.b_2 endAction) {
        this.editor = editor;
        this.startAction = startAction;
        this.endAction = endAction;
    }

    public static b_2 create(final ImageEditorState editor,
                                       final rx.b_2 startAction,
                                       final rx.b_2 endAction) {
        return new DoubleTouchAction(editor, startAction, endAction);
    }

    @Override
    public void a(final Object event) {
        editor.onDoubleTouchAction(startAction, endAction, (MotionEvent) event);
    }
}
