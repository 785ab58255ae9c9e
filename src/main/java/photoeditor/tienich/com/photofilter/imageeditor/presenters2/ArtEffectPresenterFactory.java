package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import com.a.a.h;
import com.a.a.l;
import com.a.a.b.a_2;

/**
 * Returns a new mvp.ArtEffectViewState (the ArtEffectView state) on every call.
 */
public class ArtEffectPresenterFactory extends l {
    @Override
    public a_2<? extends h> a() {
        return new photoeditor.tienich.com.photofilter.imageeditor.mvp.ArtEffectViewState();
    }
}
