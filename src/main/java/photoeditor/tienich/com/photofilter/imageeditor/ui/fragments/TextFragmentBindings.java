package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.a.a.f_2;
import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.presenters2.TextPresenter;

/**
 * Supplies exactly one binding for TextFragment, the one that fills its presenter field.
 */
public class TextFragmentBindings extends i<TextFragment> {

    public class TextFieldBinding extends a_2 {
        public TextFieldBinding() {
            super(null, b_2.LOCAL, null, TextPresenter.class);
        }

        @Override
        public void a(Object textFragment, f_2 presenter) {
            ((TextFragment) textFragment).presenter = (TextPresenter) presenter;
        }

        @Override
        public f_2<?> b(Object textFragment) {
            // A fresh TextPresenter is built here without consulting the fragment.
            return new TextPresenter();
        }
    }

    @Override
    public List<a_2<?, ? super TextFragment>> a() {
        ArrayList list = new ArrayList();
        TextFieldBinding textFieldBinding = new TextFieldBinding();
        list.add(textFieldBinding);
        return list;
    }
}
