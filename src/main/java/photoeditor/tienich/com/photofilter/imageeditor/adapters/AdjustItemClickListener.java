/*
 * Forwards a click on an adjust item's view to the owning AdjustAdapter's dispatchSelect, along
 * with the item captured when the create factory built the listener. The constructor is private,
 * so create is the only way to get one.
 */
package photoeditor.tienich.com.photofilter.imageeditor.adapters;

import android.view.View;

import photoeditor.tienich.com.photofilter.imageeditor.models.AdjustItem;

final class AdjustItemClickListener implements View.OnClickListener {
  private final AdjustAdapter adapter;
  private final AdjustItem item;

  private AdjustItemClickListener(AdjustAdapter adapter, AdjustItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override public void onClick(View view) {
    adapter.dispatchSelect(item, view);
  }

  public static View.OnClickListener create(AdjustAdapter adapter, AdjustItem item) {
    return new AdjustItemClickListener(adapter, item);
  }
}
