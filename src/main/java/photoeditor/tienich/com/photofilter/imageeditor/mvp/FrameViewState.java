package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import android.graphics.Bitmap;

import java.util.Set;

/**
 * Callers use this view state in place of a FrameView, and each call reaches every view in a.
 */
public class FrameViewState extends com.a.a.b.a_2<FrameView> implements FrameView {
    private com.a.a.b.c_2<FrameView> subscriptions = new com.a.a.b.c_2<>();

    // Reapplies the recorded commands to a view that attaches again
    @Override
    public void a(FrameView view, Set<com.a.a.b.b_2<FrameView>> events) {
        if (subscriptions.a()) return;
        subscriptions.a(view, events);
    }

    @Override public void downloadData(int index, boolean progress) {
        DownloadFrameEvent event = new DownloadFrameEvent(index, progress);
        subscriptions.a(event);
        // If a is null or empty, the method returns early and subscriptions.b(event) does not run.
        if (a == null || a.isEmpty()) return;
        for (FrameView view : a) {
            d(view).add(event);
            view.downloadData(index, progress);
        }
        subscriptions.b(event);
    }

    @Override public void onFrameChanged(Bitmap resultBitmap) {
        FrameChangedEvent event = new FrameChangedEvent(resultBitmap);
        subscriptions.a(event);
        if (a == null || a.isEmpty()) return;
        for (FrameView view : a) {
            d(view).add(event);
            view.onFrameChanged(resultBitmap);
        }
        subscriptions.b(event);
    }

    public class FrameChangedEvent extends com.a.a.b.b_2<FrameView> {
        /**
         * This holds the Bitmap reference itself for as long as the event is kept.
         */
        public final Bitmap bitmap;

        FrameChangedEvent(Bitmap bitmap) {
            super("onFrameChanged", com.a.a.b.a.a_2.class);
            this.bitmap = bitmap;
        }

        @Override public void a(FrameView view) {
            view.onFrameChanged(bitmap);
            FrameViewState.this.d(view).add(this);
        }
    }

    public class DownloadFrameEvent extends com.a.a.b.b_2<FrameView> {
        /**
         * index and progress are stored together, so a later a(view) repeats the same pair.
         */
        public final int index;
        public final boolean progress;

        DownloadFrameEvent(int index, boolean progress) {
            // This is the same name string as DownloadDataEvent, but here it stands for
            // FrameView's two-argument downloadData.
            super("downloadData", com.a.a.b.a.a_2.class);
            this.index = index;
            this.progress = progress;
        }

        @Override public void a(FrameView view) {
            view.downloadData(index, progress);
            FrameViewState.this.d(view).add(this);
        }
    }
}
