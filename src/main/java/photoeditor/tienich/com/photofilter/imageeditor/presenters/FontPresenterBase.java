package photoeditor.tienich.com.photofilter.imageeditor.presenters;

import com.a.a.f_2;

import photoeditor.tienich.com.photofilter.imageeditor.mvp.views.editor.BaseView;

/**
 * Presenter bound to BaseView with no behaviour of its own.
 */
public class FontPresenterBase extends f_2<BaseView> {
}
