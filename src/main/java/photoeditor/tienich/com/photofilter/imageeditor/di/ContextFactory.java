/*
 * Exposes the Context held by a ContextModule to Dagger: get() goes through provideInstance to
 * provideContext, which reads the module's package-private getContext() and throws
 * NullPointerException if it is null.
 */
package photoeditor.tienich.com.photofilter.imageeditor.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final ContextModule module;

  public ContextFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(ContextModule module) {
    return provideContext(module);
  }

  public static ContextFactory create(ContextModule module) {
    return new ContextFactory(module);
  }

  public static Context provideContext(ContextModule instance) {
    // A null Context given to ContextModule is not rejected there; it only fails here, on the
    // first lookup.
    return Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
