/*
 * ButterKnife binding that fills StickersSetFragment's pager and tab layout from the inflated view
 * and clears both fields when unbound.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import photoeditor.tienich.com.photofilter.R;

public class StickersSetFragment_ViewBinding<T extends StickersSetFragment> implements Unbinder {
  protected T target;

  public StickersSetFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is of another type.
    target.mStickerViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mStickerViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStickerViewPager = null;
    target.tabLayout = null;

    this.target = null;
  }
}
