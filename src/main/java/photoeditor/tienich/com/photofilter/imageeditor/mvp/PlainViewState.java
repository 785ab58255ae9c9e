package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import java.util.Set;

public class PlainViewState extends com.a.a.b.a_2<PlainView> implements PlainView {
    private com.a.a.b.c_2<PlainView> subscriptions = new com.a.a.b.c_2<>();

    // Reapplies the recorded commands to a view that attaches again
    @Override
    public void a(PlainView view, Set<com.a.a.b.b_2<PlainView>> events) {
        // This is the same guard as in the other view states; when it is true, nothing reaches this
        // view.
        if (subscriptions.a()) return;
        subscriptions.a(view, events);
    }
}
