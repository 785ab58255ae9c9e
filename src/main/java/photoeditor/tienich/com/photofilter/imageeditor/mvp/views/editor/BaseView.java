package photoeditor.tienich.com.photofilter.imageeditor.mvp.views.editor;

/**
 * Declares no methods beyond those of com.a.a.h.
 */
public interface BaseView extends com.a.a.h {
}
