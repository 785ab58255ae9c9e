/*
 * Records each DownloadView call as a command in subscriptions and then delivers it to the
 * attached views, so that restoreState can replay recorded commands to a view that attaches later.
 * setupAdapter and downloadData take the same steps: build the event, pass it to
 * subscriptions.beforeApply, then for each view add the event to that view's current state and
 * make the call, and finally call afterApply. Each event class replays its stored call on one view
 * and then adds itself to that view's state.
 */
package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import java.util.List;
import java.util.Set;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import photoeditor.tienich.com.photofilter.imageeditor.models.FontItem;

/**
 * Callers use this view state as a DownloadView, and each call is fanned out to every view in mViews.
 */
public class DownloadViewState extends MvpViewState<DownloadView> implements DownloadView {
    private ViewCommands<DownloadView> subscriptions = new ViewCommands<>();

    // Reapplies the recorded commands to a view that attaches again
    @Override
    public void restoreState(DownloadView view, Set<ViewCommand<DownloadView>> events) {
        // With no recorded commands there is nothing to replay, so the events set is not
        // consulted.
        if (subscriptions.isEmpty()) return;
        subscriptions.reapply(view, events);
    }

    @Override
    public void setupAdapter(List<FontItem> fontItems) {
        SetupDownloadAdapterEvent event = new SetupDownloadAdapterEvent(fontItems);
        // beforeApply runs ahead of the view check, so the event is kept in subscriptions even
        // when no view is attached yet.
        subscriptions.beforeApply(event);
        // Without an attached view the method ends here, before subscriptions.afterApply(event).
        if (mViews == null || mViews.isEmpty()) return;
        for (DownloadView view : mViews) {
            // Adding the event to this view's current state keeps the record of what the view has
            // received in step with the call below.
            getCurrentState(view).add(event);
            view.setupAdapter(fontItems);
        }
        subscriptions.afterApply(event);
    }

    @Override public void downloadData() {
        DownloadDataEvent event = new DownloadDataEvent();
        subscriptions.beforeApply(event);
        if (mViews == null || mViews.isEmpty()) return;
        for (DownloadView view : mViews) {
            getCurrentState(view).add(event);
            view.downloadData();
        }
        subscriptions.afterApply(event);
    }

    public class DownloadDataEvent extends ViewCommand<DownloadView> {
        DownloadDataEvent() {
            // The strategy passed here, AddToEndStrategy, decides how subscriptions keeps this
            // command relative to earlier ones.
            super("downloadData", AddToEndStrategy.class);
        }

        @Override public void apply(DownloadView view) {
            view.downloadData();
            DownloadViewState.this.getCurrentState(view).add(this);
        }
    }

    public class SetupDownloadAdapterEvent extends ViewCommand<DownloadView> {
        /**
         * This holds the caller's list itself, so a replay hands the view that same list object.
         */
        public final List<FontItem> items;

        SetupDownloadAdapterEvent(List<FontItem> items) {
            super("setupAdapter", AddToEndStrategy.class);
            this.items = items;
        }

        @Override public void apply(DownloadView view) {
            view.setupAdapter(items);
            DownloadViewState.this.getCurrentState(view).add(this);
        }
    }
}
