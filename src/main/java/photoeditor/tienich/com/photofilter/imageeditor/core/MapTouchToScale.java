/*
 * Stateless singleton Func1 that casts each emitted item to a MotionEvent and maps it through
 * ImageEditorState.mapScale, so one instance can serve every stream.
 */
package photoeditor.tienich.com.photofilter.imageeditor.core;

import android.view.MotionEvent;

import rx.functions.Func1;

final class MapTouchToScale implements Func1 {
    private static final MapTouchToScale instance = new MapTouchToScale();

    private MapTouchToScale() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(final Object event) {
        return ImageEditorState.mapScale((MotionEvent) event);
    }
}
