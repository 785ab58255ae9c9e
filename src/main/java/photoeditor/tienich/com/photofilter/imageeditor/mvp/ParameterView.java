/*
 * Declares what a presenter can tell a parameter-adjustment screen: toolbar text, the seek bar's
 * range and current value, the chosen editor tool, and the value of each individual adjustment.
 */
package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import com.arellomobile.mvp.MvpView;

import photoeditor.tienich.com.photofilter.imageeditor.core.types.EditorTool;

/**
 * Every setter here takes int values, except setEditorTool, which takes an EditorTool.
 */
public interface ParameterView extends MvpView {
    void changeToolbarTitle(int title);

    /**
     * Nothing here requires that min ≤ value ≤ max, so each implementation decides how to handle
     * values outside that range.
     */
    void setSeekBarValues(int min, int max, int value);

    void setEditorTool(EditorTool editorTool);

    void changeToolbarSubtitle(int subtitle);

    void onBrightnessChanged(int brightness);

    void onContrastChanged(int contrast);

    void onSaturationChanged(int saturation);

    void onWarmthChanged(int warmth);

    void onStraightenTransformChanged(int straighten);

    void onVignetteChanged(int vignette);
}
