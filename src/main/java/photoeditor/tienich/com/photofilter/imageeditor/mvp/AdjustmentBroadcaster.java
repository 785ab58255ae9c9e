package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import java.util.Set;

import photoeditor.tienich.com.photofilter.imageeditor.core.types.EditorTool;

/**
 * Forwards each call to the attached views and records it so it can be replayed to views attached later.
 */
public class AdjustmentBroadcaster extends com.a.a.b.a_2<ParameterView> implements ParameterView {

  /**
   * Every event built in this class passes through this single queue, whether or not any view is
   * attached.
   */
  private com.a.a.b.c_2<ParameterView> eventQueue = new com.a.a.b.c_2<>();

  /**
   * When eventQueue.a() is true the method returns at once; only otherwise are classToBind and
   * uncompletedEvents handed to the queue.
   */
  @Override public void a(ParameterView classToBind, Set<com.a.a.b.b_2<ParameterView>> uncompletedEvents) {
    if (eventQueue.a()) return;
    eventQueue.a(classToBind, uncompletedEvents);
  }

  @Override public void changeToolbarTitle(int title) {
    ToolbarTitleEvent event = new ToolbarTitleEvent(title);
    // Queued before the check on a, so the call is recorded even when no view is attached;
    // eventQueue.b is then skipped for this event.
    eventQueue.a(event);
    if (a == null || a.isEmpty()) return;
    for (ParameterView child : a) {
      // Added to d(child) before the child is called, so the event is already in that set if the
      // call throws.
      d(child).add(event);
      child.changeToolbarTitle(title);
    }
    // Reached only after every child has been called; an exception from any child skips the rest
    // of the loop and this step.
    eventQueue.b(event);
  }

  /**
   * Inner, not static, so a(...) can reach the enclosing broadcaster's d(...). Each event class
   * here holds the arguments of one ParameterView call.
   */
  public class ToolbarTitleEvent extends com.a.a.b.b_2<ParameterView> {

    public final int title;

    ToolbarTitleEvent(int title) {
      // The tag matches the name of the ParameterView method this event replays.
      super("changeToolbarTitle", com.a.a.b.a.a_2.class);
      this.title = title;
    }

    @Override
    public void a(ParameterView viewForState) {
      viewForState.changeToolbarTitle(title);
      AdjustmentBroadcaster.this.d(viewForState).add(ToolbarTitleEvent.this);
    }
  }

  @Override public void changeToolbarSubtitle(int subtitle) {
    ToolbarSubtitleEvent event = new ToolbarSubtitleEvent(subtitle);
    eventQueue.a(event);
    if (a == null || a.isEmpty()) return;
    for (ParameterView child : a) {
      d(child).add(event);
      child.changeToolbarSubtitle(subtitle);
    }
    eventQueue.b(event);
  }

  public class ToolbarSubtitleEvent extends com.a.a.b.b_2<ParameterView> {

    public final int subtitle;

    ToolbarSubtitleEvent(int subtitle) {
      super("changeToolbarSubtitle", com.a.a.b.a.a_2.class);
      this.subtitle = subtitle;
    }

    @Override
    public void a(ParameterView viewForState) {
      viewForState.changeToolbarSubtitle(subtitle);
      AdjustmentBroadcaster.this.d(viewForState).add(ToolbarSubtitleEvent.this);
    }
  }

  @Override public void onBrightnessChanged(int brightness) {
    BrightnessEvent event = new BrightnessEvent(brightness);
    eventQueue.a(event);
    if (a == null || a.isEmpty()) return;
    for (ParameterView child : a) {
      d(child).add(event);
      child.onBrightnessChanged(brightness);
    }
    eventQueue.b(event);
  }

  public class BrightnessEvent extends com.a.a.b.b_2<ParameterView> {

    public final int brightness;

    BrightnessEvent(int brightness) {
      super("onBrightnessChanged", com.a.a.b.a.a_2.class);
      this.brightness = brightness;
    }

    @Override
    public void a(ParameterView viewForState) {
      viewForState.onBrightnessChanged(brightness);
      AdjustmentBroadcaster.this.d(viewForState).add(BrightnessEvent.this);
    }
  }

  @Override public void onContrastChanged(int contrast) {
    ContrastEvent event = new ContrastEvent(contrast);
    eventQueue.a(event);
    if (a == null || a.isEmpty()) return;
    for (ParameterView child : a) {
      d(child).add(event);
      child.onContrastChanged(contrast);
    }
    eventQueue.b(event);
  }

  public class ContrastEvent extends com.a.a.b.b_2<ParameterView> {

    public final int contrast;

    ContrastEvent(int contrast) {
      super("onContrastChanged", com.a.a.b.a.a_2.class);
      this.contrast = contrast;
    }

    @Override
    public void a(ParameterView viewForState) {
      viewForState.onContrastChanged(contrast);
      AdjustmentBroadcaster.this.d(viewForState).add(ContrastEvent.this);
    }
  }

  @Override public void onSaturationChanged(int saturation) {
    SaturationEvent event = new SaturationEvent(saturation);
    eventQueue.a(event);
    if (a == null || a.isEmpty()) return;
    for (ParameterView child : a) {
      d(child).add(event);
      child.onSaturationChanged(saturation);
    }
    eventQueue.b(event);
  }

  public class SaturationEvent extends com.a.a.b.b_2<ParameterView> {

    public final int saturation;

    SaturationEvent(int saturation) {
      super("onSaturationChanged", com.a.a.b.a.a_2.class);
      this.saturation = saturation;
    }

    @Override
    public void a(ParameterView viewForState) {
      viewForState.onSaturationChanged(saturation);
      AdjustmentBroadcaster.this.d(viewForState).add(SaturationEvent.this);
    }
  }

  @Override public void onWarmthChanged(int warmth) {
    WarmthEvent event = new WarmthEvent(warmth);
    eventQueue.a(event);
    if (a == null || a.isEmpty()) return;
    for (ParameterView child : a) {
      d(child).add(event);
      child.onWarmthChanged(warmth);
    }
    eventQueue.b(event);
  }

  public class WarmthEvent extends com.a.a.b.b_2<ParameterView> {

    public final int warmth;

    WarmthEvent(int warmth) {
      super("onWarmthChanged", com.a.a.b.a.a_2.class);
      this.warmth = warmth;
    }

    @Override
    public void a(ParameterView viewForState) {
      viewForState.onWarmthChanged(warmth);
      AdjustmentBroadcaster.this.d(viewForState).add(WarmthEvent.this);
    }
  }

  /**
   * Same sequence as changeToolbarTitle; only the event type and the forwarded method differ.
   */
  @Override public void onStraightenTransformChanged(int straighten) {
    StraightenEvent event = new StraightenEvent(straighten);
    eventQueue.a(event);
    if (a == null || a.isEmpty()) return;
    for (ParameterView child : a) {
      d(child).add(event);
      child.onStraightenTransformChanged(straighten);
    }
    eventQueue.b(event);
  }

  public class StraightenEvent extends com.a.a.b.b_2<ParameterView> {

    public final int straighten;

    StraightenEvent(int straighten) {
      super("onStraightenTransformChanged", com.a.a.b.a.a_2.class);
      this.straighten = straighten;
    }

    @Override
    public void a(ParameterView viewForState) {
      viewForState.onStraightenTransformChanged(straighten);
      AdjustmentBroadcaster.this.d(viewForState).add(StraightenEvent.this);
    }
  }

  @Override public void onVignetteChanged(int vignette) {
    VignetteEvent event = new VignetteEvent(vignette);
    eventQueue.a(event);
    if (a == null || a.isEmpty()) return;
    for (ParameterView child : a) {
      d(child).add(event);
      child.onVignetteChanged(vignette);
    }
    eventQueue.b(event);
  }

  public class VignetteEvent extends com.a.a.b.b_2<ParameterView> {

    public final int vignette;

    VignetteEvent(int vignette) {
      super("onVignetteChanged", com.a.a.b.a.a_2.class);
      this.vignette = vignette;
    }

    @Override
    public void a(ParameterView viewForState) {
      viewForState.onVignetteChanged(vignette);
      AdjustmentBroadcaster.this.d(viewForState).add(VignetteEvent.this);
    }
  }

  @Override public void setEditorTool(EditorTool editorTool) {
    EditorToolEvent event = new EditorToolEvent(editorTool);
    eventQueue.a(event);
    if (a == null || a.isEmpty()) return;
    for (ParameterView child : a) {
      d(child).add(event);
      child.setEditorTool(editorTool);
    }
    eventQueue.b(event);
  }

  public class EditorToolEvent extends com.a.a.b.b_2<ParameterView> {

    /**
     * The reference is stored as passed; a null editorTool is kept and replayed as null.
     */
    public final EditorTool editorTool;

    EditorToolEvent(EditorTool editorTool) {
      super("setEditorTool", com.a.a.b.a.a_2.class);
      this.editorTool = editorTool;
    }

    @Override
    public void a(ParameterView viewForState) {
      viewForState.setEditorTool(editorTool);
      AdjustmentBroadcaster.this.d(viewForState).add(EditorToolEvent.this);
    }
  }

  /**
   * Each call records one event for the whole triple, not one per value.
   */
  @Override public void setSeekBarValues(int firstValue, int secondValue, int thirdValue) {
    SeekBarValuesEvent event = new SeekBarValuesEvent(firstValue, secondValue, thirdValue);
    eventQueue.a(event);
    if (a == null || a.isEmpty()) return;
    for (ParameterView child : a) {
      d(child).add(event);
      child.setSeekBarValues(firstValue, secondValue, thirdValue);
    }
    eventQueue.b(event);
  }

  public class SeekBarValuesEvent extends com.a.a.b.b_2<ParameterView> {

    /**
     * All three values are kept together, so replay passes them in their original order in one
     * call.
     */
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;

    SeekBarValuesEvent(int firstValue, int secondValue, int thirdValue) {
      super("setSeekBarValues", com.a.a.b.a.a_2.class);
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.thirdValue = thirdValue;
    }

    @Override
    public void a(ParameterView viewForState) {
      viewForState.setSeekBarValues(firstValue, secondValue, thirdValue);
      AdjustmentBroadcaster.this.d(viewForState).add(SeekBarValuesEvent.this);
    }
  }
}
