package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import java.util.Set;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import photoeditor.tienich.com.photofilter.imageeditor.models.TextStyle;

/**
 * The view state implements TextEditView, so callers can call addText and showToastMessage on it
 * and each call reaches every view in mViews.
 */
public class TextEditViewState extends MvpViewState<TextEditView> implements TextEditView {
    private ViewCommands<TextEditView> subscriptions = new ViewCommands<>();

    // Reapplies the recorded commands to a view that attaches again
    @Override
    public void restoreState(TextEditView view, Set<ViewCommand<TextEditView>> events) {
        if (subscriptions.isEmpty()) return;
        subscriptions.reapply(view, events);
    }

    @Override public void addText(TextStyle textStyle) {
        AddTextEvent event = new AddTextEvent(textStyle);
        subscriptions.beforeApply(event);
        // Without an attached view the method returns early, and subscriptions.afterApply(event) is
        // skipped.
        if (mViews == null || mViews.isEmpty()) return;
        for (TextEditView view : mViews) {
            // The event goes into getCurrentState(view) before the view is called; inside the event's apply(view)
            // the order is the other way round.
            getCurrentState(view).add(event);
            view.addText(textStyle);
        }
        subscriptions.afterApply(event);
    }

    /**
     * messageId is passed through unchanged; the interface calls it resId.
     */
    @Override public void showToastMessage(int messageId) {
        ToastEvent event = new ToastEvent(messageId);
        subscriptions.beforeApply(event);
        if (mViews == null || mViews.isEmpty()) return;
        for (TextEditView view : mViews) {
            getCurrentState(view).add(event);
            view.showToastMessage(messageId);
        }
        subscriptions.afterApply(event);
    }

    /**
     * This is an inner class because apply(view) reaches TextEditViewState.this.getCurrentState(view).
     */
    public class ToastEvent extends ViewCommand<TextEditView> {
        public final int messageId;

        ToastEvent(int messageId) {
            super("showToastMessage", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override public void apply(TextEditView view) {
            view.showToastMessage(messageId);
            TextEditViewState.this.getCurrentState(view).add(this);
        }
    }

    /**
     * This holds the same TextStyle reference the caller passed, not a copy.
     */
    public class AddTextEvent extends ViewCommand<TextEditView> {
        public final TextStyle text;

        AddTextEvent(TextStyle text) {
            super("addText", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override public void apply(TextEditView view) {
            view.addText(text);
            TextEditViewState.this.getCurrentState(view).add(this);
        }
    }
}
