/*
 * An empty MvpPresenter typed to DialogView that adds no behavior over its base class.
 */
package photoeditor.tienich.com.photofilter.imageeditor.presenters;

import com.arellomobile.mvp.MvpPresenter;

import photoeditor.tienich.com.photofilter.imageeditor.mvp.views.editor.DialogView;

public class ColorPresenterBase extends MvpPresenter<DialogView> {
}
