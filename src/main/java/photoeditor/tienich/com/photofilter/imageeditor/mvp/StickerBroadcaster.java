/*
 * Relays each addSticker Bitmap to the attached StickerListeners and logs the call in eventQueue,
 * so a view bound later can still be sent it. The flow matches the other broadcasters:
 * beforeApply, then for each view a record in its getCurrentState set and a call, then afterApply.
 * restoreState replays through StickerAddedEvent.apply.
 */
package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import android.graphics.Bitmap;

import java.util.Set;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Forwards each call to the attached views and records it so it can be replayed to views attached later.
 */
public class StickerBroadcaster extends MvpViewState<StickerListener> implements StickerListener {

  private ViewCommands<StickerListener> eventQueue = new ViewCommands<>();

  @Override public void restoreState(StickerListener classToBind, Set<ViewCommand<StickerListener>> uncompletedEvents) {
    if (eventQueue.isEmpty()) return;
    eventQueue.reapply(classToBind, uncompletedEvents);
  }

  /**
   * In Moxy, OneExecutionStateStrategy removes a command from the queue in afterApply. Since
   * afterApply is skipped when no view is attached, a sticker added at that time stays queued
   * until a view is bound through restoreState.
   */
  @Override public void addSticker(Bitmap sticker) {
    StickerAddedEvent event = new StickerAddedEvent(sticker);
    eventQueue.beforeApply(event);
    if (mViews == null || mViews.isEmpty()) return;
    for (StickerListener child : mViews) {
      getCurrentState(child).add(event);
      child.addSticker(sticker);
    }
    eventQueue.afterApply(event);
  }

  public class StickerAddedEvent extends ViewCommand<StickerListener> {

    public final Bitmap sticker;

    StickerAddedEvent(Bitmap sticker) {
      // Unlike every other event in these broadcasters, this one passes OneExecutionStateStrategy.class
      // rather than AddToEndStrategy.class.
      super("addSticker", OneExecutionStateStrategy.class);
      this.sticker = sticker;
    }

    @Override
    public void apply(StickerListener viewForState) {
      viewForState.addSticker(sticker);
      StickerBroadcaster.this.getCurrentState(viewForState).add(StickerAddedEvent.this);
    }
  }
}
