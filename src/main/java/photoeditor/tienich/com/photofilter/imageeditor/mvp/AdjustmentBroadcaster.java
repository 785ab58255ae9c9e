/*
 * Broadcasts the photo-adjustment calls of ParameterView to every attached view, and keeps a log
 * of them that can be replayed. Each interface method wraps its arguments in an inner ViewCommand
 * and puts it in eventQueue with beforeApply. If views are attached, it then adds the event to
 * each view's getCurrentState set, calls the view, and finishes with afterApply. restoreState
 * later hands the queue to a newly bound view. On replay, each event's apply repeats the call and
 * records the event in that view's set the same way.
 */
package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import java.util.Set;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import photoeditor.tienich.com.photofilter.imageeditor.core.types.EditorTool;

/**
 * Forwards each call to the attached views and records it so it can be replayed to views attached later.
 */
public class AdjustmentBroadcaster extends MvpViewState<ParameterView> implements ParameterView {

  /**
   * The log shared by every method of this class and by restoreState. Events go in through
   * beforeApply in call order and stay there even when no view is attached, so a view bound later
   * can be brought up to date through reapply. The field is assigned only here, so one broadcaster
   * keeps one log for its whole life.
   */
  private ViewCommands<ParameterView> eventQueue = new ViewCommands<>();

  /**
   * When eventQueue.isEmpty() is true the method returns at once; only otherwise are classToBind and
   * uncompletedEvents handed to the queue.
   */
  @Override public void restoreState(ParameterView classToBind, Set<ViewCommand<ParameterView>> uncompletedEvents) {
    if (eventQueue.isEmpty()) return;
    eventQueue.reapply(classToBind, uncompletedEvents);
  }

  /**
   * With two views A and B attached, changeToolbarTitle(5) builds one ToolbarTitleEvent and queues
   * it. It adds that same object to A's set and calls A, then does the same for B, and only then
   * calls afterApply. Every other interface method below follows these steps.
   */
  @Override public void changeToolbarTitle(int title) {
    ToolbarTitleEvent event = new ToolbarTitleEvent(title);
    // Queued before the check on mViews, so the call is recorded even when no view is attached;
    // eventQueue.afterApply is then skipped for this event.
    eventQueue.beforeApply(event);
    if (mViews == null || mViews.isEmpty()) return;
    for (ParameterView child : mViews) {
      // Added to getCurrentState(child) before the child is called, so the event is already in that set if the
      // call throws.
      getCurrentState(child).add(event);
      child.changeToolbarTitle(title);
    }
    // Reached only when at least one view is attached and no child call threw. If a child throws,
    // the loop stops, the later children are not called, and afterApply is not run for this event.
    eventQueue.afterApply(event);
  }

  /**
   * Inner, not static, so apply(...) can reach the enclosing broadcaster's getCurrentState(...). Each event class
   * here holds the arguments of one ParameterView call.
   */
  public class ToolbarTitleEvent extends ViewCommand<ParameterView> {

    public final int title;

    /**
     * Tags the command with the interface method name and picks AddToEndStrategy, the Moxy
     * strategy that appends each command to the queue. Each call makes a fresh event, so calling
     * changeToolbarTitle twice leaves two entries rather than replacing the first.
     */
    ToolbarTitleEvent(int title) {
      super("changeToolbarTitle", AddToEndStrategy.class);
      this.title = title;
    }

    @Override
    public void apply(ParameterView viewForState) {
      // On replay the view is called first and the event is recorded afterwards, the reverse of
      // the live loop. If the view throws here, the event is not added to its set.
      viewForState.changeToolbarTitle(title);
      AdjustmentBroadcaster.this.getCurrentState(viewForState).add(ToolbarTitleEvent.this);
    }
  }

  /**
   * Same steps as changeToolbarTitle, with a subtitle int. Title and subtitle use separate event
   * classes, so their entries sit side by side in the queue in call order.
   */
  @Override public void changeToolbarSubtitle(int subtitle) {
    ToolbarSubtitleEvent event = new ToolbarSubtitleEvent(subtitle);
    eventQueue.beforeApply(event);
    if (mViews == null || mViews.isEmpty()) return;
    for (ParameterView child : mViews) {
      getCurrentState(child).add(event);
      child.changeToolbarSubtitle(subtitle);
    }
    eventQueue.afterApply(event);
  }

  public class ToolbarSubtitleEvent extends ViewCommand<ParameterView> {

    public final int subtitle;

    ToolbarSubtitleEvent(int subtitle) {
      super("changeToolbarSubtitle", AddToEndStrategy.class);
      this.subtitle = subtitle;
    }

    @Override
    public void apply(ParameterView viewForState) {
      viewForState.changeToolbarSubtitle(subtitle);
      AdjustmentBroadcaster.this.getCurrentState(viewForState).add(ToolbarSubtitleEvent.this);
    }
  }

  /**
   * Example: with no view attached, onBrightnessChanged(10) then onBrightnessChanged(20) leave two
   * BrightnessEvents in eventQueue and touch no view. When restoreState reapplies the queue to the
   * next view attached, that view gets both calls in that order and ends at 20.
   */
  @Override public void onBrightnessChanged(int brightness) {
    BrightnessEvent event = new BrightnessEvent(brightness);
    eventQueue.beforeApply(event);
    if (mViews == null || mViews.isEmpty()) return;
    for (ParameterView child : mViews) {
      getCurrentState(child).add(event);
      child.onBrightnessChanged(brightness);
    }
    eventQueue.afterApply(event);
  }

  public class BrightnessEvent extends ViewCommand<ParameterView> {

    public final int brightness;

    BrightnessEvent(int brightness) {
      super("onBrightnessChanged", AddToEndStrategy.class);
      this.brightness = brightness;
    }

    @Override
    public void apply(ParameterView viewForState) {
      viewForState.onBrightnessChanged(brightness);
      AdjustmentBroadcaster.this.getCurrentState(viewForState).add(BrightnessEvent.this);
    }
  }

  @Override public void onContrastChanged(int contrast) {
    ContrastEvent event = new ContrastEvent(contrast);
    eventQueue.beforeApply(event);
    if (mViews == null || mViews.isEmpty()) return;
    for (ParameterView child : mViews) {
      getCurrentState(child).add(event);
      child.onContrastChanged(contrast);
    }
    eventQueue.afterApply(event);
  }

  public class ContrastEvent extends ViewCommand<ParameterView> {

    public final int contrast;

    ContrastEvent(int contrast) {
      super("onContrastChanged", AddToEndStrategy.class);
      this.contrast = contrast;
    }

    @Override
    public void apply(ParameterView viewForState) {
      viewForState.onContrastChanged(contrast);
      AdjustmentBroadcaster.this.getCurrentState(viewForState).add(ContrastEvent.this);
    }
  }

  @Override public void onSaturationChanged(int saturation) {
    SaturationEvent event = new SaturationEvent(saturation);
    eventQueue.beforeApply(event);
    if (mViews == null || mViews.isEmpty()) return;
    for (ParameterView child : mViews) {
      getCurrentState(child).add(event);
      child.onSaturationChanged(saturation);
    }
    eventQueue.afterApply(event);
  }

  public class SaturationEvent extends ViewCommand<ParameterView> {

    public final int saturation;

    SaturationEvent(int saturation) {
      super("onSaturationChanged", AddToEndStrategy.class);
      this.saturation = saturation;
    }

    @Override
    public void apply(ParameterView viewForState) {
      viewForState.onSaturationChanged(saturation);
      AdjustmentBroadcaster.this.getCurrentState(viewForState).add(SaturationEvent.this);
    }
  }

  @Override public void onWarmthChanged(int warmth) {
    WarmthEvent event = new WarmthEvent(warmth);
    eventQueue.beforeApply(event);
    if (mViews == null || mViews.isEmpty()) return;
    for (ParameterView child : mViews) {
      getCurrentState(child).add(event);
      child.onWarmthChanged(warmth);
    }
    eventQueue.afterApply(event);
  }

  public class WarmthEvent extends ViewCommand<ParameterView> {

    public final int warmth;

    WarmthEvent(int warmth) {
      super("onWarmthChanged", AddToEndStrategy.class);
      this.warmth = warmth;
    }

    @Override
    public void apply(ParameterView viewForState) {
      viewForState.onWarmthChanged(warmth);
      AdjustmentBroadcaster.this.getCurrentState(viewForState).add(WarmthEvent.this);
    }
  }

  @Override public void onStraightenTransformChanged(int straighten) {
    StraightenEvent event = new StraightenEvent(straighten);
    eventQueue.beforeApply(event);
    if (mViews == null || mViews.isEmpty()) return;
    for (ParameterView child : mViews) {
      getCurrentState(child).add(event);
      child.onStraightenTransformChanged(straighten);
    }
    eventQueue.afterApply(event);
  }

  public class StraightenEvent extends ViewCommand<ParameterView> {

    public final int straighten;

    StraightenEvent(int straighten) {
      super("onStraightenTransformChanged", AddToEndStrategy.class);
      this.straighten = straighten;
    }

    @Override
    public void apply(ParameterView viewForState) {
      viewForState.onStraightenTransformChanged(straighten);
      AdjustmentBroadcaster.this.getCurrentState(viewForState).add(StraightenEvent.this);
    }
  }

  @Override public void onVignetteChanged(int vignette) {
    VignetteEvent event = new VignetteEvent(vignette);
    eventQueue.beforeApply(event);
    if (mViews == null || mViews.isEmpty()) return;
    for (ParameterView child : mViews) {
      getCurrentState(child).add(event);
      child.onVignetteChanged(vignette);
    }
    eventQueue.afterApply(event);
  }

  public class VignetteEvent extends ViewCommand<ParameterView> {

    public final int vignette;

    VignetteEvent(int vignette) {
      super("onVignetteChanged", AddToEndStrategy.class);
      this.vignette = vignette;
    }

    @Override
    public void apply(ParameterView viewForState) {
      viewForState.onVignetteChanged(vignette);
      AdjustmentBroadcaster.this.getCurrentState(viewForState).add(VignetteEvent.this);
    }
  }

  /**
   * The EditorTool reference is passed to each view and stored in the event as is, with no null
   * check. A null tool is therefore forwarded, and replayed, as null.
   */
  @Override public void setEditorTool(EditorTool editorTool) {
    EditorToolEvent event = new EditorToolEvent(editorTool);
    eventQueue.beforeApply(event);
    if (mViews == null || mViews.isEmpty()) return;
    for (ParameterView child : mViews) {
      getCurrentState(child).add(event);
      child.setEditorTool(editorTool);
    }
    eventQueue.afterApply(event);
  }

  public class EditorToolEvent extends ViewCommand<ParameterView> {

    public final EditorTool editorTool;

    EditorToolEvent(EditorTool editorTool) {
      super("setEditorTool", AddToEndStrategy.class);
      this.editorTool = editorTool;
    }

    @Override
    public void apply(ParameterView viewForState) {
      viewForState.setEditorTool(editorTool);
      AdjustmentBroadcaster.this.getCurrentState(viewForState).add(EditorToolEvent.this);
    }
  }

  /**
   * The three values travel in one event, so a replay calls setSeekBarValues with the three
   * arguments of one call together, in the same positions. It never mixes values from different
   * calls.
   */
  @Override public void setSeekBarValues(int firstValue, int secondValue, int thirdValue) {
    SeekBarValuesEvent event = new SeekBarValuesEvent(firstValue, secondValue, thirdValue);
    eventQueue.beforeApply(event);
    if (mViews == null || mViews.isEmpty()) return;
    for (ParameterView child : mViews) {
      getCurrentState(child).add(event);
      child.setSeekBarValues(firstValue, secondValue, thirdValue);
    }
    eventQueue.afterApply(event);
  }

  public class SeekBarValuesEvent extends ViewCommand<ParameterView> {

    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;

    SeekBarValuesEvent(int firstValue, int secondValue, int thirdValue) {
      super("setSeekBarValues", AddToEndStrategy.class);
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.thirdValue = thirdValue;
    }

    @Override
    public void apply(ParameterView viewForState) {
      viewForState.setSeekBarValues(firstValue, secondValue, thirdValue);
      AdjustmentBroadcaster.this.getCurrentState(viewForState).add(SeekBarValuesEvent.this);
    }
  }
}
