package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import photoeditor.tienich.com.photofilter.imageeditor.core.types.EditorTool;

/**
 * TiltShiftViewState implements this too and relays each call to its attached views.
 */
public interface TiltShiftView extends com.a.a.h {
    void onTiltShiftChanged(EditorTool tool);
}
