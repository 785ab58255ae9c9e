/*
 * Relays each PreviewView call to the attached views and also keeps it as a replayable event. Each
 * of the five methods builds its event and registers it in pendingEvents with beforeApply. If any
 * view is attached, the method then adds the event to that view's current state, calls the view,
 * and finishes with afterApply. restoreState hands the pendingEvents queue to a view that attaches
 * again. All five events are built with AddToEndStrategy.
 */
package photoeditor.tienich.com.photofilter.imageeditor.mvp.views.editor;

import android.graphics.Bitmap;

import java.util.Set;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

/**
 * Same relay as EditorViewMulticast: each call reaches every element of mViews and is also wrapped as
 * an event.
 */
public class PreviewViewMulticast extends MvpViewState<PreviewView> implements PreviewView {

    /**
     * Shared by all five methods and by restoreState. An event enters here before mViews is
     * checked, so a call made while no view is attached is still kept for later replay.
     */
    private ViewCommands<PreviewView> pendingEvents =
            new ViewCommands<PreviewView>();


    @Override
    public void restoreState(PreviewView originalView, Set<ViewCommand<PreviewView>> events) {
        // If nothing has been recorded, the attaching view gets no replay and is left as it is.
        if (pendingEvents.isEmpty()) {
            return;
        }
        // events comes from the caller and is passed on unchanged, together with the view that is
        // attaching.
        pendingEvents.reapply(originalView, events);
    }

    @Override
    public void setupImage(Bitmap bitmap) {
        SetupImageEvent event = new SetupImageEvent(bitmap);
        // This must run before the mViews check, otherwise a call made with no view attached would
        // be lost for later reattachment.
        pendingEvents.beforeApply(event);
        // mViews can be null as well as empty. In both cases the loop is skipped and afterApply
        // never runs for this event.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PreviewView view : mViews) {
            // getCurrentState(view) receives the event before the call here, but after the call when the event
            // replays itself.
            getCurrentState(view).add(event);
            view.setupImage(bitmap);
        }
        // This runs only after every attached view has received setupImage, so afterApply always
        // follows a completed fan-out.
        pendingEvents.afterApply(event);
    }

    @Override
    public void onCropModeChanged(String mode) {
        // The mode string is stored exactly as given, null included; nothing here checks or
        // normalises it.
        CropModeChangedEvent event = new CropModeChangedEvent(mode);
        pendingEvents.beforeApply(event);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PreviewView view : mViews) {
            getCurrentState(view).add(event);
            view.onCropModeChanged(mode);
        }
        pendingEvents.afterApply(event);
    }

    @Override
    public void dismissProgress() {
        // dismissProgress takes no arguments, so its event has no fields and every replay makes
        // the identical call.
        DismissProgressEvent event = new DismissProgressEvent();
        pendingEvents.beforeApply(event);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PreviewView view : mViews) {
            getCurrentState(view).add(event);
            view.dismissProgress();
        }
        pendingEvents.afterApply(event);
    }

    @Override
    public void flipImage(Bitmap bitmap) {
        // flipImage follows the same steps as setupImage, each with its own event class, so the
        // two calls are recorded as separate commands.
        FlipImageEvent event = new FlipImageEvent(bitmap);
        pendingEvents.beforeApply(event);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PreviewView view : mViews) {
            getCurrentState(view).add(event);
            view.flipImage(bitmap);
        }
        pendingEvents.afterApply(event);
    }

    @Override
    public void createTab(int labelRes, boolean selected) {
        // Both arguments are captured now, so a later replay of createTab uses the values from
        // this call, not current ones.
        CreateTabEvent event = new CreateTabEvent(labelRes, selected);
        pendingEvents.beforeApply(event);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PreviewView view : mViews) {
            getCurrentState(view).add(event);
            view.createTab(labelRes, selected);
        }
        pendingEvents.afterApply(event);
    }

    public class SetupImageEvent extends ViewCommand<PreviewView> {

        /**
         * The event holds the caller's Bitmap object, so that bitmap must stay usable for as long
         * as the event can be replayed.
         */
        public final Bitmap bitmap;

        SetupImageEvent(Bitmap bitmap) {
            // The name string matches the PreviewView method the event repeats. The same
            // holds for every event class below.
            super("setupImage", AddToEndStrategy.class);

            this.bitmap = bitmap;
        }

        @Override
        public void apply(PreviewView view) {
            view.setupImage(bitmap);
            PreviewViewMulticast.this.getCurrentState(view).add(this);
        }
    }

    public class CropModeChangedEvent extends ViewCommand<PreviewView> {

        /**
         * This holds whatever the caller passed to onCropModeChanged, and apply hands it back
         * unchanged.
         */
        public final String mode;

        CropModeChangedEvent(String mode) {
            super("onCropModeChanged", AddToEndStrategy.class);

            this.mode = mode;
        }

        @Override
        public void apply(PreviewView view) {
            view.onCropModeChanged(mode);
            PreviewViewMulticast.this.getCurrentState(view).add(this);
        }
    }

    public class DismissProgressEvent extends ViewCommand<PreviewView> {

        /**
         * There is nothing to store, so the constructor only passes the command name and strategy
         * to ViewCommand.
         */
        DismissProgressEvent() {
            super("dismissProgress", AddToEndStrategy.class);

        }

        @Override
        public void apply(PreviewView view) {
            view.dismissProgress();
            PreviewViewMulticast.this.getCurrentState(view).add(this);
        }
    }

    public class FlipImageEvent extends ViewCommand<PreviewView> {

        /**
         * This has the same caveat as SetupImageEvent: it holds the caller's bitmap.
         */
        public final Bitmap bitmap;

        FlipImageEvent(Bitmap bitmap) {
            super("flipImage", AddToEndStrategy.class);

            this.bitmap = bitmap;
        }

        @Override
        public void apply(PreviewView view) {
            view.flipImage(bitmap);
            PreviewViewMulticast.this.getCurrentState(view).add(this);
        }
    }

    public class CreateTabEvent extends ViewCommand<PreviewView> {

        /**
         * Both arguments are kept unchanged, so a replay calls createTab with the same labelRes
         * and flag.
         */
        public final int labelRes;

        /**
         * Kept alongside labelRes. For example, a call createTab(r, true) always replays as
         * createTab(r, true).
         */
        public final boolean selected;

        CreateTabEvent(int labelRes, boolean selected) {
            super("createTab", AddToEndStrategy.class);

            this.labelRes = labelRes;
            this.selected = selected;
        }

        @Override
        public void apply(PreviewView view) {
            view.createTab(labelRes, selected);
            PreviewViewMulticast.this.getCurrentState(view).add(this);
        }
    }



}
