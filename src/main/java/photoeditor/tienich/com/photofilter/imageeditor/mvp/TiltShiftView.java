package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import com.arellomobile.mvp.MvpView;

import photoeditor.tienich.com.photofilter.imageeditor.core.types.EditorTool;

/**
 * TiltShiftViewState implements this too and relays each call to its attached views.
 */
public interface TiltShiftView extends MvpView {
    void onTiltShiftChanged(EditorTool tool);
}
