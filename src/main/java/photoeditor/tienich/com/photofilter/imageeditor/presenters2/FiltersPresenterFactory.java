package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import com.a.a.h;
import com.a.a.l;
import com.a.a.b.a_2;

import photoeditor.tienich.com.photofilter.imageeditor.mvp.PlainViewState;

/**
 * Returns a new PlainViewState on every call.
 */
public class FiltersPresenterFactory extends l {
    @Override
    public a_2<? extends h> a() {
        return new PlainViewState();
    }
}
