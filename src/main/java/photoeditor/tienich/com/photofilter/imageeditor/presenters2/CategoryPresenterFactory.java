package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import com.a.a.h;
import com.a.a.l;
import com.a.a.b.a_2;

import photoeditor.tienich.com.photofilter.imageeditor.mvp.CategoryBroadcaster;

/**
 * Returns a new CategoryBroadcaster on every call.
 */
public class CategoryPresenterFactory extends l {
    @Override
    public a_2<? extends h> a() {
        return new CategoryBroadcaster();
    }
}
