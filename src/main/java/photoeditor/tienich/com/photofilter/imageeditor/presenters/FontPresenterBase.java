/*
 * An empty MvpPresenter typed to BaseView that adds no behavior over its base class.
 */
package photoeditor.tienich.com.photofilter.imageeditor.presenters;

import com.arellomobile.mvp.MvpPresenter;

import photoeditor.tienich.com.photofilter.imageeditor.mvp.views.editor.BaseView;

public class FontPresenterBase extends MvpPresenter<BaseView> {
}
