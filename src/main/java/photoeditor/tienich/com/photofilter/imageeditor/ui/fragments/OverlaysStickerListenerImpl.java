/*
 * Passes OverlaysAdapter overlay selections on to OverlaysFragment. create wraps the fragment, and
 * onSelected hands it, with the chosen Sticker, to the static OverlaysFragment.applyOverlay.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import photoeditor.tienich.com.photofilter.imageeditor.adapters.OverlaysAdapter;
import photoeditor.tienich.com.photofilter.imageeditor.models.Sticker;

final class OverlaysStickerListenerImpl implements OverlaysAdapter.OnOverlaySelectedListener {
  /**
   * Kept for the listener's whole life, so an adapter holding this listener also holds the
   * fragment.
   */
  private final OverlaysFragment fragment;

  private OverlaysStickerListenerImpl(OverlaysFragment _fragment) {
    this.fragment = _fragment;
  }

  public static OverlaysAdapter.OnOverlaySelectedListener create(OverlaysFragment _fragment) {
    return new OverlaysStickerListenerImpl(_fragment);
  }

  @Override
  public void onSelected(Sticker sticker) {
    OverlaysFragment.applyOverlay(fragment, sticker);
  }
}
