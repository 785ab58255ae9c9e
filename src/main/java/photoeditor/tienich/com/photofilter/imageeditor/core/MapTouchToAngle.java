/*
 * Stateless singleton Func1 that casts each emitted item to a MotionEvent and maps it through
 * ImageEditorState.mapAngle, so one instance can serve every stream.
 */
package photoeditor.tienich.com.photofilter.imageeditor.core;

import android.view.MotionEvent;

import rx.functions.Func1;

final class MapTouchToAngle implements Func1 {
    private static final MapTouchToAngle instance = new MapTouchToAngle();

    private MapTouchToAngle() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(final Object event) {
        return ImageEditorState.mapAngle((MotionEvent) event);
    }
}
