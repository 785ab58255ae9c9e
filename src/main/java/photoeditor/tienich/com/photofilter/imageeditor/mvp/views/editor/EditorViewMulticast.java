package photoeditor.tienich.com.photofilter.imageeditor.mvp.views.editor;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.Set;

/**
 * Relays every EditorView call to each element of a, and wraps it in an event whose a(view)
 * repeats the same call on a single view.
 */
public class EditorViewMulticast extends com.a.a.b.a_2<EditorView> implements EditorView {

    private com.a.a.b.c_2<EditorView> pendingEvents = new com.a.a.b.c_2<EditorView>();

    @Override
    public void a(EditorView originalView, Set<com.a.a.b.b_2<EditorView>> events) {
        if (pendingEvents.a()) {
            return;
        }
        pendingEvents.a(originalView, events);
    }

    @Override
    public void startEditing(Bitmap bitmap) {
        StartEditingEvent event = new StartEditingEvent(bitmap);
        pendingEvents.a(event);
        if (a == null || a.isEmpty()) {
            return;
        }
        for (EditorView view : a) {
            // Here the event goes to d(view) before the view call. When the event replays itself
            // through a(view), the view is called first.
            d(view).add(event);
            view.startEditing(bitmap);
        }
        pendingEvents.b(event);
    }

    @Override
    public void showAlertDialog() {
        AlertDialogEvent event = new AlertDialogEvent();
        pendingEvents.a(event);
        if (a == null || a.isEmpty()) {
            return;
        }
        for (EditorView view : a) {
            d(view).add(event);
            view.showAlertDialog();
        }
        pendingEvents.b(event);
    }

    @Override
    public void showApplicationNotExistAlertDialog(int code, String packageName) {
        ApplicationNotExistEvent event = new ApplicationNotExistEvent(code, packageName);
        pendingEvents.a(event);
        if (a == null || a.isEmpty()) {
            return;
        }
        for (EditorView view : a) {
            d(view).add(event);
            view.showApplicationNotExistAlertDialog(code, packageName);
        }
        pendingEvents.b(event);
    }

    @Override
    public void navigateBack(boolean filterSaved) {
        NavigateBackEvent event = new NavigateBackEvent(filterSaved);
        pendingEvents.a(event);
        if (a == null || a.isEmpty()) {
            return;
        }
        for (EditorView view : a) {
            d(view).add(event);
            view.navigateBack(filterSaved);
        }
        pendingEvents.b(event);
    }

    @Override
    public void share(Uri path, String type) {
        ShareEvent event = new ShareEvent(path, type);
        pendingEvents.a(event);
        if (a == null || a.isEmpty()) {
            return;
        }
        for (EditorView view : a) {
            d(view).add(event);
            view.share(path, type);
        }
        pendingEvents.b(event);
    }

    public class StartEditingEvent extends com.a.a.b.b_2<EditorView> {

        public final Bitmap bitmap;

        StartEditingEvent(Bitmap bitmap) {
            // The name string matches the EditorView method this event repeats. The same holds for
            // every event class below.
            super("startEditing", com.a.a.b.a.a_2.class);

            this.bitmap = bitmap;
        }

        @Override
        public void a(EditorView view) {
            view.startEditing(bitmap);
            EditorViewMulticast.this.d(view).add(this);
        }
    }

    public class AlertDialogEvent extends com.a.a.b.b_2<EditorView> {

        AlertDialogEvent() {
            super("showAlertDialog", com.a.a.b.a.a_2.class);

        }

        @Override
        public void a(EditorView view) {
            view.showAlertDialog();
            EditorViewMulticast.this.d(view).add(this);
        }
    }

    public class ApplicationNotExistEvent extends com.a.a.b.b_2<EditorView> {

        /**
         * message holds the packageName argument, not message text.
         */
        public final int errorCode;

        public final String message;

        ApplicationNotExistEvent(int errorCode, String message) {
            super("showApplicationNotExistAlertDialog", com.a.a.b.a.a_2.class);

            this.errorCode = errorCode;
            this.message = message;
        }

        @Override
        public void a(EditorView view) {
            view.showApplicationNotExistAlertDialog(errorCode, message);
            EditorViewMulticast.this.d(view).add(this);
        }
    }

    public class NavigateBackEvent extends com.a.a.b.b_2<EditorView> {

        /**
         * animated holds the filterSaved argument of navigateBack.
         */
        public final boolean animated;

        NavigateBackEvent(boolean animated) {
            super("navigateBack", com.a.a.b.a.a_2.class);

            this.animated = animated;
        }

        @Override
        public void a(EditorView view) {
            view.navigateBack(animated);
            EditorViewMulticast.this.d(view).add(this);
        }
    }

    public class ShareEvent extends com.a.a.b.b_2<EditorView> {

        public final Uri uri;
        /**
         * message holds the type argument of share.
         */
        public final String message;

        ShareEvent(Uri uri, String message) {
            super("share", com.a.a.b.a.a_2.class);
            this.uri = uri;
            this.message = message;
        }

        @Override
        public void a(EditorView view) {
            view.share(uri, message);
            EditorViewMulticast.this.d(view).add(this);
        }
    }
}
