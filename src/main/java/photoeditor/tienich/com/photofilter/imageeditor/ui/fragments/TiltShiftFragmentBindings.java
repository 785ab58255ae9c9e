package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.a.a.f_2;
import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ApplyFilterPresenter;

/**
 * Supplies exactly one binding for TiltShiftFragment, the one that fills its presenter field with
 * an ApplyFilterPresenter.
 */
public class TiltShiftFragmentBindings extends i<TiltShiftFragment> {

    public class TiltShiftFieldBinding extends a_2 {
        public TiltShiftFieldBinding() {
            super(null, b_2.LOCAL, null, ApplyFilterPresenter.class);
        }

        @Override
        public void a(Object tiltShiftFragment, f_2 presenter) {
            ((TiltShiftFragment) tiltShiftFragment).presenter = (ApplyFilterPresenter) presenter;
        }

        @Override
        public f_2<?> b(Object tiltShiftFragment) {
            // A fresh ApplyFilterPresenter is built here without consulting the fragment.
            return new ApplyFilterPresenter();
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
