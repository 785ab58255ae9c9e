package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import photoeditor.tienich.com.photofilter.imageeditor.mvp.OverlayBroadcaster;

/**
 * Each call to a() returns a new OverlayBroadcaster rather than a shared one.
 */
public class OverlayPresenterProvider extends com.a.a.l {
    @Override
    public com.a.a.b.a_2<? extends com.a.a.h> a() {
        return new OverlayBroadcaster();
    }
}
