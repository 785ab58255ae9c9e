package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.models.Tool;

/**
 * ToolsViewState implements this too and relays each call to its attached views.
 */
public interface ToolsView extends com.a.a.h {
    void setupTools(List<Tool> tools);
}
