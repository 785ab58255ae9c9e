package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import java.util.Set;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import photoeditor.tienich.com.photofilter.imageeditor.core.types.EditorTool;

/**
 * Callers use this view state as if it were the view, and each call is passed to every view in mViews.
 */
public class TiltShiftViewState extends MvpViewState<TiltShiftView> implements TiltShiftView {
    private ViewCommands<TiltShiftView> subscriptions = new ViewCommands<>();

    // Reapplies the recorded commands to a view that attaches again
    @Override
    public void restoreState(TiltShiftView view, Set<ViewCommand<TiltShiftView>> events) {
        // When subscriptions.isEmpty() is true, this view gets nothing passed on.
        if (subscriptions.isEmpty()) return;
        subscriptions.reapply(view, events);
    }

    @Override public void onTiltShiftChanged(EditorTool tiltShift) {
        TiltShiftEvent event = new TiltShiftEvent(tiltShift);
        subscriptions.beforeApply(event);
        // With no view in mViews, the method returns here, so subscriptions.afterApply(event) runs only after at
        // least one view got the call.
        if (mViews == null || mViews.isEmpty()) return;
        for (TiltShiftView view : mViews) {
            getCurrentState(view).add(event);
            view.onTiltShiftChanged(tiltShift);
        }
        subscriptions.afterApply(event);
    }

    /**
     * This is an inner class rather than a static one, because apply(view) needs
     * TiltShiftViewState.this to reach getCurrentState(view).
     */
    public class TiltShiftEvent extends ViewCommand<TiltShiftView> {
        public final EditorTool tiltShift;

        TiltShiftEvent(EditorTool tiltShift) {
            super("onTiltShiftChanged", AddToEndStrategy.class);
            this.tiltShift = tiltShift;
        }

        @Override public void apply(TiltShiftView view) {
            view.onTiltShiftChanged(tiltShift);
            TiltShiftViewState.this.getCurrentState(view).add(this);
        }
    }
}
