package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import com.arellomobile.mvp.MvpPresenter;

import dagger.Lazy;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.App;
import photoeditor.tienich.com.photofilter.imageeditor.models.Tool;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.ToolsView;

/**
 * Shows the injected tool list as soon as it is built.
 */
public class ToolsPresenter extends MvpPresenter<ToolsView> {

    Lazy<List<Tool>> tools;

    public ToolsPresenter() {
        App.getComponent().inject(this);
        // tools must already be set by the injection above, or this read throws
        // NullPointerException.
        getViewState().setupTools(tools.get());
    }
}
