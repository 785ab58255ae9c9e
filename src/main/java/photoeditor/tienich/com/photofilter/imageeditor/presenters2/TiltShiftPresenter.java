package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import com.a.a.f_2;

import photoeditor.tienich.com.photofilter.imageeditor.core.types.EditorTool;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.TiltShiftView;

/**
 * Passes the tool straight to c() without changing it.
 */
public class TiltShiftPresenter extends f_2<TiltShiftView> {
    public TiltShiftPresenter() {
    }

    public void applyTiltShift(EditorTool tool) {
        c().onTiltShiftChanged(tool);
    }
}
