package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import com.arellomobile.mvp.MvpPresenter;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.App;
import photoeditor.tienich.com.photofilter.imageeditor.models.Tool;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.ToolsView;

/**
 * Shows the injected tool list as soon as it is built.
 */
public class ShapePresenter extends MvpPresenter<ToolsView> {

    a.a_2<List<Tool>> shapes;

    public ShapePresenter() {
        App.getComponent().inject(this);
        // shapes must already be set by the injection above, or this read throws
        // NullPointerException.
        getViewState().setupTools(shapes.a());
    }
}
