/*
 * ButterKnife view binding for DownloadEmojiTask. The constructor looks up the dialog's four views
 * in the inflated layout, stores them in the task's fields and routes clicks on the close icon to
 * onCloseClick. unbind clears those fields and the click listener so the task stops touching the
 * dialog.
 */
package photoeditor.tienich.com.photofilter.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import photoeditor.tienich.com.photofilter.R;

public class DownloadEmojiTask_ViewBinding<T extends DownloadEmojiTask> implements Unbinder {
    protected T target;
    private View closeView;

    public DownloadEmojiTask_ViewBinding(final T target, View source) {
        this.target = target;
        // The findRequired lookups throw if an id is missing from the layout, so the layout must
        // contain all four views.
        target.mTvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'mTvDownload'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.imageView_close, "field 'mClose' and method 'onCloseClick'");
        target.mClose = Utils.castView(view, R.id.imageView_close, "field 'mClose'", ImageView.class);
        this.closeView = view;
        // The debouncing listener drops a click that follows too closely on another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCloseClick();
            }
        });
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mTitleDialog = Utils.findRequiredViewAsType(source, R.id.tvdownload_dialogtile, "field 'mTitleDialog'", TextView.class);
    }

    @Override
    public void unbind() {
        DownloadEmojiTask target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mTvDownload = null;
            target.mClose = null;
            target.mProgressBar = null;
            target.mTitleDialog = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            this.target = null;
        }
    }
}
