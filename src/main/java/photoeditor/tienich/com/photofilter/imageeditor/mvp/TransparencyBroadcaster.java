package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import java.util.Set;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

/**
 * Forwards each call to the attached views and records it so it can be replayed to views attached later.
 */
public class TransparencyBroadcaster extends MvpViewState<TransparencyListener> implements TransparencyListener {

  private ViewCommands<TransparencyListener> eventQueue = new ViewCommands<>();

  @Override public void restoreState(TransparencyListener classToBind, Set<ViewCommand<TransparencyListener>> uncompletedEvents) {
    if (eventQueue.isEmpty()) return;
    eventQueue.reapply(classToBind, uncompletedEvents);
  }

  @Override public void setTransparency(String transparency) {
    TransparencyEvent event = new TransparencyEvent(transparency);
    eventQueue.beforeApply(event);
    if (mViews == null || mViews.isEmpty()) return;
    // Same order as the other broadcasters: the event goes into getCurrentState(child) first, then the child is
    // called.
    for (TransparencyListener child : mViews) {
      getCurrentState(child).add(event);
      child.setTransparency(transparency);
    }
    eventQueue.afterApply(event);
  }

  public class TransparencyEvent extends ViewCommand<TransparencyListener> {

    public final String transparency;

    TransparencyEvent(String transparency) {
      // The tag here is onTransparencyChanged while the replayed method is setTransparency, so
      // anything matching on the tag must use this string.
      super("onTransparencyChanged", AddToEndStrategy.class);
      this.transparency = transparency;
    }

    @Override
    public void apply(TransparencyListener viewForState) {
      viewForState.setTransparency(transparency);
      TransparencyBroadcaster.this.getCurrentState(viewForState).add(TransparencyEvent.this);
    }
  }
}
