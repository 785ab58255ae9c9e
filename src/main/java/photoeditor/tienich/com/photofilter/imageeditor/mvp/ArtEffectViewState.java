/*
 * Stands in for the art-effect screen on the presenter side. Each of its four calls wraps its
 * arguments in an event, passes it to subscriptions, then records it and forwards the call to
 * every attached view. restoreState later replays the recorded events on a view that attaches
 * again. All four events use AddToEndStrategy, which appends each event, so replays come back in
 * the order the calls were made.
 */
package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import android.graphics.Bitmap;

import java.util.List;
import java.util.Set;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import photoeditor.tienich.com.photofilter.imageeditor.models.FilterModel;

/**
 * Each ArtEffectView call made on this view state becomes an event and is relayed to every view in
 * mViews.
 */
public class ArtEffectViewState extends MvpViewState<ArtEffectView> implements ArtEffectView {
    /**
     * One command log shared by all four calls and by restoreState. Every event goes through
     * beforeApply here before any view receives the call.
     */
    private ViewCommands<ArtEffectView> subscriptions = new ViewCommands<>();

    // Reapplies the recorded commands to a view that attaches again
    @Override
    public void restoreState(ArtEffectView view, Set<ViewCommand<ArtEffectView>> events) {
        // With no events recorded there is nothing to replay, so the attaching view gets no calls
        // at all.
        if (subscriptions.isEmpty()) return;
        subscriptions.reapply(view, events);
    }

    /**
     * The event keeps the list reference it was given, not a copy, so a replay passes whatever
     * that list holds at replay time.
     */
    @Override public void setupArtEffectsAdapter(List<? extends FilterModel> filters) {
        SetupArtEffectsEvent event = new SetupArtEffectsEvent(filters);
        subscriptions.beforeApply(event);
        // If no view is attached, the method returns before subscriptions.afterApply(event).
        if (mViews == null || mViews.isEmpty()) return;
        for (ArtEffectView view : mViews) {
            // The event is added to getCurrentState(view) before the direct call, while the event's own apply(view)
            // calls first and adds afterwards.
            getCurrentState(view).add(event);
            view.setupArtEffectsAdapter(filters);
        }
        subscriptions.afterApply(event);
    }

    /**
     * The recorded event keeps a reference to resultBitmap, so every replay hands the view that
     * same Bitmap object again.
     */
    @Override public void artEffectChanged(Bitmap resultBitmap) {
        ArtEffectChangedEvent event = new ArtEffectChangedEvent(resultBitmap);
        subscriptions.beforeApply(event);
        if (mViews == null || mViews.isEmpty()) return;
        for (ArtEffectView view : mViews) {
            getCurrentState(view).add(event);
            view.artEffectChanged(resultBitmap);
        }
        subscriptions.afterApply(event);
    }

    @Override public void showDialog(int type, boolean show) {
        // Both arguments are captured together, so a later apply(view) passes the same type and
        // show pair.
        ShowDialogEvent event = new ShowDialogEvent(type, show);
        subscriptions.beforeApply(event);
        if (mViews == null || mViews.isEmpty()) return;
        for (ArtEffectView view : mViews) {
            getCurrentState(view).add(event);
            view.showDialog(type, show);
        }
        subscriptions.afterApply(event);
    }

    /**
     * Takes no arguments: its event holds only the command name, so a replay simply asks the view
     * to hide the dialog again.
     */
    @Override public void hideLoadingDialog() {
        HideLoadingEvent event = new HideLoadingEvent();
        subscriptions.beforeApply(event);
        if (mViews == null || mViews.isEmpty()) return;
        for (ArtEffectView view : mViews) {
            getCurrentState(view).add(event);
            view.hideLoadingDialog();
        }
        subscriptions.afterApply(event);
    }

    /**
     * This is an inner class for the ArtEffectViewState.this.getCurrentState(view) access in apply(view).
     */
    public class HideLoadingEvent extends ViewCommand<ArtEffectView> {
        HideLoadingEvent() {
            super("hideLoadingDialog", AddToEndStrategy.class);
        }

        @Override public void apply(ArtEffectView view) {
            view.hideLoadingDialog();
            ArtEffectViewState.this.getCurrentState(view).add(this);
        }
    }

    public class ShowDialogEvent extends ViewCommand<ArtEffectView> {
        public final int type;
        public final boolean show;

        /**
         * AddToEndStrategy keeps events that share this tag. For example, showDialog(2, true)
         * followed by showDialog(2, false) leaves both in the log, so a replay shows dialog 2 and
         * then hides it, and the view ends in the hidden state.
         */
        ShowDialogEvent(int type, boolean show) {
            super("showDialog", AddToEndStrategy.class);
            this.type = type;
            this.show = show;
        }

        @Override public void apply(ArtEffectView view) {
            view.showDialog(type, show);
            ArtEffectViewState.this.getCurrentState(view).add(this);
        }
    }

    public class ArtEffectChangedEvent extends ViewCommand<ArtEffectView> {
        public final Bitmap bitmap;

        ArtEffectChangedEvent(Bitmap bitmap) {
            super("artEffectChanged", AddToEndStrategy.class);
            this.bitmap = bitmap;
        }

        @Override public void apply(ArtEffectView view) {
            view.artEffectChanged(bitmap);
            ArtEffectViewState.this.getCurrentState(view).add(this);
        }
    }

    public class SetupArtEffectsEvent extends ViewCommand<ArtEffectView> {
        public final List<? extends FilterModel> effects;

        SetupArtEffectsEvent(List<? extends FilterModel> effects) {
            super("setupArtEffectsAdapter", AddToEndStrategy.class);
            this.effects = effects;
        }

        /**
         * This replays the list reference captured in the constructor, the same object that
         * setupArtEffectsAdapter forwarded.
         */
        @Override public void apply(ArtEffectView view) {
            view.setupArtEffectsAdapter(effects);
            ArtEffectViewState.this.getCurrentState(view).add(this);
        }
    }
}
