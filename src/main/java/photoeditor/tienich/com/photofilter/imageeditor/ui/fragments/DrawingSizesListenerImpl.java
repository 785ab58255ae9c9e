/*
 * Routes SizesAdapter selections to DrawingFragment. The static create factory wraps the fragment,
 * and onSelected forwards each BrushSize to applyBrushSize unchanged.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import photoeditor.tienich.com.photofilter.imageeditor.adapters.SizesAdapter;
import photoeditor.tienich.com.photofilter.imageeditor.models.BrushSize;

final class DrawingSizesListenerImpl implements SizesAdapter.OnSizeSelectedListener {
  private final DrawingFragment fragment;

  private DrawingSizesListenerImpl(DrawingFragment _fragment) {
    this.fragment = _fragment;
  }

  /**
   * The constructor is private, so this factory is the only way to obtain an instance.
   */
  public static SizesAdapter.OnSizeSelectedListener create(DrawingFragment _fragment) {
    return new DrawingSizesListenerImpl(_fragment);
  }

  @Override
  public void onSelected(BrushSize size) {
    fragment.applyBrushSize(size);
  }
}
