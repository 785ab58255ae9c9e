package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import com.a.a.h;
import com.a.a.l;
import com.a.a.b.a_2;

import photoeditor.tienich.com.photofilter.imageeditor.mvp.FrameViewState;

/**
 * Returns a new FrameViewState on every call.
 */
public class FramePresenterFactory extends l {
    @Override
    public a_2<? extends h> a() {
        return new FrameViewState();
    }
}
