package photoeditor.tienich.com.photofilter.imageeditor.mvp.views.editor;

/**
 * Declares no methods beyond those of com.a.a.h.
 */
public interface DialogView extends com.a.a.h {
}
