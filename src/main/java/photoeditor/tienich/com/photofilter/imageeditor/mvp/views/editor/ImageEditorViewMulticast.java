package photoeditor.tienich.com.photofilter.imageeditor.mvp.views.editor;

import android.graphics.Bitmap;

import java.util.Set;

import com.arellomobile.mvp.viewstate.MvpViewStateCompat;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

/**
 * Same relay as EditorViewMulticast: each call reaches every element of mViews and is also wrapped as
 * an event.
 */
public class ImageEditorViewMulticast extends MvpViewStateCompat<ImageEditorView2> implements ImageEditorView2 {

    private ViewCommands<ImageEditorView2> pendingEvents =
            new ViewCommands<ImageEditorView2>();


    @Override
    public void restoreState(ImageEditorView2 originalView, Set<ViewCommand<ImageEditorView2>> events) {
        if (pendingEvents.isEmpty()) {
            return;
        }
        pendingEvents.reapply(originalView, events);
    }

    @Override
    public void setupImage(Bitmap bitmap) {
        SetupImageEvent event = new SetupImageEvent(bitmap);
        pendingEvents.beforeApply(event);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ImageEditorView2 view : mViews) {
            // getCurrentState(view) receives the event before the call here, but after the call when the event
            // replays itself.
            getCurrentState(view).add(event);
            view.setupImage(bitmap);
        }
        pendingEvents.afterApply(event);
    }

    @Override
    public void onCropModeChanged(String mode) {
        CropModeChangedEvent event = new CropModeChangedEvent(mode);
        pendingEvents.beforeApply(event);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ImageEditorView2 view : mViews) {
            getCurrentState(view).add(event);
            view.onCropModeChanged(mode);
        }
        pendingEvents.afterApply(event);
    }

    @Override
    public void dismissProgress() {
        DismissProgressEvent event = new DismissProgressEvent();
        pendingEvents.beforeApply(event);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ImageEditorView2 view : mViews) {
            getCurrentState(view).add(event);
            view.dismissProgress();
        }
        pendingEvents.afterApply(event);
    }

    @Override
    public void flipImage(Bitmap bitmap) {
        FlipImageEvent event = new FlipImageEvent(bitmap);
        pendingEvents.beforeApply(event);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ImageEditorView2 view : mViews) {
            getCurrentState(view).add(event);
            view.flipImage(bitmap);
        }
        pendingEvents.afterApply(event);
    }

    @Override
    public void createTab(int position, boolean hasBannerAd) {
        CreateTabEvent event = new CreateTabEvent(position, hasBannerAd);
        pendingEvents.beforeApply(event);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ImageEditorView2 view : mViews) {
            getCurrentState(view).add(event);
            view.createTab(position, hasBannerAd);
        }
        pendingEvents.afterApply(event);
    }

    public class SetupImageEvent extends ViewCommand<ImageEditorView2> {

        /**
         * The event holds the caller's Bitmap object, so that bitmap must stay usable for as long
         * as the event can be replayed.
         */
        public final Bitmap bitmap;

        SetupImageEvent(Bitmap bitmap) {
            // The name string matches the ImageEditorView2 method the event repeats. The same
            // holds for every event class below.
            super("setupImage", AddToEndStrategy.class);

            this.bitmap = bitmap;
        }

        @Override
        public void apply(ImageEditorView2 view) {
            view.setupImage(bitmap);
            ImageEditorViewMulticast.this.getCurrentState(view).add(this);
        }
    }

    public class CropModeChangedEvent extends ViewCommand<ImageEditorView2> {

        public final String mode;

        CropModeChangedEvent(String mode) {
            super("onCropModeChanged", AddToEndStrategy.class);

            this.mode = mode;
        }

        @Override
        public void apply(ImageEditorView2 view) {
            view.onCropModeChanged(mode);
            ImageEditorViewMulticast.this.getCurrentState(view).add(this);
        }
    }

    public class DismissProgressEvent extends ViewCommand<ImageEditorView2> {

        DismissProgressEvent() {
            super("dismissProgress", AddToEndStrategy.class);

        }

        @Override
        public void apply(ImageEditorView2 view) {
            view.dismissProgress();
            ImageEditorViewMulticast.this.getCurrentState(view).add(this);
        }
    }

    public class FlipImageEvent extends ViewCommand<ImageEditorView2> {

        /**
         * This has the same caveat as SetupImageEvent: it holds the caller's bitmap.
         */
        public final Bitmap bitmap;

        FlipImageEvent(Bitmap bitmap) {
            super("flipImage", AddToEndStrategy.class);

            this.bitmap = bitmap;
        }

        @Override
        public void apply(ImageEditorView2 view) {
            view.flipImage(bitmap);
            ImageEditorViewMulticast.this.getCurrentState(view).add(this);
        }
    }

    public class CreateTabEvent extends ViewCommand<ImageEditorView2> {

        /**
         * Both arguments are kept unchanged, so a replay calls createTab with the same position
         * and flag.
         */
        public final int position;

        public final boolean hasBannerAd;

        CreateTabEvent(int position, boolean hasBannerAd) {
            super("createTab", AddToEndStrategy.class);

            this.position = position;
            this.hasBannerAd = hasBannerAd;
        }

        @Override
        public void apply(ImageEditorView2 view) {
            view.createTab(position, hasBannerAd);
            ImageEditorViewMulticast.this.getCurrentState(view).add(this);
        }
    }



}
