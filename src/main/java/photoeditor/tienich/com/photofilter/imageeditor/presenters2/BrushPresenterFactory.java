package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import com.a.a.h;
import com.a.a.l;
import com.a.a.b.a_2;

import photoeditor.tienich.com.photofilter.imageeditor.mvp.BrushViewState;

/**
 * Returns a new BrushViewState on every call.
 */
public class BrushPresenterFactory extends l {
    @Override
    public a_2<? extends h> a() {
        return new BrushViewState();
    }
}
