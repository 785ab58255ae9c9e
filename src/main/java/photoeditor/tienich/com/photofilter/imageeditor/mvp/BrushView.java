package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import java.util.List;

import com.arellomobile.mvp.MvpView;

import photoeditor.tienich.com.photofilter.imageeditor.models.BrushSize;
import photoeditor.tienich.com.photofilter.imageeditor.models.ColorItem;

public interface BrushView extends MvpView {
    void setupSizesAdapter(List<BrushSize> brushSizeItems);

    /**
     * color is a resolved ARGB value, not a resource id.
     */
    void onBrushColorChanged(int color);

    void setupColorsAdapter(List<ColorItem> brushColors);
}
