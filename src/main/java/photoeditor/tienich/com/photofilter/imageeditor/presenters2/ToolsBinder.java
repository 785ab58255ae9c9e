package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import dagger.Lazy;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.models.Tool;

/**
 * Writes the package-private tools field, so it must stay in this package.
 */
public final class ToolsBinder {

    public static void bindTools(ToolsPresenter target , Lazy<List<Tool>> tools) {
        target.tools = tools;
    }
}
