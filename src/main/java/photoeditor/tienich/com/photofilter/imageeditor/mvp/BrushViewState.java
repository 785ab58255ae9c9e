package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import java.util.List;
import java.util.Set;

import photoeditor.tienich.com.photofilter.imageeditor.models.BrushSize;
import photoeditor.tienich.com.photofilter.imageeditor.models.ColorItem;

/**
 * All three BrushView calls become separate events and are relayed to every view in a.
 */
public class BrushViewState extends com.a.a.b.a_2<BrushView> implements BrushView {
    private com.a.a.b.c_2<BrushView> subscriptions = new com.a.a.b.c_2<>();

    // Reapplies the recorded commands to a view that attaches again
    @Override
    public void a(BrushView view, Set<com.a.a.b.b_2<BrushView>> events) {
        if (subscriptions.a()) return;
        subscriptions.a(view, events);
    }

    @Override public void setupSizesAdapter(List<BrushSize> brushSizeItems) {
        SetupSizesEvent event = new SetupSizesEvent(brushSizeItems);
        subscriptions.a(event);
        // If a is null or empty, the method returns here, leaving subscriptions.b(event)
        // unreached.
        if (a == null || a.isEmpty()) return;
        for (BrushView view : a) {
            // The event is recorded in d(view) before the view receives the call.
            d(view).add(event);
            view.setupSizesAdapter(brushSizeItems);
        }
        subscriptions.b(event);
    }

    @Override public void onBrushColorChanged(int color) {
        BrushColorEvent event = new BrushColorEvent(color);
        subscriptions.a(event);
        if (a == null || a.isEmpty()) return;
        for (BrushView view : a) {
            d(view).add(event);
            view.onBrushColorChanged(color);
        }
        subscriptions.b(event);
    }

    @Override public void setupColorsAdapter(List<ColorItem> brushColors) {
        SetupColorsEvent event = new SetupColorsEvent(brushColors);
        subscriptions.a(event);
        if (a == null || a.isEmpty()) return;
        for (BrushView view : a) {
            d(view).add(event);
            view.setupColorsAdapter(brushColors);
        }
        subscriptions.b(event);
    }

    public class BrushColorEvent extends com.a.a.b.b_2<BrushView> {
        /**
         * This holds the int passed as color to onBrushColorChanged; the value is not an index
         * into the color list.
         */
        public final int color;

        BrushColorEvent(int color) {
            super("onBrushColorChanged", com.a.a.b.a.a_2.class);
            this.color = color;
        }

        @Override public void a(BrushView view) {
            view.onBrushColorChanged(color);
            BrushViewState.this.d(view).add(this);
        }
    }

    /**
     * This is an inner class because a(view) uses BrushViewState.this.d(view).
     */
    public class SetupColorsEvent extends com.a.a.b.b_2<BrushView> {
        public final List<ColorItem> colors;

        SetupColorsEvent(List<ColorItem> colors) {
            super("setupColorsAdapter", com.a.a.b.a.a_2.class);
            this.colors = colors;
        }

        @Override public void a(BrushView view) {
            view.setupColorsAdapter(colors);
            BrushViewState.this.d(view).add(this);
        }
    }

    public class SetupSizesEvent extends com.a.a.b.b_2<BrushView> {
        /**
         * This holds the caller's list itself, so later changes show up when a(view) runs again.
         */
        public final List<BrushSize> sizes;

        SetupSizesEvent(List<BrushSize> sizes) {
            super("setupSizesAdapter", com.a.a.b.a.a_2.class);
            this.sizes = sizes;
        }

        @Override public void a(BrushView view) {
            view.setupSizesAdapter(sizes);
            BrushViewState.this.d(view).add(this);
        }
    }
}
