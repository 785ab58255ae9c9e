package photoeditor.tienich.com.photofilter.imageeditor.mvp.views.editor;

import java.util.Set;

/**
 * BaseView adds no commands, so only the hand-off to pendingEvents in a(...) remains.
 */
public class BaseViewMulticast extends com.a.a.b.a_2<BaseView> implements BaseView {

    private com.a.a.b.c_2<BaseView> pendingEvents = new com.a.a.b.c_2<BaseView>();

    @Override
    public void a(BaseView originalView, Set<com.a.a.b.b_2<BaseView>> events) {
        if (pendingEvents.a()) {
            return;
        }
        pendingEvents.a(originalView, events);
    }
}
