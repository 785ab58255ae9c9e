/*
 * Serves as the Moxy MvpViewState for BaseView. When a view is restored, restoreState replays
 * whatever pendingEvents holds onto that view, together with the given events set.
 */
package photoeditor.tienich.com.photofilter.imageeditor.mvp.views.editor;

import java.util.Set;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

/**
 * BaseView adds no commands, so only the hand-off to pendingEvents in restoreState(...) remains.
 */
public class BaseViewMulticast extends MvpViewState<BaseView> implements BaseView {

    private ViewCommands<BaseView> pendingEvents = new ViewCommands<BaseView>();

    @Override
    public void restoreState(BaseView originalView, Set<ViewCommand<BaseView>> events) {
        // An empty pendingEvents leaves the restored view untouched.
        if (pendingEvents.isEmpty()) {
            return;
        }
        pendingEvents.reapply(originalView, events);
    }
}
