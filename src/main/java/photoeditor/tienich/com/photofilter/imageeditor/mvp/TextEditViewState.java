package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import java.util.Set;

import photoeditor.tienich.com.photofilter.imageeditor.models.TextStyle;

/**
 * The view state implements TextEditView, so callers can call addText and showToastMessage on it
 * and each call reaches every view in a.
 */
public class TextEditViewState extends com.a.a.b.a_2<TextEditView> implements TextEditView {
    private com.a.a.b.c_2<TextEditView> subscriptions = new com.a.a.b.c_2<>();

    // Reapplies the recorded commands to a view that attaches again
    @Override
    public void a(TextEditView view, Set<com.a.a.b.b_2<TextEditView>> events) {
        if (subscriptions.a()) return;
        subscriptions.a(view, events);
    }

    @Override public void addText(TextStyle textStyle) {
        AddTextEvent event = new AddTextEvent(textStyle);
        subscriptions.a(event);
        // Without an attached view the method returns early, and subscriptions.b(event) is
        // skipped.
        if (a == null || a.isEmpty()) return;
        for (TextEditView view : a) {
            // The event goes into d(view) before the view is called; inside the event's a(view)
            // the order is the other way round.
            d(view).add(event);
            view.addText(textStyle);
        }
        subscriptions.b(event);
    }

    /**
     * messageId is passed through unchanged; the interface calls it resId.
     */
    @Override public void showToastMessage(int messageId) {
        ToastEvent event = new ToastEvent(messageId);
        subscriptions.a(event);
        if (a == null || a.isEmpty()) return;
        for (TextEditView view : a) {
            d(view).add(event);
            view.showToastMessage(messageId);
        }
        subscriptions.b(event);
    }

    /**
     * This is an inner class because a(view) reaches TextEditViewState.this.d(view).
     */
    public class ToastEvent extends com.a.a.b.b_2<TextEditView> {
        public final int messageId;

        ToastEvent(int messageId) {
            super("showToastMessage", com.a.a.b.a.b_2.class);
            this.messageId = messageId;
        }

        @Override public void a(TextEditView view) {
            view.showToastMessage(messageId);
            TextEditViewState.this.d(view).add(this);
        }
    }

    /**
     * This holds the same TextStyle reference the caller passed, not a copy.
     */
    public class AddTextEvent extends com.a.a.b.b_2<TextEditView> {
        public final TextStyle text;

        AddTextEvent(TextStyle text) {
            super("addText", com.a.a.b.a.b_2.class);
            this.text = text;
        }

        @Override public void a(TextEditView view) {
            view.addText(text);
            TextEditViewState.this.d(view).add(this);
        }
    }
}
