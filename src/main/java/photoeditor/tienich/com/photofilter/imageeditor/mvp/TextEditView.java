package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import photoeditor.tienich.com.photofilter.imageeditor.models.TextStyle;

/**
 * TextEditViewState implements this too and passes each call on to every attached view.
 */
public interface TextEditView extends com.a.a.h {
    void addText(TextStyle textStyle);
    void showToastMessage(int resId);
}
