package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import java.util.Set;

public class EmptyViewState extends com.a.a.b.a_2<EmptyView> implements EmptyView {
    private com.a.a.b.c_2<EmptyView> subscriptions = new com.a.a.b.c_2<>();

    // Reapplies the recorded commands to a view that attaches again
    @Override
    public void a(EmptyView view, Set<com.a.a.b.b_2<EmptyView>> events) {
        // This is the same guard as in the other view states; when it is true, nothing is passed on
        // for this view.
        if (subscriptions.a()) return;
        subscriptions.a(view, events);
    }
}
