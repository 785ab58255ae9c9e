package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.a.a.f_2;
import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters2.SimplePresenter;

/**
 * Supplies exactly one binding for TransformFragment, the one that fills its presenter field with
 * a SimplePresenter.
 */
public class TransformFragmentBindings extends i<TransformFragment> {

    public class TransformFieldBinding extends a_2 {
        public TransformFieldBinding() {
            super(null, b_2.LOCAL, null, SimplePresenter.class);
        }

        @Override
        public void a(Object transformFragment, f_2 presenter) {
            ((TransformFragment) transformFragment).presenter = (SimplePresenter) presenter;
        }

        @Override
        public f_2<?> b(Object transformFragment) {
            // A fresh SimplePresenter is built here without consulting the fragment.
            return new SimplePresenter();
        }
    }

    @Override
    public List<a_2<?, ? super TransformFragment>> a() {
        ArrayList list = new ArrayList();
        TransformFieldBinding transformFieldBinding = new TransformFieldBinding();
        list.add(transformFieldBinding);
        return list;
    }
}
