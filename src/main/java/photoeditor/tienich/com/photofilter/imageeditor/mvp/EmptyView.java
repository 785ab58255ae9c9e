package photoeditor.tienich.com.photofilter.imageeditor.mvp;

/**
 * This interface declares no methods, so EmptyViewState has only the shared attach handling.
 */
public interface EmptyView extends com.a.a.h {
}
