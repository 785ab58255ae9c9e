/*
 * Relays an editor tool to the tilt-shift view; the presenter keeps no fields of its own, so calls
 * need no set order.
 */
package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import com.arellomobile.mvp.MvpPresenter;

import photoeditor.tienich.com.photofilter.imageeditor.core.types.EditorTool;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.TiltShiftView;

/**
 * Passes the tool straight to getViewState() without changing it.
 */
public class TiltShiftPresenter extends MvpPresenter<TiltShiftView> {
    /**
     * Unlike the other presenters here, nothing is injected and no view setup runs on
     * construction.
     */
    public TiltShiftPresenter() {
    }

    public void applyTiltShift(EditorTool tool) {
        getViewState().onTiltShiftChanged(tool);
    }
}
