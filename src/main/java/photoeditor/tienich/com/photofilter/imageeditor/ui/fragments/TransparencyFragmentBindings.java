package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.a.a.f_2;
import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters2.PaintAlphaPresenter;

/**
 * Supplies exactly one binding for TransparencyFragment, the one that fills its presenter field.
 */
public class TransparencyFragmentBindings extends i<TransparencyFragment> {

    public class TransparencyFieldBinding extends a_2 {
        public TransparencyFieldBinding() {
            // The field is typed as PaintAlphaPresenter and registered with b_2.LOCAL.
            super(null, b_2.LOCAL, null, PaintAlphaPresenter.class);
        }

        @Override
        public void a(Object transparencyFragment, f_2 presenter) {
            ((TransparencyFragment) transparencyFragment).presenter = (PaintAlphaPresenter) presenter;
        }

        @Override
        public f_2<?> b(Object transparencyFragment) {
            // The presenter comes from the fragment's own createPresenter, not from a constructor
            // here.
            return ((TransparencyFragment) transparencyFragment).createPresenter();
        }
    }

    @Override
    public List<a_2<?, ? super TransparencyFragment>> a() {
        ArrayList list = new ArrayList();
        TransparencyFieldBinding transparencyFieldBinding = new TransparencyFieldBinding();
        list.add(transparencyFieldBinding);
        return list;
    }
}
