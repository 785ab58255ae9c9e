package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import java.util.List;
import java.util.Set;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import photoeditor.tienich.com.photofilter.imageeditor.models.BrushSize;
import photoeditor.tienich.com.photofilter.imageeditor.models.ColorItem;

/**
 * All three BrushView calls become separate events and are relayed to every view in mViews.
 */
public class BrushViewState extends MvpViewState<BrushView> implements BrushView {
    private ViewCommands<BrushView> subscriptions = new ViewCommands<>();

    // Reapplies the recorded commands to a view that attaches again
    @Override
    public void restoreState(BrushView view, Set<ViewCommand<BrushView>> events) {
        if (subscriptions.isEmpty()) return;
        subscriptions.reapply(view, events);
    }

    @Override public void setupSizesAdapter(List<BrushSize> brushSizeItems) {
        SetupSizesEvent event = new SetupSizesEvent(brushSizeItems);
        subscriptions.beforeApply(event);
        // If mViews is null or empty, the method returns here, leaving subscriptions.afterApply(event)
        // unreached.
        if (mViews == null || mViews.isEmpty()) return;
        for (BrushView view : mViews) {
            // The event is recorded in getCurrentState(view) before the view receives the call.
            getCurrentState(view).add(event);
            view.setupSizesAdapter(brushSizeItems);
        }
        subscriptions.afterApply(event);
    }

    @Override public void onBrushColorChanged(int color) {
        BrushColorEvent event = new BrushColorEvent(color);
        subscriptions.beforeApply(event);
        if (mViews == null || mViews.isEmpty()) return;
        for (BrushView view : mViews) {
            getCurrentState(view).add(event);
            view.onBrushColorChanged(color);
        }
        subscriptions.afterApply(event);
    }

    @Override public void setupColorsAdapter(List<ColorItem> brushColors) {
        SetupColorsEvent event = new SetupColorsEvent(brushColors);
        subscriptions.beforeApply(event);
        if (mViews == null || mViews.isEmpty()) return;
        for (BrushView view : mViews) {
            getCurrentState(view).add(event);
            view.setupColorsAdapter(brushColors);
        }
        subscriptions.afterApply(event);
    }

    public class BrushColorEvent extends ViewCommand<BrushView> {
        /**
         * This holds the int passed as color to onBrushColorChanged; the value is not an index
         * into the color list.
         */
        public final int color;

        BrushColorEvent(int color) {
            super("onBrushColorChanged", AddToEndStrategy.class);
            this.color = color;
        }

        @Override public void apply(BrushView view) {
            view.onBrushColorChanged(color);
            BrushViewState.this.getCurrentState(view).add(this);
        }
    }

    /**
     * This is an inner class because apply(view) uses BrushViewState.this.getCurrentState(view).
     */
    public class SetupColorsEvent extends ViewCommand<BrushView> {
        public final List<ColorItem> colors;

        SetupColorsEvent(List<ColorItem> colors) {
            super("setupColorsAdapter", AddToEndStrategy.class);
            this.colors = colors;
        }

        @Override public void apply(BrushView view) {
            view.setupColorsAdapter(colors);
            BrushViewState.this.getCurrentState(view).add(this);
        }
    }

    public class SetupSizesEvent extends ViewCommand<BrushView> {
        /**
         * This holds the caller's list itself, so later changes show up when apply(view) runs again.
         */
        public final List<BrushSize> sizes;

        SetupSizesEvent(List<BrushSize> sizes) {
            super("setupSizesAdapter", AddToEndStrategy.class);
            this.sizes = sizes;
        }

        @Override public void apply(BrushView view) {
            view.setupSizesAdapter(sizes);
            BrushViewState.this.getCurrentState(view).add(this);
        }
    }
}
