package photoeditor.tienich.com.photofilter.imageeditor.presenters;

import com.a.a.h;
import com.a.a.l;

import photoeditor.tienich.com.photofilter.imageeditor.mvp.views.editor.ImageEditorViewMulticast;

/**
 * Returns a new ImageEditorViewMulticast on every call; nothing is cached.
 */
public class ToolPresenterProvider extends l {

    @Override
    public com.a.a.b.a_2<? extends h> a() {
        return new ImageEditorViewMulticast();
    }
}
