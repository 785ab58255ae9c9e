/*
 * The presenter sends the injected brush sizes and colors to its view state when it is built. It
 * turns a picked color resource into an ARGB int for the view.
 */
package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;

import com.arellomobile.mvp.MvpPresenter;

import dagger.Lazy;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.App;
import photoeditor.tienich.com.photofilter.imageeditor.models.BrushSize;
import photoeditor.tienich.com.photofilter.imageeditor.models.ColorItem;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.BrushView;

public class BrushPresenter extends MvpPresenter<BrushView> {

    Lazy<List<BrushSize>> brushSizes;

    Lazy<List<ColorItem>> colorItems;

    public BrushPresenter() {
        App.getComponent().inject(this);
        getViewState().setupSizesAdapter(brushSizes.get());
        getViewState().setupColorsAdapter(colorItems.get());
    }

    public void onColorSelected(Context context, ColorItem colorItem) {
        // Passing a null theme resolves the color without any theme, so colors that depend on
        // theme attributes get no theme applied.
        int mColor = ResourcesCompat.getColor(context.getResources(), colorItem.getColorRes(), null);
        getViewState().onBrushColorChanged(mColor);
    }
}
