/*
 * Keeps Moxy view state for EditorView. Each of the five interface methods builds an event holding
 * its arguments and passes it to pendingEvents.beforeApply. If views are attached, it records the
 * event in every view's current state and calls that view, then calls pendingEvents.afterApply.
 * When nothing is attached, the method stops after beforeApply, and restoreState later hands
 * pendingEvents on to a view. Each event's apply(view) repeats its call on one view and records
 * itself again in that view's state; all events use AddToEndStrategy, tagged with their method
 * name.
 */
package photoeditor.tienich.com.photofilter.imageeditor.mvp.views.editor;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.Set;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

/**
 * Relays every EditorView call to each element of mViews, and wraps it in an event whose apply(view)
 * repeats the same call on a single view.
 */
public class EditorViewMulticast extends MvpViewState<EditorView> implements EditorView {

    /**
     * Shared by all five methods and restoreState; every event created here passes through it
     * before any view sees it.
     */
    private ViewCommands<EditorView> pendingEvents = new ViewCommands<EditorView>();

    @Override
    public void restoreState(EditorView originalView, Set<ViewCommand<EditorView>> events) {
        // With nothing pending, restoreState leaves the view as it is.
        if (pendingEvents.isEmpty()) {
            return;
        }
        pendingEvents.reapply(originalView, events);
    }

    @Override
    public void startEditing(Bitmap bitmap) {
        StartEditingEvent event = new StartEditingEvent(bitmap);
        // beforeApply runs before the null-or-empty check, so the event reaches pendingEvents even
        // when no view is attached to receive it.
        pendingEvents.beforeApply(event);
        // Returning here skips afterApply as well as the loop; for example, a call made while
        // mViews is empty touches pendingEvents only through beforeApply.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (EditorView view : mViews) {
            // Here the event goes to getCurrentState(view) before the view call. When the event replays itself
            // through apply(view), the view is called first.
            getCurrentState(view).add(event);
            view.startEditing(bitmap);
        }
        // Reached only after every attached view has recorded the event and received the call.
        pendingEvents.afterApply(event);
    }

    @Override
    public void showAlertDialog() {
        AlertDialogEvent event = new AlertDialogEvent();
        pendingEvents.beforeApply(event);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (EditorView view : mViews) {
            getCurrentState(view).add(event);
            view.showAlertDialog();
        }
        pendingEvents.afterApply(event);
    }

    @Override
    public void showApplicationNotExistAlertDialog(int code, String packageName) {
        // packageName is stored in the event's message field and code in errorCode; apply passes
        // them back to the view in that same order.
        ApplicationNotExistEvent event = new ApplicationNotExistEvent(code, packageName);
        pendingEvents.beforeApply(event);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (EditorView view : mViews) {
            getCurrentState(view).add(event);
            view.showApplicationNotExistAlertDialog(code, packageName);
        }
        pendingEvents.afterApply(event);
    }

    @Override
    public void navigateBack(boolean filterSaved) {
        // The filterSaved flag is kept in the event's animated field, so replaying an event
        // created with true calls navigateBack(true).
        NavigateBackEvent event = new NavigateBackEvent(filterSaved);
        pendingEvents.beforeApply(event);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (EditorView view : mViews) {
            getCurrentState(view).add(event);
            view.navigateBack(filterSaved);
        }
        pendingEvents.afterApply(event);
    }

    @Override
    public void share(Uri path, String type) {
        // type is held in the event's message field and comes back as the second share argument on
        // replay.
        ShareEvent event = new ShareEvent(path, type);
        pendingEvents.beforeApply(event);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (EditorView view : mViews) {
            getCurrentState(view).add(event);
            view.share(path, type);
        }
        pendingEvents.afterApply(event);
    }

    /**
     * Carries the Bitmap reference to replay; apply adds this same instance to the view's current
     * state after calling startEditing.
     */
    public class StartEditingEvent extends ViewCommand<EditorView> {

        public final Bitmap bitmap;

        StartEditingEvent(Bitmap bitmap) {
            super("startEditing", AddToEndStrategy.class);

            this.bitmap = bitmap;
        }

        @Override
        public void apply(EditorView view) {
            view.startEditing(bitmap);
            // Adding after the call keeps a replayed event recorded for that view, so a later
            // restore can replay it again.
            EditorViewMulticast.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Holds no arguments, so every instance replays an identical showAlertDialog call.
     */
    public class AlertDialogEvent extends ViewCommand<EditorView> {

        AlertDialogEvent() {
            super("showAlertDialog", AddToEndStrategy.class);

        }

        @Override
        public void apply(EditorView view) {
            view.showAlertDialog();
            EditorViewMulticast.this.getCurrentState(view).add(this);
        }
    }

    public class ApplicationNotExistEvent extends ViewCommand<EditorView> {

        public final int errorCode;

        public final String message;

        ApplicationNotExistEvent(int errorCode, String message) {
            super("showApplicationNotExistAlertDialog", AddToEndStrategy.class);

            this.errorCode = errorCode;
            this.message = message;
        }

        @Override
        public void apply(EditorView view) {
            view.showApplicationNotExistAlertDialog(errorCode, message);
            EditorViewMulticast.this.getCurrentState(view).add(this);
        }
    }

    public class NavigateBackEvent extends ViewCommand<EditorView> {

        public final boolean animated;

        NavigateBackEvent(boolean animated) {
            super("navigateBack", AddToEndStrategy.class);

            this.animated = animated;
        }

        @Override
        public void apply(EditorView view) {
            view.navigateBack(animated);
            EditorViewMulticast.this.getCurrentState(view).add(this);
        }
    }

    public class ShareEvent extends ViewCommand<EditorView> {

        public final Uri uri;
        public final String message;

        ShareEvent(Uri uri, String message) {
            super("share", AddToEndStrategy.class);
            this.uri = uri;
            this.message = message;
        }

        @Override
        public void apply(EditorView view) {
            view.share(uri, message);
            EditorViewMulticast.this.getCurrentState(view).add(this);
        }
    }
}
