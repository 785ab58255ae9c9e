package photoeditor.tienich.com.photofilter.imageeditor.presenters;

import com.a.a.h;
import com.a.a.l;

import photoeditor.tienich.com.photofilter.imageeditor.mvp.views.editor.BaseViewMulticast;

/**
 * Returns a new BaseViewMulticast on every call; nothing is cached.
 */
public class FontPresenterBaseProvider extends l {

    @Override
    public com.a.a.b.a_2<? extends h> a() {
        return new BaseViewMulticast();
    }
}
