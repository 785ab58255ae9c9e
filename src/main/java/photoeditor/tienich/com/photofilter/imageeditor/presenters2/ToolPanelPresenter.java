/*
 * Drives the single-slider panel for one editing tool, read from the Bundle's "command" entry.
 * Construction sets the slider range for that tool through the view state. updateToolView then
 * pushes the subtitle, the title and the tool itself, and applyValue routes each slider value to
 * the view callback that matches the tool. All three paths switch on the same tool field, which is
 * assigned only in the constructor.
 */
package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import android.os.Bundle;
import android.util.Log;

import com.arellomobile.mvp.MvpPresenter;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.core.types.EditorTool;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.ParameterView;

public class ToolPanelPresenter extends MvpPresenter<ParameterView> {

    /**
     * The NONE default is overwritten in the constructor by the bundle's value.
     */
    private EditorTool tool = EditorTool.NONE;

    public ToolPanelPresenter (Bundle bundle) {
        // A bundle without "command" leaves tool null, and tool.name() below then throws
        // NullPointerException, since the assert is checked only when assertions are enabled.
        tool = (EditorTool) bundle.getSerializable("command");
        assert tool != null;
        Log.i("ImageAdjustment", "Current tool = " + tool.name());
        // The range is set once here, before updateToolView or applyValue can be called on this
        // instance.
        setupSliderRange();
    }

    /**
     * Tools without a case here, such as NONE or VIGNETTE, skip changeToolbarSubtitle but still
     * get changeToolbarTitle and setEditorTool.
     */
    public void updateToolView () {
        switch (tool) {
            case FILTERS:
                getViewState().changeToolbarSubtitle(R.string.intensity);
                break;
            case BRIGHTNESS:
                getViewState().changeToolbarSubtitle(R.string.brightness);
                break;
            case CONTRAST:
                getViewState().changeToolbarSubtitle(R.string.contrast);
                break;
            case SATURATION:
                getViewState().changeToolbarSubtitle(R.string.saturation);
                break;
            case WARMTH:
                getViewState().changeToolbarSubtitle(R.string.warmth);
                break;
            case TRANSFORM_STRAIGHTEN:
                getViewState().changeToolbarSubtitle(R.string.transform_straighten);
                break;
        }
        // Example: for VIGNETTE no subtitle is sent and the title is R.string.vignette; for
        // BRIGHTNESS the subtitle is R.string.brightness and the title R.string.adjust.
        getViewState().changeToolbarTitle(getToolTitle());
        getViewState().setEditorTool(tool);
    }

    public void applyValue (int value) {
        // Tools without a case, FILTERS, NONE, TRANSFORM_HORIZONTAL and TRANSFORM_VERTICAL among
        // them, make no call, so their slider values are dropped.
        switch (tool) {
            case BRIGHTNESS:
                getViewState().onBrightnessChanged(value);
                break;
            case CONTRAST:
                getViewState().onContrastChanged(value);
                break;
            case SATURATION:
                getViewState().onSaturationChanged(value);
                break;
            case WARMTH:
                getViewState().onWarmthChanged(value);
                break;
            case TRANSFORM_STRAIGHTEN:
                getViewState().onStraightenTransformChanged(value);
                break;
            case VIGNETTE:
                getViewState().onVignetteChanged(value);
                break;
        }
    }

    // Slider ranges are chosen by the tool.
    private void setupSliderRange () {
        // The three transforms share the narrower -30 to 30 span.
        switch (tool) {
            case FILTERS:
                // the filter's intensity, 0..100 percent, starting at full strength
                getViewState().setSeekBarValues(0, 100, 100);
                break;
            case SATURATION:
                getViewState().setSeekBarValues(-100, 100, 0);
                break;
            case VIGNETTE:
                // VIGNETTE is the only symmetric range that does not start at its midpoint: it
                // opens at 70 on a -100 to 100 scale.
                getViewState().setSeekBarValues(-100, 100, 70);
                break;
            case TRANSFORM_STRAIGHTEN:
                getViewState().setSeekBarValues(-30, 30, 0);
                break;
            case TRANSFORM_HORIZONTAL:
                getViewState().setSeekBarValues(-30, 30, 0);
                break;
            case TRANSFORM_VERTICAL:
                getViewState().setSeekBarValues(-30, 30, 0);
                break;
            default:
                // BRIGHTNESS, CONTRAST and WARMTH have no case of their own and land here, getting
                // -100 to 100 starting at 0.
                getViewState().setSeekBarValues(-100, 100, 0);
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
                // Only TRANSFORM_STRAIGHTEN maps to R.string.transform; TRANSFORM_HORIZONTAL and
                // TRANSFORM_VERTICAL fall to the default title.
                return R.string.transform;
            case VIGNETTE:
                return R.string.vignette;

            default:
                return R.string.adjust;
        }
    }
}
