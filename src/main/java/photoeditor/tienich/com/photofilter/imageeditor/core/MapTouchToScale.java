package photoeditor.tienich.com.photofilter.imageeditor.core;

import android.view.MotionEvent;

import rx.b.e_2;

/**
 * Holds no state, so one shared instance serves every stream; delegates to
 * ImageEditorState.mapScale.
 */
final class MapTouchToScale implements e_2 {
    private static final MapTouchToScale instance = new MapTouchToScale();

    private MapTouchToScale() {
    }

    public static e_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(final Object event) {
        return ImageEditorState.mapScale((MotionEvent) event);
    }
}
