/*
 * Shows a titleless progress dialog with a transparent background, a text message and a banner ad.
 * The message can be set before or after the dialog is created: setMessage always stores it but
 * updates the text view only once onCreate has found it, and onCreate then shows the stored
 * message.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.utils.MoPubAdManager;

public class LoadingDialog extends Dialog {
    /**
     * Applied in onCreate; touches outside the dialog never dismiss it, whatever this flag is.
     */
    private boolean cancelable = false;
    private String message;

    private TextView messageView;
    private MoPubAdManager bannerAdHelper;
    private Activity activity;

    public LoadingDialog(Activity context, boolean cancelable, String message) {
        super(context);
        this.cancelable = cancelable;
        this.message = message;
        this.activity = context;
    }

    public void setMessage(String message) {
        this.message = message;
        // messageView is null until onCreate, which shows the stored message when it runs.
        if (messageView != null) messageView.setText(this.message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android throws if a window feature is requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(R.layout.dialog_loading);
        // The ad manager is given the Activity, not the dialog, and is created again each time
        // onCreate runs.
        bannerAdHelper = new MoPubAdManager(activity);
        bannerAdHelper.loadBannerAd(R.id.adview_banner);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
        messageView = (TextView) findViewById(R.id.text_loading);
        messageView.setText(message);
    }
}
