package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import android.graphics.Bitmap;

import java.util.Set;

/**
 * Forwards each call to the attached views and records it so it can be replayed to views attached later.
 */
public class StickerBroadcaster extends com.a.a.b.a_2<StickerListener> implements StickerListener {

  private com.a.a.b.c_2<StickerListener> eventQueue = new com.a.a.b.c_2<>();

  @Override public void a(StickerListener classToBind, Set<com.a.a.b.b_2<StickerListener>> uncompletedEvents) {
    if (eventQueue.a()) return;
    eventQueue.a(classToBind, uncompletedEvents);
  }

  @Override public void addSticker(Bitmap sticker) {
    // Each call builds a new event, so adding the same bitmap twice records two separate events.
    StickerAddedEvent event = new StickerAddedEvent(sticker);
    eventQueue.a(event);
    if (a == null || a.isEmpty()) return;
    for (StickerListener child : a) {
      d(child).add(event);
      child.addSticker(sticker);
    }
    eventQueue.b(event);
  }

  public class StickerAddedEvent extends com.a.a.b.b_2<StickerListener> {

    public final Bitmap sticker;

    StickerAddedEvent(Bitmap sticker) {
      // Unlike every other event in these broadcasters, this one passes com.a.a.b.a.b_2.class
      // rather than com.a.a.b.a.a_2.class.
      super("addSticker", com.a.a.b.a.b_2.class);
      this.sticker = sticker;
    }

    @Override
    public void a(StickerListener viewForState) {
      viewForState.addSticker(sticker);
      StickerBroadcaster.this.d(viewForState).add(StickerAddedEvent.this);
    }
  }
}
