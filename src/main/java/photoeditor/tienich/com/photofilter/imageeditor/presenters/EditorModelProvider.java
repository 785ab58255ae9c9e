package photoeditor.tienich.com.photofilter.imageeditor.presenters;

import com.a.a.h;
import com.a.a.l;

import photoeditor.tienich.com.photofilter.imageeditor.mvp.views.editor.EditorViewMulticast;

/**
 * Returns a new EditorViewMulticast on every call; nothing is cached.
 */
public class EditorModelProvider extends l {

    @Override
    public com.a.a.b.a_2<? extends h> a() {
        return new EditorViewMulticast();
    }
}
