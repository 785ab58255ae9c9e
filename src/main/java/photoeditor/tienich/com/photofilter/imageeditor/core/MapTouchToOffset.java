/*
 * Stateless singleton Func1 that casts each emitted item to a MotionEvent and maps it through
 * ImageEditorState.mapOffset, so one instance can serve every stream.
 */
package photoeditor.tienich.com.photofilter.imageeditor.core;

import android.view.MotionEvent;

import rx.functions.Func1;

final class MapTouchToOffset implements Func1 {
    private static final MapTouchToOffset instance = new MapTouchToOffset();

    private MapTouchToOffset() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(final Object event) {
        return ImageEditorState.mapOffset((MotionEvent) event);
    }
}
