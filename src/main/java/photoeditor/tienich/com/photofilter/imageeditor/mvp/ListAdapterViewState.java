package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import java.util.List;
import java.util.Set;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import photoeditor.tienich.com.photofilter.imageeditor.models.ColorItem;

/**
 * Callers use this view state as a ListAdapterView, and each setupAdapter call reaches every view
 * in mViews.
 */
public class ListAdapterViewState extends MvpViewState<ListAdapterView> implements ListAdapterView {
    private ViewCommands<ListAdapterView> subscriptions = new ViewCommands<>();

    // Reapplies the recorded commands to a view that attaches again
    @Override
    public void restoreState(ListAdapterView view, Set<ViewCommand<ListAdapterView>> events) {
        if (subscriptions.isEmpty()) return;
        subscriptions.reapply(view, events);
    }

    @Override public void setupAdapter(List<ColorItem> colorItems) {
        ListAdapterEvent event = new ListAdapterEvent(colorItems);
        subscriptions.beforeApply(event);
        // With no view in mViews, the method returns early and subscriptions.afterApply(event) is skipped.
        if (mViews == null || mViews.isEmpty()) return;
        for (ListAdapterView view : mViews) {
            getCurrentState(view).add(event);
            view.setupAdapter(colorItems);
        }
        subscriptions.afterApply(event);
    }

    public class ListAdapterEvent extends ViewCommand<ListAdapterView> {
        /**
         * This stores the caller's list, not a copy, so later edits are seen when apply(view) runs.
         */
        public final List<ColorItem> items;

        ListAdapterEvent(List<ColorItem> items) {
            super("setupAdapter", AddToEndStrategy.class);
            this.items = items;
        }

        @Override public void apply(ListAdapterView view) {
            view.setupAdapter(items);
            ListAdapterViewState.this.getCurrentState(view).add(this);
        }
    }
}
