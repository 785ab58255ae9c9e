package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import java.util.List;
import java.util.Set;

import photoeditor.tienich.com.photofilter.imageeditor.models.Category;

/**
 * Forwards each call to the attached views and records it so it can be replayed to views attached later.
 */
public class CategoryBroadcaster extends com.a.a.b.a_2<CategoryListener> implements CategoryListener {

  private com.a.a.b.c_2<CategoryListener> eventQueue = new com.a.a.b.c_2<>();

  @Override public void a(CategoryListener classToBind, Set<com.a.a.b.b_2<CategoryListener>> uncompletedEvents) {
    if (eventQueue.a()) return;
    eventQueue.a(classToBind, uncompletedEvents);
  }

  @Override public void setCategories(List<Category> categories) {
    CategoriesSetupEvent event = new CategoriesSetupEvent(categories);
    // Handed to eventQueue even when no view is attached.
    eventQueue.a(event);
    if (a == null || a.isEmpty()) return;
    for (CategoryListener child : a) {
      d(child).add(event);
      child.setCategories(categories);
    }
    eventQueue.b(event);
  }

  public class CategoriesSetupEvent extends com.a.a.b.b_2<CategoryListener> {

    public final List<Category> categories;

    CategoriesSetupEvent(List<Category> categories) {
      // This tag is setupAdapter, the same string OverlayBroadcaster uses for its
      // AdapterSetupEvent, not the name of setCategories.
      super("setupAdapter", com.a.a.b.a.a_2.class);
      // The list is kept by reference; later edits to it are seen on replay.
      this.categories = categories;
    }

    @Override
    public void a(CategoryListener viewForState) {
      viewForState.setCategories(categories);
      CategoryBroadcaster.this.d(viewForState).add(CategoriesSetupEvent.this);
    }
  }
}
