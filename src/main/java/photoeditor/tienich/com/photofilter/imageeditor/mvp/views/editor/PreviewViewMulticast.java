package photoeditor.tienich.com.photofilter.imageeditor.mvp.views.editor;

import android.graphics.Bitmap;

import java.util.Set;

/**
 * Same relay as EditorViewMulticast: each call reaches every element of a and is also wrapped as
 * an event.
 */
public class PreviewViewMulticast extends com.a.a.b.a_2<PreviewView> implements PreviewView {

    private com.a.a.b.c_2<PreviewView> pendingEvents =
            new com.a.a.b.c_2<PreviewView>();


    @Override
    public void a(PreviewView originalView, Set<com.a.a.b.b_2<PreviewView>> events) {
        if (pendingEvents.a()) {
            return;
        }
        pendingEvents.a(originalView, events);
    }

    @Override
    public void setupImage(Bitmap bitmap) {
        SetupImageEvent event = new SetupImageEvent(bitmap);
        pendingEvents.a(event);
        if (a == null || a.isEmpty()) {
            return;
        }
        for (PreviewView view : a) {
            // d(view) receives the event before the call here, but after the call when the event
            // replays itself.
            d(view).add(event);
            view.setupImage(bitmap);
        }
        pendingEvents.b(event);
    }

    @Override
    public void onCropModeChanged(String mode) {
        CropModeChangedEvent event = new CropModeChangedEvent(mode);
        pendingEvents.a(event);
        if (a == null || a.isEmpty()) {
            return;
        }
        for (PreviewView view : a) {
            d(view).add(event);
            view.onCropModeChanged(mode);
        }
        pendingEvents.b(event);
    }

    @Override
    public void dismissProgress() {
        DismissProgressEvent event = new DismissProgressEvent();
        pendingEvents.a(event);
        if (a == null || a.isEmpty()) {
            return;
        }
        for (PreviewView view : a) {
            d(view).add(event);
            view.dismissProgress();
        }
        pendingEvents.b(event);
    }

    @Override
    public void flipImage(Bitmap bitmap) {
        FlipImageEvent event = new FlipImageEvent(bitmap);
        pendingEvents.a(event);
        if (a == null || a.isEmpty()) {
            return;
        }
        for (PreviewView view : a) {
            d(view).add(event);
            view.flipImage(bitmap);
        }
        pendingEvents.b(event);
    }

    @Override
    public void createTab(int labelRes, boolean selected) {
        CreateTabEvent event = new CreateTabEvent(labelRes, selected);
        pendingEvents.a(event);
        if (a == null || a.isEmpty()) {
            return;
        }
        for (PreviewView view : a) {
            d(view).add(event);
            view.createTab(labelRes, selected);
        }
        pendingEvents.b(event);
    }

    public class SetupImageEvent extends com.a.a.b.b_2<PreviewView> {

        /**
         * The event holds the caller's Bitmap object, so that bitmap must stay usable for as long
         * as the event can be replayed.
         */
        public final Bitmap bitmap;

        SetupImageEvent(Bitmap bitmap) {
            // The name string matches the PreviewView method the event repeats. The same
            // holds for every event class below.
            super("setupImage", com.a.a.b.a.a_2.class);

            this.bitmap = bitmap;
        }

        @Override
        public void a(PreviewView view) {
            view.setupImage(bitmap);
            PreviewViewMulticast.this.d(view).add(this);
        }
    }

    public class CropModeChangedEvent extends com.a.a.b.b_2<PreviewView> {

        public final String mode;

        CropModeChangedEvent(String mode) {
            super("onCropModeChanged", com.a.a.b.a.a_2.class);

            this.mode = mode;
        }

        @Override
        public void a(PreviewView view) {
            view.onCropModeChanged(mode);
            PreviewViewMulticast.this.d(view).add(this);
        }
    }

    public class DismissProgressEvent extends com.a.a.b.b_2<PreviewView> {

        DismissProgressEvent() {
            super("dismissProgress", com.a.a.b.a.a_2.class);

        }

        @Override
        public void a(PreviewView view) {
            view.dismissProgress();
            PreviewViewMulticast.this.d(view).add(this);
        }
    }

    public class FlipImageEvent extends com.a.a.b.b_2<PreviewView> {

        /**
         * This has the same caveat as SetupImageEvent: it holds the caller's bitmap.
         */
        public final Bitmap bitmap;

        FlipImageEvent(Bitmap bitmap) {
            super("flipImage", com.a.a.b.a.a_2.class);

            this.bitmap = bitmap;
        }

        @Override
        public void a(PreviewView view) {
            view.flipImage(bitmap);
            PreviewViewMulticast.this.d(view).add(this);
        }
    }

    public class CreateTabEvent extends com.a.a.b.b_2<PreviewView> {

        /**
         * Both arguments are kept unchanged, so a replay calls createTab with the same labelRes
         * and flag.
         */
        public final int labelRes;

        public final boolean selected;

        CreateTabEvent(int labelRes, boolean selected) {
            super("createTab", com.a.a.b.a.a_2.class);

            this.labelRes = labelRes;
            this.selected = selected;
        }

        @Override
        public void a(PreviewView view) {
            view.createTab(labelRes, selected);
            PreviewViewMulticast.this.d(view).add(this);
        }
    }



}
