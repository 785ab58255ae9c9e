package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import com.arellomobile.mvp.MvpView;

/**
 * This interface declares no methods, so PlainViewState has only the shared attach handling.
 */
public interface PlainView extends MvpView {
}
