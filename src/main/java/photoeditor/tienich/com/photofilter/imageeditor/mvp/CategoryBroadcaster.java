/*
 * Relays setCategories to every attached CategoryListener and logs each call in eventQueue, so
 * views attached later receive the category list too. The steps match the other broadcasters:
 * queue with beforeApply, record in each view's getCurrentState set, call the view, then
 * afterApply. On replay, CategoriesSetupEvent.apply does the call and the recording.
 */
package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import java.util.List;
import java.util.Set;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import photoeditor.tienich.com.photofilter.imageeditor.models.Category;

/**
 * Forwards each call to the attached views and records it so it can be replayed to views attached later.
 */
public class CategoryBroadcaster extends MvpViewState<CategoryListener> implements CategoryListener {

  private ViewCommands<CategoryListener> eventQueue = new ViewCommands<>();

  @Override public void restoreState(CategoryListener classToBind, Set<ViewCommand<CategoryListener>> uncompletedEvents) {
    if (eventQueue.isEmpty()) return;
    eventQueue.reapply(classToBind, uncompletedEvents);
  }

  @Override public void setCategories(List<Category> categories) {
    CategoriesSetupEvent event = new CategoriesSetupEvent(categories);
    eventQueue.beforeApply(event);
    if (mViews == null || mViews.isEmpty()) return;
    for (CategoryListener child : mViews) {
      getCurrentState(child).add(event);
      child.setCategories(categories);
    }
    eventQueue.afterApply(event);
  }

  public class CategoriesSetupEvent extends ViewCommand<CategoryListener> {

    public final List<Category> categories;

    /**
     * Keeps the caller's list reference, not a copy. Whatever that list holds when a replay runs
     * is what the view receives, including changes made after setCategories returned.
     */
    CategoriesSetupEvent(List<Category> categories) {
      super("setupAdapter", AddToEndStrategy.class);
      this.categories = categories;
    }

    @Override
    public void apply(CategoryListener viewForState) {
      viewForState.setCategories(categories);
      CategoryBroadcaster.this.getCurrentState(viewForState).add(CategoriesSetupEvent.this);
    }
  }
}
