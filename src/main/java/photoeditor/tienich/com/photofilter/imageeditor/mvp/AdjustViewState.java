package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import android.support.v4.app.Fragment;

import java.util.List;
import java.util.Set;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import photoeditor.tienich.com.photofilter.imageeditor.models.AdjustItem;

/**
 * Callers use this view state in place of an AdjustView, and every call is relayed to each view in
 * mViews.
 */
public class AdjustViewState extends MvpViewState<AdjustView> implements AdjustView {
    private ViewCommands<AdjustView> subscriptions = new ViewCommands<>();

    // Reapplies the recorded commands to a view that attaches again
    @Override
    public void restoreState(AdjustView view, Set<ViewCommand<AdjustView>> events) {
        if (subscriptions.isEmpty()) return;
        subscriptions.reapply(view, events);
    }

    @Override
    public void setupAdapter(List<AdjustItem> adjustItems) {
        AdjustAdapterEvent event = new AdjustAdapterEvent(adjustItems);
        subscriptions.beforeApply(event);
        // With mViews null or empty, the method stops here and subscriptions.afterApply(event) never runs.
        if (mViews == null || mViews.isEmpty()) return;
        for (AdjustView view : mViews) {
            getCurrentState(view).add(event);
            view.setupAdapter(adjustItems);
        }
        subscriptions.afterApply(event);
    }

    @Override
    public void adjustChanged(Fragment fragment) {
        AdjustChangedEvent event = new AdjustChangedEvent(fragment);
        subscriptions.beforeApply(event);
        if (mViews == null || mViews.isEmpty()) return;
        for (AdjustView view : mViews) {
            getCurrentState(view).add(event);
            view.adjustChanged(fragment);
        }
        subscriptions.afterApply(event);
    }

    public class AdjustChangedEvent extends ViewCommand<AdjustView> {
        /**
         * This keeps a reference to the Fragment for as long as the event object is held.
         */
        public final Fragment fragment;

        AdjustChangedEvent(Fragment fragment) {
            // A one-shot event: it passes OneExecutionStateStrategy.class instead
            // of AddToEndStrategy.class.
            super("adjustChanged", OneExecutionStateStrategy.class);
            this.fragment = fragment;
        }

        @Override public void apply(AdjustView view) {
            view.adjustChanged(fragment);
            AdjustViewState.this.getCurrentState(view).add(this);
        }
    }

    public class AdjustAdapterEvent extends ViewCommand<AdjustView> {
        /**
         * This holds the caller's list itself, so later changes to it show up when apply(view) runs
         * again.
         */
        public final List<AdjustItem> adapterItems;

        AdjustAdapterEvent(List<AdjustItem> adapterItems) {
            super("setupAdapter", AddToEndStrategy.class);
            this.adapterItems = adapterItems;
        }

        @Override public void apply(AdjustView view) {
            view.setupAdapter(adapterItems);
            AdjustViewState.this.getCurrentState(view).add(this);
        }
    }
}
