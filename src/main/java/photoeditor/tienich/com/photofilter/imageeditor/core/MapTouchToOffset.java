package photoeditor.tienich.com.photofilter.imageeditor.core;

import android.view.MotionEvent;

import rx.b.e_2;

/**
 * Holds no state, so one shared instance serves every stream; delegates to
 * ImageEditorState.mapOffset.
 */
final class MapTouchToOffset implements e_2 {
    private static final MapTouchToOffset instance = new MapTouchToOffset();

    private MapTouchToOffset() {
    }

    public static e_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(final Object event) {
        return ImageEditorState.mapOffset((MotionEvent) event);
    }
}
