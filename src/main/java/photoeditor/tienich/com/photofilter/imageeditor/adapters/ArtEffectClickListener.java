package photoeditor.tienich.com.photofilter.imageeditor.adapters;

import android.view.View;

/**
 * Routes a view click to ArtEffectAdapter.updateSelection with the position that was captured when
 * create built the listener. The clicked view is passed along too.
 */
final class ArtEffectClickListener implements View.OnClickListener {
  private final ArtEffectAdapter adapter;

  /**
   * Fixed at creation; a later reorder of the list does not update it, so it stays the index given
   * to create.
   */
  private final int position;

  private ArtEffectClickListener(ArtEffectAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override public void onClick(View view) {
    adapter.updateSelection(position, view);
  }

  public static View.OnClickListener create(ArtEffectAdapter adapter, int position) {
    return new ArtEffectClickListener(adapter, position);
  }
}
