package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import android.support.v4.app.Fragment;

import java.util.List;
import java.util.Set;

import photoeditor.tienich.com.photofilter.imageeditor.models.AdjustItem;

/**
 * Callers use this view state in place of an AdjustView, and every call is relayed to each view in
 * a.
 */
public class AdjustViewState extends com.a.a.b.a_2<AdjustView> implements AdjustView {
    private com.a.a.b.c_2<AdjustView> subscriptions = new com.a.a.b.c_2<>();

    // Reapplies the recorded commands to a view that attaches again
    @Override
    public void a(AdjustView view, Set<com.a.a.b.b_2<AdjustView>> events) {
        if (subscriptions.a()) return;
        subscriptions.a(view, events);
    }

    @Override
    public void setupAdapter(List<AdjustItem> adjustItems) {
        AdjustAdapterEvent event = new AdjustAdapterEvent(adjustItems);
        subscriptions.a(event);
        // With a null or empty, the method stops here and subscriptions.b(event) never runs.
        if (a == null || a.isEmpty()) return;
        for (AdjustView view : a) {
            d(view).add(event);
            view.setupAdapter(adjustItems);
        }
        subscriptions.b(event);
    }

    @Override
    public void adjustChanged(Fragment fragment) {
        AdjustChangedEvent event = new AdjustChangedEvent(fragment);
        subscriptions.a(event);
        if (a == null || a.isEmpty()) return;
        for (AdjustView view : a) {
            d(view).add(event);
            view.adjustChanged(fragment);
        }
        subscriptions.b(event);
    }

    public class AdjustChangedEvent extends com.a.a.b.b_2<AdjustView> {
        /**
         * This keeps a reference to the Fragment for as long as the event object is held.
         */
        public final Fragment fragment;

        AdjustChangedEvent(Fragment fragment) {
            // A one-shot event: it passes com.a.a.b.a.b_2.class instead
            // of com.a.a.b.a.a_2.class.
            super("adjustChanged", com.a.a.b.a.b_2.class);
            this.fragment = fragment;
        }

        @Override public void a(AdjustView view) {
            view.adjustChanged(fragment);
            AdjustViewState.this.d(view).add(this);
        }
    }

    public class AdjustAdapterEvent extends com.a.a.b.b_2<AdjustView> {
        /**
         * This holds the caller's list itself, so later changes to it show up when a(view) runs
         * again.
         */
        public final List<AdjustItem> adapterItems;

        AdjustAdapterEvent(List<AdjustItem> adapterItems) {
            super("setupAdapter", com.a.a.b.a.a_2.class);
            this.adapterItems = adapterItems;
        }

        @Override public void a(AdjustView view) {
            view.setupAdapter(adapterItems);
            AdjustViewState.this.d(view).add(this);
        }
    }
}
