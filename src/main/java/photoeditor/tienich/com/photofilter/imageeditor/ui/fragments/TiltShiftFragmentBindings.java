package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.a.a.f_2;
import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters2.TiltShiftPresenter;

/**
 * Supplies exactly one binding for TiltShiftFragment, the one that fills its presenter field with
 * a TiltShiftPresenter.
 */
public class TiltShiftFragmentBindings extends i<TiltShiftFragment> {

    public class TiltShiftFieldBinding extends a_2 {
        public TiltShiftFieldBinding() {
            super(null, b_2.LOCAL, null, TiltShiftPresenter.class);
        }

        @Override
        public void a(Object tiltShiftFragment, f_2 presenter) {
            ((TiltShiftFragment) tiltShiftFragment).presenter = (TiltShiftPresenter) presenter;
        }

        @Override
        public f_2<?> b(Object tiltShiftFragment) {
            // A fresh TiltShiftPresenter is built here without consulting the fragment.
            return new TiltShiftPresenter();
        }
    }

    @Override
    public List<a_2<?, ? super TiltShiftFragment>> a() {
        ArrayList list = new ArrayList();
        TiltShiftFieldBinding tiltShiftFieldBinding = new TiltShiftFieldBinding();
        list.add(tiltShiftFieldBinding);
        return list;
    }
}
