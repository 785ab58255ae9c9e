package photoeditor.tienich.com.photofilter.imageeditor.mvp;

/**
 * This interface declares no methods, so PlainViewState has only the shared attach handling.
 */
public interface PlainView extends com.a.a.h {
}
