package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import java.util.List;
import java.util.Set;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import photoeditor.tienich.com.photofilter.imageeditor.models.Tool;

/**
 * Callers use this view state as if it were the view, and each call reaches every view in mViews.
 */
public class ToolsViewState extends MvpViewState<ToolsView> implements ToolsView {
    private ViewCommands<ToolsView> subscriptions = new ViewCommands<>();

    // Reapplies the recorded commands to a view that attaches again
    @Override
    public void restoreState(ToolsView view, Set<ViewCommand<ToolsView>> events) {
        if (subscriptions.isEmpty()) return;
        subscriptions.reapply(view, events);
    }

    @Override public void setupTools(List<Tool> tools) {
        ToolsEvent event = new ToolsEvent(tools);
        subscriptions.beforeApply(event);
        // If mViews is null or empty, the method ends before subscriptions.afterApply(event), so that step never
        // runs without a view.
        if (mViews == null || mViews.isEmpty()) return;
        for (ToolsView view : mViews) {
            getCurrentState(view).add(event);
            view.setupTools(tools);
        }
        subscriptions.afterApply(event);
    }

    public class ToolsEvent extends ViewCommand<ToolsView> {
        /**
         * This field holds the caller's list itself, not a copy, so changes made later are seen
         * whenever apply(view) runs.
         */
        public final List<Tool> tools;

        ToolsEvent(List<Tool> tools) {
            super("setupTools", AddToEndStrategy.class);
            this.tools = tools;
        }

        @Override public void apply(ToolsView view) {
            view.setupTools(tools);
            ToolsViewState.this.getCurrentState(view).add(this);
        }
    }
}
