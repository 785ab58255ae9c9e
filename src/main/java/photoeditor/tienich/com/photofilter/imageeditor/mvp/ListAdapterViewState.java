package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import java.util.List;
import java.util.Set;

import photoeditor.tienich.com.photofilter.imageeditor.models.ColorItem;

/**
 * Callers use this view state as a ListAdapterView, and each setupAdapter call reaches every view
 * in a.
 */
public class ListAdapterViewState extends com.a.a.b.a_2<ListAdapterView> implements ListAdapterView {
    private com.a.a.b.c_2<ListAdapterView> subscriptions = new com.a.a.b.c_2<>();

    // Reapplies the recorded commands to a view that attaches again
    @Override
    public void a(ListAdapterView view, Set<com.a.a.b.b_2<ListAdapterView>> events) {
        if (subscriptions.a()) return;
        subscriptions.a(view, events);
    }

    @Override public void setupAdapter(List<ColorItem> colorItems) {
        ListAdapterEvent event = new ListAdapterEvent(colorItems);
        subscriptions.a(event);
        // With no view in a, the method returns early and subscriptions.b(event) is skipped.
        if (a == null || a.isEmpty()) return;
        for (ListAdapterView view : a) {
            d(view).add(event);
            view.setupAdapter(colorItems);
        }
        subscriptions.b(event);
    }

    public class ListAdapterEvent extends com.a.a.b.b_2<ListAdapterView> {
        /**
         * This stores the caller's list, not a copy, so later edits are seen when a(view) runs.
         */
        public final List<ColorItem> items;

        ListAdapterEvent(List<ColorItem> items) {
            super("setupAdapter", com.a.a.b.a.a_2.class);
            this.items = items;
        }

        @Override public void a(ListAdapterView view) {
            view.setupAdapter(items);
            ListAdapterViewState.this.d(view).add(this);
        }
    }
}
