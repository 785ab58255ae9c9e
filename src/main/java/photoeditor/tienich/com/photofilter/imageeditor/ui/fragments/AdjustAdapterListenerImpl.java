package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import photoeditor.tienich.com.photofilter.imageeditor.adapters.AdjustAdapter;
import photoeditor.tienich.com.photofilter.imageeditor.models.AdjustItem;

/**
 * Forwards adapter selections to AdjustFragment.applyAdjustment. It holds the fragment
 * for as long as the adapter keeps this listener.
 */
final class AdjustAdapterListenerImpl implements AdjustAdapter.OnAdjustSelectedListener {
  private final AdjustFragment fragment;

  private AdjustAdapterListenerImpl(AdjustFragment _fragment) {
    this.fragment = _fragment;
  }

  public static AdjustAdapter.OnAdjustSelectedListener create(AdjustFragment _fragment) {
    return new AdjustAdapterListenerImpl(_fragment);
  }

  @Override
  public void onAdjustSelected(AdjustItem item) {
    fragment.applyAdjustment(item);
  }
}
