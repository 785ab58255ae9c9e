package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import java.util.Set;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

public class EmptyViewState extends MvpViewState<EmptyView> implements EmptyView {
    private ViewCommands<EmptyView> subscriptions = new ViewCommands<>();

    // Reapplies the recorded commands to a view that attaches again
    @Override
    public void restoreState(EmptyView view, Set<ViewCommand<EmptyView>> events) {
        // This is the same guard as in the other view states; when it is true, nothing is passed on
        // for this view.
        if (subscriptions.isEmpty()) return;
        subscriptions.reapply(view, events);
    }
}
