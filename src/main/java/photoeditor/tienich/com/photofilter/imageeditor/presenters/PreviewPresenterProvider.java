package photoeditor.tienich.com.photofilter.imageeditor.presenters;

import com.a.a.h;
import com.a.a.l;

import photoeditor.tienich.com.photofilter.imageeditor.mvp.views.editor.PreviewViewMulticast;

/**
 * Returns a new PreviewViewMulticast on every call; nothing is cached.
 */
public class PreviewPresenterProvider extends l {

    @Override
    public com.a.a.b.a_2<? extends h> a() {
        return new PreviewViewMulticast();
    }
}
