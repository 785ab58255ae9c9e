package photoeditor.tienich.com.photofilter.imageeditor.presenters;

import com.a.a.f_2;

import photoeditor.tienich.com.photofilter.imageeditor.mvp.views.editor.DialogView;

/**
 * Presenter bound to DialogView with no behaviour of its own.
 */
public class ColorPresenterBase extends f_2<DialogView> {
}
