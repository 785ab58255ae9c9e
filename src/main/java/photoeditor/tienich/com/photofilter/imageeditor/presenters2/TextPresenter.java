/*
 * Turns the entered text plus the chosen font and color into a TextStyle for the view, or shows an
 * empty-text message instead.
 */
package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import android.graphics.Typeface;

import com.arellomobile.mvp.MvpPresenter;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.models.TextStyle;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.TextEditView;

/**
 * Presenter for adding text; it only validates input and hands the result to getViewState().
 */
public class TextPresenter extends MvpPresenter<TextEditView> {
    public TextPresenter() {
    }

    public void addText(String text, Typeface activeFont, int activeColor) {
        // Only the empty string is rejected; whitespace-only text passes, and null text throws
        // NullPointerException.
        if (!text.isEmpty()) {
            TextStyle styleInfo = new TextStyle(text, activeFont, activeColor);
            getViewState().addText(styleInfo);
        } else {
            getViewState().showToastMessage(R.string.text_is_empty);
        }
    }
}
