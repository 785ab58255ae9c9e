package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import com.a.a.h;
import com.a.a.l;
import com.a.a.b.a_2;

import photoeditor.tienich.com.photofilter.imageeditor.mvp.DownloadViewState;

/**
 * Returns a new DownloadViewState on every call.
 */
public class FontPresenterFactory extends l {
    @Override
    public a_2<? extends h> a() {
        return new DownloadViewState();
    }
}
