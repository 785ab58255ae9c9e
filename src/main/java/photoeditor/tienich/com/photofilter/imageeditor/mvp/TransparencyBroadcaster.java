package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import java.util.Set;

/**
 * Forwards each call to the attached views and records it so it can be replayed to views attached later.
 */
public class TransparencyBroadcaster extends com.a.a.b.a_2<TransparencyListener> implements TransparencyListener {

  private com.a.a.b.c_2<TransparencyListener> eventQueue = new com.a.a.b.c_2<>();

  @Override public void a(TransparencyListener classToBind, Set<com.a.a.b.b_2<TransparencyListener>> uncompletedEvents) {
    if (eventQueue.a()) return;
    eventQueue.a(classToBind, uncompletedEvents);
  }

  @Override public void setTransparency(String transparency) {
    TransparencyEvent event = new TransparencyEvent(transparency);
    eventQueue.a(event);
    if (a == null || a.isEmpty()) return;
    // Same order as the other broadcasters: the event goes into d(child) first, then the child is
    // called.
    for (TransparencyListener child : a) {
      d(child).add(event);
      child.setTransparency(transparency);
    }
    eventQueue.b(event);
  }

  public class TransparencyEvent extends com.a.a.b.b_2<TransparencyListener> {

    public final String transparency;

    TransparencyEvent(String transparency) {
      // The tag here is onTransparencyChanged while the replayed method is setTransparency, so
      // anything matching on the tag must use this string.
      super("onTransparencyChanged", com.a.a.b.a.a_2.class);
      this.transparency = transparency;
    }

    @Override
    public void a(TransparencyListener viewForState) {
      viewForState.setTransparency(transparency);
      TransparencyBroadcaster.this.d(viewForState).add(TransparencyEvent.this);
    }
  }
}
