/*
 * Forwards FramesAdapter frame selections to FramesFragment. create wraps a fragment, and
 * onSelected passes it, with the chosen Sticker, to the static FramesFragment.applyFrame.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import photoeditor.tienich.com.photofilter.imageeditor.adapters.FramesAdapter;
import photoeditor.tienich.com.photofilter.imageeditor.models.Sticker;

final class FramesStickerListenerImpl implements FramesAdapter.OnFrameSelectedListener {
  private final FramesFragment fragment;

  private FramesStickerListenerImpl(FramesFragment _fragment) {
    this.fragment = _fragment;
  }

  public static FramesAdapter.OnFrameSelectedListener create(FramesFragment _fragment) {
    return new FramesStickerListenerImpl(_fragment);
  }

  @Override
  public void onSelected(Sticker sticker) {
    // applyFrame is static, so the fragment is passed explicitly as its first argument.
    FramesFragment.applyFrame(fragment, sticker);
  }
}
