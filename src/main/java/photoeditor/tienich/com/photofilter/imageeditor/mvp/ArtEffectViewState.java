package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import android.graphics.Bitmap;

import java.util.List;
import java.util.Set;

import photoeditor.tienich.com.photofilter.imageeditor.models.FilterModel;

/**
 * Each ArtEffectView call made on this view state becomes an event and is relayed to every view in
 * a.
 */
public class ArtEffectViewState extends com.a.a.b.a_2<ArtEffectView> implements ArtEffectView {
    private com.a.a.b.c_2<ArtEffectView> subscriptions = new com.a.a.b.c_2<>();

    // Reapplies the recorded commands to a view that attaches again
    @Override
    public void a(ArtEffectView view, Set<com.a.a.b.b_2<ArtEffectView>> events) {
        if (subscriptions.a()) return;
        subscriptions.a(view, events);
    }

    @Override public void setupArtEffectsAdapter(List<? extends FilterModel> filters) {
        SetupArtEffectsEvent event = new SetupArtEffectsEvent(filters);
        subscriptions.a(event);
        // If no view is attached, the method returns before subscriptions.b(event).
        if (a == null || a.isEmpty()) return;
        for (ArtEffectView view : a) {
            // The event is added to d(view) before the direct call, while the event's own a(view)
            // calls first and adds afterwards.
            d(view).add(event);
            view.setupArtEffectsAdapter(filters);
        }
        subscriptions.b(event);
    }

    @Override public void artEffectChanged(Bitmap resultBitmap) {
        ArtEffectChangedEvent event = new ArtEffectChangedEvent(resultBitmap);
        subscriptions.a(event);
        if (a == null || a.isEmpty()) return;
        for (ArtEffectView view : a) {
            d(view).add(event);
            view.artEffectChanged(resultBitmap);
        }
        subscriptions.b(event);
    }

    @Override public void showDialog(int type, boolean show) {
        // Both arguments are captured together, so a later a(view) passes the same type and
        // show pair.
        ShowDialogEvent event = new ShowDialogEvent(type, show);
        subscriptions.a(event);
        if (a == null || a.isEmpty()) return;
        for (ArtEffectView view : a) {
            d(view).add(event);
            view.showDialog(type, show);
        }
        subscriptions.b(event);
    }

    @Override public void hideLoadingDialog() {
        // This call has no arguments, so the event carries no state beyond its name.
        HideLoadingEvent event = new HideLoadingEvent();
        subscriptions.a(event);
        if (a == null || a.isEmpty()) return;
        for (ArtEffectView view : a) {
            d(view).add(event);
            view.hideLoadingDialog();
        }
        subscriptions.b(event);
    }

    /**
     * This is an inner class for the ArtEffectViewState.this.d(view) access in a(view).
     */
    public class HideLoadingEvent extends com.a.a.b.b_2<ArtEffectView> {
        HideLoadingEvent() {
            super("hideLoadingDialog", com.a.a.b.a.a_2.class);
        }

        @Override public void a(ArtEffectView view) {
            view.hideLoadingDialog();
            ArtEffectViewState.this.d(view).add(this);
        }
    }

    public class ShowDialogEvent extends com.a.a.b.b_2<ArtEffectView> {
        public final int type;
        public final boolean show;

        ShowDialogEvent(int type, boolean show) {
            super("showDialog", com.a.a.b.a.a_2.class);
            this.type = type;
            this.show = show;
        }

        @Override public void a(ArtEffectView view) {
            view.showDialog(type, show);
            ArtEffectViewState.this.d(view).add(this);
        }
    }

    public class ArtEffectChangedEvent extends com.a.a.b.b_2<ArtEffectView> {
        /**
         * This holds the Bitmap reference itself, so the bitmap stays reachable while the event is
         * held.
         */
        public final Bitmap bitmap;

        ArtEffectChangedEvent(Bitmap bitmap) {
            super("artEffectChanged", com.a.a.b.a.a_2.class);
            this.bitmap = bitmap;
        }

        @Override public void a(ArtEffectView view) {
            view.artEffectChanged(bitmap);
            ArtEffectViewState.this.d(view).add(this);
        }
    }

    public class SetupArtEffectsEvent extends com.a.a.b.b_2<ArtEffectView> {
        /**
         * The wildcard type is kept so that any list of FilterModel subtypes can be stored and
         * passed back unchanged.
         */
        public final List<? extends FilterModel> effects;

        SetupArtEffectsEvent(List<? extends FilterModel> effects) {
            super("setupArtEffectsAdapter", com.a.a.b.a.a_2.class);
            this.effects = effects;
        }

        @Override public void a(ArtEffectView view) {
            view.setupArtEffectsAdapter(effects);
            ArtEffectViewState.this.d(view).add(this);
        }
    }
}
