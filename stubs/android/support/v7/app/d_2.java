// Thin class of the obfuscated name the code uses for the support library's AlertDialog (28.0.0) and its Builder.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * The support AlertDialog, built by {@link a_2}.
 */
public class d_2 extends AlertDialog {

    protected d_2(Context context) {
        super(context);
    }

    /**
     * AlertDialog.Builder by the members the callers chain: it keeps what they set and applies it
     * to a new dialog in {@link #b()}.
     */
    public static class a_2 {
        private final Context context;
        private boolean cancelable = true;
        private View view;
        private CharSequence message;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;

        public a_2(Context context) {
            this.context = context;
        }

        /**
         * Whether back cancels the dialog (setCancelable).
         */
        public a_2 a(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * The dialog's content view (setView).
         */
        public a_2 b(View view) {
            this.view = view;
            return this;
        }

        /**
         * The dialog's message (setMessage).
         */
        public a_2 b(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * The positive button (setPositiveButton).
         */
        public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        /**
         * The negative button (setNegativeButton).
         */
        public a_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /**
         * Makes the dialog from what was set (create).
         */
        public d_2 b() {
            d_2 dialog = new d_2(context);
            dialog.setCancelable(cancelable);
            if (view != null) {
                dialog.setView(view);
            }
            if (message != null) {
                dialog.setMessage(message);
            }
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            return dialog;
        }

        /**
         * Makes the dialog and shows it (show).
         */
        public d_2 c() {
            d_2 dialog = b();
            dialog.show();
            return dialog;
        }
    }
}
