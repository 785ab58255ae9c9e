package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.a.a.f_2;
import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ToolsPresenter;

/**
 * Supplies exactly one binding for ToolsFragment, the one that fills its presenter field with a
 * ToolsPresenter.
 */
public class ToolsFragmentBindings extends i<ToolsFragment> {

    public class ToolsFieldBinding extends a_2 {
        public ToolsFieldBinding() {
            super(null, b_2.LOCAL, null, ToolsPresenter.class);
        }

        @Override
        public void a(Object toolsFragment, f_2 presenter) {
            ((ToolsFragment) toolsFragment).presenter = (ToolsPresenter) presenter;
        }

        @Override
        public f_2<?> b(Object toolsFragment) {
            // A fresh ToolsPresenter is built here without consulting the fragment.
            return new ToolsPresenter();
        }
    }

    @Override
    public List<a_2<?, ? super ToolsFragment>> a() {
        ArrayList list = new ArrayList();
        ToolsFieldBinding toolsFieldBinding = new ToolsFieldBinding();
        list.add(toolsFieldBinding);
        return list;
    }
}
