package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import com.arellomobile.mvp.MvpView;

import photoeditor.tienich.com.photofilter.imageeditor.models.TextStyle;

/**
 * TextEditViewState implements this too and passes each call on to every attached view.
 */
public interface TextEditView extends MvpView {
    void addText(TextStyle textStyle);
    void showToastMessage(int resId);
}
