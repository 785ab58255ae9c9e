/*
 * Acts as the Moxy MvpViewState for DialogView. When a view is restored, it passes the commands
 * held in pendingEvents to that view along with the supplied events.
 */
package photoeditor.tienich.com.photofilter.imageeditor.mvp.views.editor;

import java.util.Set;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

/**
 * DialogView adds no commands, so only the hand-off to pendingEvents in restoreState(...) remains.
 */
public class DialogViewMulticast  extends MvpViewState<DialogView> implements DialogView {

    private ViewCommands<DialogView> pendingEvents = new ViewCommands<DialogView>();

    @Override
    public void restoreState(DialogView originalView, Set<ViewCommand<DialogView>> events) {
        // Nothing is reapplied while pendingEvents is empty, so restoreState then returns at once.
        if (pendingEvents.isEmpty()) {
            return;
        }
        pendingEvents.reapply(originalView, events);
    }
}
