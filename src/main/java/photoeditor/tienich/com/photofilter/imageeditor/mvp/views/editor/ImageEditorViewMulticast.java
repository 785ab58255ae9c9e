package photoeditor.tienich.com.photofilter.imageeditor.mvp.views.editor;

import android.graphics.Bitmap;

import java.util.Set;

/**
 * Same relay as EditorViewMulticast: each call reaches every element of a and is also wrapped as
 * an event.
 */
public class ImageEditorViewMulticast extends com.a.a.b.a_2<ImageEditorView2> implements ImageEditorView2 {

    private com.a.a.b.c_2<ImageEditorView2> pendingEvents =
            new com.a.a.b.c_2<ImageEditorView2>();


    @Override
    public void a(ImageEditorView2 originalView, Set<com.a.a.b.b_2<ImageEditorView2>> events) {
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
        for (ImageEditorView2 view : a) {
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
        for (ImageEditorView2 view : a) {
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
        for (ImageEditorView2 view : a) {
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
        for (ImageEditorView2 view : a) {
            d(view).add(event);
            view.flipImage(bitmap);
        }
        pendingEvents.b(event);
    }

    @Override
    public void createTab(int position, boolean hasBannerAd) {
        CreateTabEvent event = new CreateTabEvent(position, hasBannerAd);
        pendingEvents.a(event);
        if (a == null || a.isEmpty()) {
            return;
        }
        for (ImageEditorView2 view : a) {
            d(view).add(event);
            view.createTab(position, hasBannerAd);
        }
        pendingEvents.b(event);
    }

    public class SetupImageEvent extends com.a.a.b.b_2<ImageEditorView2> {

        /**
         * The event holds the caller's Bitmap object, so that bitmap must stay usable for as long
         * as the event can be replayed.
         */
        public final Bitmap bitmap;

        SetupImageEvent(Bitmap bitmap) {
            // The name string matches the ImageEditorView2 method the event repeats. The same
            // holds for every event class below.
            super("setupImage", com.a.a.b.a.a_2.class);

            this.bitmap = bitmap;
        }

        @Override
        public void a(ImageEditorView2 view) {
            view.setupImage(bitmap);
            ImageEditorViewMulticast.this.d(view).add(this);
        }
    }

    public class CropModeChangedEvent extends com.a.a.b.b_2<ImageEditorView2> {

        public final String mode;

        CropModeChangedEvent(String mode) {
            super("onCropModeChanged", com.a.a.b.a.a_2.class);

            this.mode = mode;
        }

        @Override
        public void a(ImageEditorView2 view) {
            view.onCropModeChanged(mode);
            ImageEditorViewMulticast.this.d(view).add(this);
        }
    }

    public class DismissProgressEvent extends com.a.a.b.b_2<ImageEditorView2> {

        DismissProgressEvent() {
            super("dismissProgress", com.a.a.b.a.a_2.class);

        }

        @Override
        public void a(ImageEditorView2 view) {
            view.dismissProgress();
            ImageEditorViewMulticast.this.d(view).add(this);
        }
    }

    public class FlipImageEvent extends com.a.a.b.b_2<ImageEditorView2> {

        /**
         * This has the same caveat as SetupImageEvent: it holds the caller's bitmap.
         */
        public final Bitmap bitmap;

        FlipImageEvent(Bitmap bitmap) {
            super("flipImage", com.a.a.b.a.a_2.class);

            this.bitmap = bitmap;
        }

        @Override
        public void a(ImageEditorView2 view) {
            view.flipImage(bitmap);
            ImageEditorViewMulticast.this.d(view).add(this);
        }
    }

    public class CreateTabEvent extends com.a.a.b.b_2<ImageEditorView2> {

        /**
         * Both arguments are kept unchanged, so a replay calls createTab with the same position
         * and flag.
         */
        public final int position;

        public final boolean hasBannerAd;

        CreateTabEvent(int position, boolean hasBannerAd) {
            super("createTab", com.a.a.b.a.a_2.class);

            this.position = position;
            this.hasBannerAd = hasBannerAd;
        }

        @Override
        public void a(ImageEditorView2 view) {
            view.createTab(position, hasBannerAd);
            ImageEditorViewMulticast.this.d(view).add(this);
        }
    }



}
