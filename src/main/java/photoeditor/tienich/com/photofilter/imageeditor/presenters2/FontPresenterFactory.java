package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import com.a.a.h;
import com.a.a.l;
import com.a.a.b.a_2;

import photoeditor.tienich.com.photofilter.imageeditor.mvp.DownloadPresenter;

/**
 * Returns a new DownloadPresenter on every call.
 */
public class FontPresenterFactory extends l {
    @Override
    public a_2<? extends h> a() {
        return new DownloadPresenter();
    }
}
