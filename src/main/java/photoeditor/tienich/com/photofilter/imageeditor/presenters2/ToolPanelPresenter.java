package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import android.os.Bundle;
import android.util.Log;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.core.types.EditorTool;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.ParameterView;

/**
 * Presenter for one adjustment tool's panel. The tool is fixed at construction from the bundle.
 */
public class ToolPanelPresenter extends com.a.a.f_2<ParameterView> {

    private EditorTool tool = EditorTool.NONE;

    /**
     * The bundle must carry an EditorTool under "command". If it is missing, tool is null and
     * tool.name() throws NullPointerException. With assertions enabled, the assert fails first.
     */
    public ToolPanelPresenter (Bundle bundle) {
        tool = (EditorTool) bundle.getSerializable("command");
        assert tool != null;
        Log.i("ImageAdjustment", "Current tool = " + tool.name());
        setupSliderRange();
    }

    /**
     * Tools without a case here, such as NONE or VIGNETTE, skip changeToolbarSubtitle but still
     * get changeToolbarTitle and setEditorTool.
     */
    public void updateToolView () {
        switch (tool) {
            case FILTERS:
                c().changeToolbarSubtitle(R.string.intensity);
                break;
            case BRIGHTNESS:
                c().changeToolbarSubtitle(R.string.brightness);
                break;
            case CONTRAST:
                c().changeToolbarSubtitle(R.string.contrast);
                break;
            case SATURATION:
                c().changeToolbarSubtitle(R.string.saturation);
                break;
            case WARMTH:
                c().changeToolbarSubtitle(R.string.warmth);
                break;
            case TRANSFORM_STRAIGHTEN:
                c().changeToolbarSubtitle(R.string.transform_straighten);
                break;
        }
        c().changeToolbarTitle(getToolTitle());
        c().setEditorTool(tool);
    }

    /**
     * Tools not listed, including FILTERS and NONE, leave the value unapplied.
     */
    public void applyValue (int value) {
        switch (tool) {
            case BRIGHTNESS:
                c().onBrightnessChanged(value);
                break;
            case CONTRAST:
                c().onContrastChanged(value);
                break;
            case SATURATION:
                c().onSaturationChanged(value);
                break;
            case WARMTH:
                c().onWarmthChanged(value);
                break;
            case TRANSFORM_STRAIGHTEN:
                c().onStraightenTransformChanged(value);
                break;
            case VIGNETTE:
                c().onVignetteChanged(value);
                break;
        }
    }

    // Slider ranges are chosen by the tool.
    private void setupSliderRange () {
        // The three transforms share the narrower -30 to 30 span.
        switch (tool) {
            case FILTERS:
                // the filter's intensity, 0..100 percent, starting at full strength
                c().setSeekBarValues(0, 100, 100);
                break;
            case SATURATION:
                c().setSeekBarValues(-100, 100, 0);
                break;
            case VIGNETTE:
                c().setSeekBarValues(-100, 100, 70);
                break;
            case TRANSFORM_STRAIGHTEN:
                c().setSeekBarValues(-30, 30, 0);
                break;
            case TRANSFORM_HORIZONTAL:
                c().setSeekBarValues(-30, 30, 0);
                break;
            case TRANSFORM_VERTICAL:
                c().setSeekBarValues(-30, 30, 0);
                break;
            default:
                c().setSeekBarValues(-100, 100, 0);
                break;
        }
    }

    // Titles are chosen by the tool.
    private int getToolTitle () {
        // Any unmatched tool falls back to R.string.adjust.
        switch (tool) {
            case FILTERS:
                return R.string.filters;
            case TRANSFORM_STRAIGHTEN:
                return R.string.transform;
            case VIGNETTE:
                return R.string.vignette;

            default:
                return R.string.adjust;
        }
    }
}
