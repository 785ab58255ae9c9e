package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.a.a.f_2;
import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters2.CategoryPresenter;

/**
 * Supplies exactly one binding for StickersSetFragment, the one that fills its presenter field.
 */
public class StickersSetFragmentBindings extends i<StickersSetFragment> {

    public class StickersSetFieldBinding extends a_2 {
        public StickersSetFieldBinding() {
            // The field is typed as CategoryPresenter and registered with b_2.LOCAL.
            super(null, b_2.LOCAL, null, CategoryPresenter.class);
        }

        @Override
        public void a(Object stickersSetFragment, f_2 presenter) {
            ((StickersSetFragment) stickersSetFragment).presenter = (CategoryPresenter) presenter;
        }

        @Override
        public f_2<?> b(Object stickersSetFragment) {
            // The presenter comes from the fragment's own createPresenter, not from a constructor
            // here.
            return ((StickersSetFragment) stickersSetFragment).createPresenter();
        }
    }

    @Override
    public List<a_2<?, ? super StickersSetFragment>> a() {
        ArrayList list = new ArrayList();
        StickersSetFieldBinding stickersSetFieldBinding = new StickersSetFieldBinding();
        list.add(stickersSetFieldBinding);
        return list;
    }
}
