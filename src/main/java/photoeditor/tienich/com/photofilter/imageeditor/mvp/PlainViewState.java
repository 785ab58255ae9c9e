package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import java.util.Set;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

public class PlainViewState extends MvpViewState<PlainView> implements PlainView {
    private ViewCommands<PlainView> subscriptions = new ViewCommands<>();

    // Reapplies the recorded commands to a view that attaches again
    @Override
    public void restoreState(PlainView view, Set<ViewCommand<PlainView>> events) {
        // This is the same guard as in the other view states; when it is true, nothing reaches this
        // view.
        if (subscriptions.isEmpty()) return;
        subscriptions.reapply(view, events);
    }
}
