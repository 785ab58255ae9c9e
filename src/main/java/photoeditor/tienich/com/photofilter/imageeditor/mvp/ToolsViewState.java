package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import java.util.List;
import java.util.Set;

import photoeditor.tienich.com.photofilter.imageeditor.models.Tool;

/**
 * Callers use this view state as if it were the view, and each call reaches every view in a.
 */
public class ToolsViewState extends com.a.a.b.a_2<ToolsView> implements ToolsView {
    private com.a.a.b.c_2<ToolsView> subscriptions = new com.a.a.b.c_2<>();

    // Reapplies the recorded commands to a view that attaches again
    @Override
    public void a(ToolsView view, Set<com.a.a.b.b_2<ToolsView>> events) {
        if (subscriptions.a()) return;
        subscriptions.a(view, events);
    }

    @Override public void setupTools(List<Tool> tools) {
        ToolsEvent event = new ToolsEvent(tools);
        subscriptions.a(event);
        // If a is null or empty, the method ends before subscriptions.b(event), so that step never
        // runs without a view.
        if (a == null || a.isEmpty()) return;
        for (ToolsView view : a) {
            d(view).add(event);
            view.setupTools(tools);
        }
        subscriptions.b(event);
    }

    public class ToolsEvent extends com.a.a.b.b_2<ToolsView> {
        /**
         * This field holds the caller's list itself, not a copy, so changes made later are seen
         * whenever a(view) runs.
         */
        public final List<Tool> tools;

        ToolsEvent(List<Tool> tools) {
            super("setupTools", com.a.a.b.a.a_2.class);
            this.tools = tools;
        }

        @Override public void a(ToolsView view) {
            view.setupTools(tools);
            ToolsViewState.this.d(view).add(this);
        }
    }
}
