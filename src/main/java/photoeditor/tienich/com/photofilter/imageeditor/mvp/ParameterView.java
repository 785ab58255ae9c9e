package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import photoeditor.tienich.com.photofilter.imageeditor.core.types.EditorTool;

/**
 * Every setter here takes int values, except setFilter, which takes an EditorTool.
 */
public interface ParameterView extends com.a.a.h {
    void setValue(int intensity);

    void setRgb(int color, int value, int action);

    void setFilter(EditorTool parameterFilter);

    void setIntensity(int intensity);

    void setHue(int hue);

    void setSaturation(int saturation);

    void setBrightness(int value);

    void setContrast(int value);

    void setExposure(int value);

    void setSharpness(int value);
}
