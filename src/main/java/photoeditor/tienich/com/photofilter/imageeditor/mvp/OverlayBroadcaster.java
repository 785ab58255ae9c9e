package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import android.graphics.Bitmap;

import java.util.List;
import java.util.Set;

import photoeditor.tienich.com.photofilter.imageeditor.models.BlendModeItem;
import photoeditor.tienich.com.photofilter.imageeditor.models.Sticker;

/**
 * Forwards each call to the attached views and records it so it can be replayed to views attached later.
 */
public class OverlayBroadcaster extends com.a.a.b.a_2<OverlayListener> implements OverlayListener {

  private com.a.a.b.c_2<OverlayListener> eventQueue = new com.a.a.b.c_2<>();

  @Override public void a(OverlayListener classToBind, Set<com.a.a.b.b_2<OverlayListener>> uncompletedEvents) {
    if (eventQueue.a()) return;
    eventQueue.a(classToBind, uncompletedEvents);
  }

  @Override public void setupAdapter(List<Sticker> stickers, List<BlendModeItem> stickerPacks) {
    AdapterSetupEvent event = new AdapterSetupEvent(stickers, stickerPacks);
    // Queued even when no view is attached yet.
    eventQueue.a(event);
    if (a == null || a.isEmpty()) return;
    for (OverlayListener child : a) {
      d(child).add(event);
      child.setupAdapter(stickers, stickerPacks);
    }
    eventQueue.b(event);
  }

  public class AdapterSetupEvent extends com.a.a.b.b_2<OverlayListener> {

    public final List<Sticker> stickers;
    public final List<BlendModeItem> stickerPacks;

    AdapterSetupEvent(List<Sticker> stickers, List<BlendModeItem> stickerPacks) {
      super("setupAdapter", com.a.a.b.a.a_2.class);
      // Both lists are stored by reference, so changes made to them after this call show up when
      // the event is replayed.
      this.stickers = stickers;
      this.stickerPacks = stickerPacks;
    }

    @Override
    public void a(OverlayListener viewForState) {
      viewForState.setupAdapter(stickers, stickerPacks);
      OverlayBroadcaster.this.d(viewForState).add(AdapterSetupEvent.this);
    }
  }

  @Override public void setOverlay(Bitmap overlay) {
    OverlayEvent event = new OverlayEvent(overlay);
    eventQueue.a(event);
    if (a == null || a.isEmpty()) return;
    for (OverlayListener child : a) {
      d(child).add(event);
      child.setOverlay(overlay);
    }
    eventQueue.b(event);
  }

  public class OverlayEvent extends com.a.a.b.b_2<OverlayListener> {

    public final Bitmap overlay;

    OverlayEvent(Bitmap overlay) {
      super("onOverlayChanged", com.a.a.b.a.a_2.class);
      // The bitmap is held by reference for as long as the event is kept, and replay hands that
      // same object to each later view.
      this.overlay = overlay;
    }

    @Override
    public void a(OverlayListener viewForState) {
      viewForState.setOverlay(overlay);
      OverlayBroadcaster.this.d(viewForState).add(OverlayEvent.this);
    }
  }
}
