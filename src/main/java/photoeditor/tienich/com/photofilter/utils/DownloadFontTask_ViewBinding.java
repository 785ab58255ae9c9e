/*
 * Connects a layout's views to a DownloadFontTask target: the constructor looks up the text view,
 * close image and progress bar by id in source, stores them in the target's fields, and sends
 * debounced clicks on the close image to target.onCloseClick. unbind reverses this by nulling the
 * fields, removing the click listener and dropping the target, so a second call throws
 * IllegalStateException.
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

public class DownloadFontTask_ViewBinding<T extends DownloadFontTask> implements Unbinder {
  protected T target;

  private View closeView;

  public DownloadFontTask_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'mTvDownload'", TextView.class);
    // The close view is also kept in closeView so unbind can still remove its listener after the
    // target's field is cleared.
    View mClose = Utils.findRequiredView(source, R.id.imageView_close, "field 'mClose' and method 'onCloseClick'");
    target.mClose = Utils.castView(mClose, R.id.imageView_close, "field 'mClose'", ImageView.class);
    this.closeView = mClose;
    mClose.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvDownload = null;
    target.mClose = null;
    target.mProgressBar = null;

    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
