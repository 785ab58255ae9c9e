package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import java.util.List;

import com.arellomobile.mvp.MvpView;

import photoeditor.tienich.com.photofilter.imageeditor.models.Tool;

/**
 * ToolsViewState implements this too and relays each call to its attached views.
 */
public interface ToolsView extends MvpView {
    void setupTools(List<Tool> tools);
}
