package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import android.graphics.Bitmap;

import java.util.Set;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

/**
 * Callers use this view state in place of a FrameView, and each call reaches every view in mViews.
 */
public class FrameViewState extends MvpViewState<FrameView> implements FrameView {
    private ViewCommands<FrameView> subscriptions = new ViewCommands<>();

    // Reapplies the recorded commands to a view that attaches again
    @Override
    public void restoreState(FrameView view, Set<ViewCommand<FrameView>> events) {
        if (subscriptions.isEmpty()) return;
        subscriptions.reapply(view, events);
    }

    @Override public void downloadData(int index, boolean progress) {
        DownloadFrameEvent event = new DownloadFrameEvent(index, progress);
        subscriptions.beforeApply(event);
        // If mViews is null or empty, the method returns early and subscriptions.afterApply(event) does not run.
        if (mViews == null || mViews.isEmpty()) return;
        for (FrameView view : mViews) {
            getCurrentState(view).add(event);
            view.downloadData(index, progress);
        }
        subscriptions.afterApply(event);
    }

    @Override public void onFrameChanged(Bitmap resultBitmap) {
        FrameChangedEvent event = new FrameChangedEvent(resultBitmap);
        subscriptions.beforeApply(event);
        if (mViews == null || mViews.isEmpty()) return;
        for (FrameView view : mViews) {
            getCurrentState(view).add(event);
            view.onFrameChanged(resultBitmap);
        }
        subscriptions.afterApply(event);
    }

    public class FrameChangedEvent extends ViewCommand<FrameView> {
        /**
         * This holds the Bitmap reference itself for as long as the event is kept.
         */
        public final Bitmap bitmap;

        FrameChangedEvent(Bitmap bitmap) {
            super("onFrameChanged", AddToEndStrategy.class);
            this.bitmap = bitmap;
        }

        @Override public void apply(FrameView view) {
            view.onFrameChanged(bitmap);
            FrameViewState.this.getCurrentState(view).add(this);
        }
    }

    public class DownloadFrameEvent extends ViewCommand<FrameView> {
        /**
         * index and progress are stored together, so a later apply(view) repeats the same pair.
         */
        public final int index;
        public final boolean progress;

        DownloadFrameEvent(int index, boolean progress) {
            // This is the same name string as DownloadDataEvent, but here it stands for
            // FrameView's two-argument downloadData.
            super("downloadData", AddToEndStrategy.class);
            this.index = index;
            this.progress = progress;
        }

        @Override public void apply(FrameView view) {
            view.downloadData(index, progress);
            FrameViewState.this.getCurrentState(view).add(this);
        }
    }
}
