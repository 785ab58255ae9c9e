package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import java.util.Set;

import photoeditor.tienich.com.photofilter.imageeditor.core.types.EditorTool;

/**
 * Callers use this view state as if it were the view, and each call is passed to every view in a.
 */
public class TiltShiftViewState extends com.a.a.b.a_2<TiltShiftView> implements TiltShiftView {
    private com.a.a.b.c_2<TiltShiftView> subscriptions = new com.a.a.b.c_2<>();

    // Reapplies the recorded commands to a view that attaches again
    @Override
    public void a(TiltShiftView view, Set<com.a.a.b.b_2<TiltShiftView>> events) {
        // When subscriptions.a() is true, this view gets nothing passed on.
        if (subscriptions.a()) return;
        subscriptions.a(view, events);
    }

    @Override public void onTiltShiftChanged(EditorTool tiltShift) {
        TiltShiftEvent event = new TiltShiftEvent(tiltShift);
        subscriptions.a(event);
        // With no view in a, the method returns here, so subscriptions.b(event) runs only after at
        // least one view got the call.
        if (a == null || a.isEmpty()) return;
        for (TiltShiftView view : a) {
            d(view).add(event);
            view.onTiltShiftChanged(tiltShift);
        }
        subscriptions.b(event);
    }

    /**
     * This is an inner class rather than a static one, because a(view) needs
     * TiltShiftViewState.this to reach d(view).
     */
    public class TiltShiftEvent extends com.a.a.b.b_2<TiltShiftView> {
        public final EditorTool tiltShift;

        TiltShiftEvent(EditorTool tiltShift) {
            super("onTiltShiftChanged", com.a.a.b.a.a_2.class);
            this.tiltShift = tiltShift;
        }

        @Override public void a(TiltShiftView view) {
            view.onTiltShiftChanged(tiltShift);
            TiltShiftViewState.this.d(view).add(this);
        }
    }
}
