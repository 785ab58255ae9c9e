/*
 * Adapts an RxJava Action1 to the editor state. Each call casts the emitted item to a MotionEvent
 * and passes it to ImageEditorState.onDoubleTouchRelease, along with the two subscribers captured
 * at creation.
 */
package photoeditor.tienich.com.photofilter.imageeditor.core;

import android.view.MotionEvent;

import rx.functions.Action1;

final class DoubleTouchRelease implements Action1 {
    private final ImageEditorState editor;
    private final rx.Subscriber startAction;
    private final rx.Subscriber endAction;


    private DoubleTouchRelease(final ImageEditorState editor,
                                       final rx.Subscriber startAction,
                                       final rx.Subscriber endAction) {
        this.editor = editor;
        this.startAction = startAction;
        this.endAction = endAction;
    }

    /**
     * The factory hides the constructor, and the same two subscribers are reused on every call.
     */
    public static Action1 create(final ImageEditorState editor,
                                       final rx.Subscriber startAction,
                                       final rx.Subscriber endAction) {
        return new DoubleTouchRelease(editor, startAction, endAction);
    }

    @Override
    public void call(final Object event) {
        // An item that is not a MotionEvent throws ClassCastException here.
        editor.onDoubleTouchRelease(startAction, endAction, (MotionEvent) event);
    }
}
