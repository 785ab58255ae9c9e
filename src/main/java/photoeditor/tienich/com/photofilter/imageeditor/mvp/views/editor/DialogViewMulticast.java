package photoeditor.tienich.com.photofilter.imageeditor.mvp.views.editor;

import java.util.Set;

/**
 * DialogView adds no commands, so only the hand-off to pendingEvents in a(...) remains.
 */
public class DialogViewMulticast  extends com.a.a.b.a_2<DialogView> implements DialogView {

    private com.a.a.b.c_2<DialogView> pendingEvents = new com.a.a.b.c_2<DialogView>();

    @Override
    public void a(DialogView originalView, Set<com.a.a.b.b_2<DialogView>> events) {
        if (pendingEvents.a()) {
            return;
        }
        pendingEvents.a(originalView, events);
    }
}
