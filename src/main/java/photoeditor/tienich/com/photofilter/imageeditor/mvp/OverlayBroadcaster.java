/*
 * Relays two overlay calls to the attached OverlayListeners and logs each in eventQueue for later
 * replay: one passes sticker and blend-mode lists, the other an overlay Bitmap. Each call is
 * queued with beforeApply and added to each view's getCurrentState set just before that view is
 * called. It is closed with afterApply once all views ran, and restoreState replays the log to a
 * newly bound view.
 */
package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import android.graphics.Bitmap;

import java.util.List;
import java.util.Set;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import photoeditor.tienich.com.photofilter.imageeditor.models.BlendModeItem;
import photoeditor.tienich.com.photofilter.imageeditor.models.Sticker;

/**
 * Forwards each call to the attached views and records it so it can be replayed to views attached later.
 */
public class OverlayBroadcaster extends MvpViewState<OverlayListener> implements OverlayListener {

  private ViewCommands<OverlayListener> eventQueue = new ViewCommands<>();

  @Override public void restoreState(OverlayListener classToBind, Set<ViewCommand<OverlayListener>> uncompletedEvents) {
    if (eventQueue.isEmpty()) return;
    eventQueue.reapply(classToBind, uncompletedEvents);
  }

  /**
   * Both lists are kept in one AdapterSetupEvent, so a replay hands a view the stickers and the
   * packs from the same call together. The event holds the caller's list references, not copies.
   */
  @Override public void setupAdapter(List<Sticker> stickers, List<BlendModeItem> stickerPacks) {
    AdapterSetupEvent event = new AdapterSetupEvent(stickers, stickerPacks);
    eventQueue.beforeApply(event);
    if (mViews == null || mViews.isEmpty()) return;
    for (OverlayListener child : mViews) {
      getCurrentState(child).add(event);
      child.setupAdapter(stickers, stickerPacks);
    }
    eventQueue.afterApply(event);
  }

  public class AdapterSetupEvent extends ViewCommand<OverlayListener> {

    public final List<Sticker> stickers;
    public final List<BlendModeItem> stickerPacks;

    AdapterSetupEvent(List<Sticker> stickers, List<BlendModeItem> stickerPacks) {
      super("setupAdapter", AddToEndStrategy.class);
      this.stickers = stickers;
      this.stickerPacks = stickerPacks;
    }

    @Override
    public void apply(OverlayListener viewForState) {
      viewForState.setupAdapter(stickers, stickerPacks);
      OverlayBroadcaster.this.getCurrentState(viewForState).add(AdapterSetupEvent.this);
    }
  }

  /**
   * The Bitmap object itself is held by the event and by eventQueue, so every queued overlay stays
   * referenced for as long as it remains in the log.
   */
  @Override public void setOverlay(Bitmap overlay) {
    OverlayEvent event = new OverlayEvent(overlay);
    eventQueue.beforeApply(event);
    if (mViews == null || mViews.isEmpty()) return;
    for (OverlayListener child : mViews) {
      getCurrentState(child).add(event);
      child.setOverlay(overlay);
    }
    eventQueue.afterApply(event);
  }

  public class OverlayEvent extends ViewCommand<OverlayListener> {

    public final Bitmap overlay;

    OverlayEvent(Bitmap overlay) {
      super("onOverlayChanged", AddToEndStrategy.class);
      this.overlay = overlay;
    }

    @Override
    public void apply(OverlayListener viewForState) {
      viewForState.setOverlay(overlay);
      OverlayBroadcaster.this.getCurrentState(viewForState).add(OverlayEvent.this);
    }
  }
}
