package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import com.arellomobile.mvp.MvpView;

/**
 * This interface declares no methods, so EmptyViewState has only the shared attach handling.
 */
public interface EmptyView extends MvpView {
}
