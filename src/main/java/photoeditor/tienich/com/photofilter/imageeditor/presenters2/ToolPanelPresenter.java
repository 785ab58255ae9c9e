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
     * Tools without a case here, such as NONE or VIGNETTE, skip setIntensity but still get
     * setValue and setFilter.
     */
    public void updateToolView () {
        switch (tool) {
            case FILTERS:
                c().setIntensity(R.string.intensity);
                break;
            case BRIGHTNESS:
                c().setIntensity(R.string.brightness);
                break;
            case CONTRAST:
                c().setIntensity(R.string.contrast);
                break;
            case SATURATION:
                c().setIntensity(R.string.saturation);
                break;
            case WARMTH:
                c().setIntensity(R.string.warmth);
                break;
            case TRANSFORM_STRAIGHTEN:
                c().setIntensity(R.string.transform_straighten);
                break;
        }
        c().setValue(getToolTitle());
        c().setFilter(tool);
    }

    /**
     * Tools not listed, including FILTERS and NONE, leave the value unapplied.
     */
    public void applyValue (int value) {
        switch (tool) {
            case BRIGHTNESS:
                c().setHue(value);
                break;
            case CONTRAST:
                c().setSaturation(value);
                break;
            case SATURATION:
                c().setBrightness(value);
                break;
            case WARMTH:
                c().setContrast(value);
                break;
            case TRANSFORM_STRAIGHTEN:
                c().setExposure(value);
                break;
            case VIGNETTE:
                c().setSharpness(value);
                break;
        }
    }

    // Slider ranges are chosen by the tool's ordinal position.
    private void setupSliderRange () {
        // Reordering or inserting EditorTool constants shifts these numbers and changes each
        // tool's range without notice. Ordinals 21 to 23 share the narrower -30 to 30 span.
        switch (tool.ordinal()) {
            case 14:
                c().setRgb(-100, 100, 0);
                break;
            case 11:
                c().setRgb(-100, 100, 70);
                break;
            case 23:
                c().setRgb(-30, 30, 0);
                break;
            case 22:
                c().setRgb(-30, 30, 0);
                break;
            case 21:
                c().setRgb(-30, 30, 0);
                break;
            default:
                c().setRgb(-100, 100, 0);
                break;
        }
    }

    // Titles are chosen by the tool's ordinal position.
    private int getToolTitle () {
        // This has the same ordinal dependence as setupSliderRange. Any unmatched tool falls back
        // to R.string.adjust.
        switch (tool.ordinal()) {
            case 1:
                return R.string.filters;
            case 23:
                return R.string.transform;
            case 11:
                return R.string.vignette;

            default:
                return R.string.adjust;
        }
    }
}
