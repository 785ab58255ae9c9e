package photoeditor.tienich.com.photofilter.imageeditor.mvp.views.editor;

import com.arellomobile.mvp.MvpView;

/**
 * Declares no methods beyond those of MvpView.
 */
public interface DialogView extends MvpView {
}
