package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import java.util.List;
import java.util.Set;

import photoeditor.tienich.com.photofilter.imageeditor.models.FontItem;

/**
 * Callers use this view state as a DownloadView, and each call is fanned out to every view in a.
 */
public class DownloadViewState extends com.a.a.b.a_2<DownloadView> implements DownloadView {
    private com.a.a.b.c_2<DownloadView> subscriptions = new com.a.a.b.c_2<>();

    // Reapplies the recorded commands to a view that attaches again
    @Override
    public void a(DownloadView view, Set<com.a.a.b.b_2<DownloadView>> events) {
        if (subscriptions.a()) return;
        subscriptions.a(view, events);
    }

    @Override
    public void setupAdapter(List<FontItem> fontItems) {
        SetupDownloadAdapterEvent event = new SetupDownloadAdapterEvent(fontItems);
        subscriptions.a(event);
        // Without an attached view the method ends here, before subscriptions.b(event).
        if (a == null || a.isEmpty()) return;
        for (DownloadView view : a) {
            d(view).add(event);
            view.setupAdapter(fontItems);
        }
        subscriptions.b(event);
    }

    @Override public void downloadData() {
        // downloadData takes no arguments, so this event carries no fields.
        DownloadDataEvent event = new DownloadDataEvent();
        subscriptions.a(event);
        if (a == null || a.isEmpty()) return;
        for (DownloadView view : a) {
            d(view).add(event);
            view.downloadData();
        }
        subscriptions.b(event);
    }

    public class DownloadDataEvent extends com.a.a.b.b_2<DownloadView> {
        DownloadDataEvent() {
            super("downloadData", com.a.a.b.a.a_2.class);
        }

        @Override public void a(DownloadView view) {
            view.downloadData();
            DownloadViewState.this.d(view).add(this);
        }
    }

    public class SetupDownloadAdapterEvent extends com.a.a.b.b_2<DownloadView> {
        /**
         * This stores the caller's font list itself, not a copy.
         */
        public final List<FontItem> items;

        SetupDownloadAdapterEvent(List<FontItem> items) {
            super("setupAdapter", com.a.a.b.a.a_2.class);
            this.items = items;
        }

        @Override public void a(DownloadView view) {
            view.setupAdapter(items);
            DownloadViewState.this.d(view).add(this);
        }
    }
}
