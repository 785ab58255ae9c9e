package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.a.a.f_2;
import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters2.StickerImagePresenter;

/**
 * Supplies exactly one binding for StickersFragment, the one that fills its presenter field.
 */
public class StickersFragmentBindings extends i<StickersFragment> {

    public class StickersFieldBinding extends a_2 {
        public StickersFieldBinding() {
            // The field is typed as StickerImagePresenter and registered with b_2.LOCAL.
            super(null, b_2.LOCAL, null, StickerImagePresenter.class);
        }

        @Override
        public void a(Object stickersFragment, f_2 presenter) {
            ((StickersFragment) stickersFragment).presenter = (StickerImagePresenter) presenter;
        }

        @Override
        public f_2<?> b(Object stickersFragment) {
            // The presenter comes from the fragment's own createPresenter, not from a constructor
            // here.
            return ((StickersFragment) stickersFragment).createPresenter();
        }
    }

    @Override
    public List<a_2<?, ? super StickersFragment>> a() {
        ArrayList list = new ArrayList();
        StickersFieldBinding stickersFieldBinding = new StickersFieldBinding();
        list.add(stickersFieldBinding);
        return list;
    }
}
