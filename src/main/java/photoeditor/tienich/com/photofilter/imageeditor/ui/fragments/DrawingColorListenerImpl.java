/*
 * Adapts ColorAdapter's selection callback to DrawingFragment. create wraps a fragment, and each
 * onColorSelected call hands the chosen ColorItem straight to that fragment's applyBrushColor.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import photoeditor.tienich.com.photofilter.imageeditor.adapters.ColorAdapter;
import photoeditor.tienich.com.photofilter.imageeditor.models.ColorItem;

final class DrawingColorListenerImpl implements ColorAdapter.OnColorSelectedListener {
  /**
   * Held for as long as the adapter keeps this listener.
   */
  private final DrawingFragment fragment;

  private DrawingColorListenerImpl(DrawingFragment _fragment) {
    this.fragment = _fragment;
  }

  public static ColorAdapter.OnColorSelectedListener create(DrawingFragment _fragment) {
    return new DrawingColorListenerImpl(_fragment);
  }

  @Override
  public void onColorSelected(ColorItem color) {
    fragment.applyBrushColor(color);
  }
}
