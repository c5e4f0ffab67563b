/*
 * Returns the Context held by the given AppModule. Each get() reads module.context and passes it
 * through CommonUtils.checkNotNull, with the null-provider message, before returning it.
 */
package unnamed;

import android.content.Context;

public final class ContextFactory implements Supplier {
  public final AppModule module;

  public ContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return provideContext(module);
  }

  public static Context provideContext(AppModule instance) {
    Context context = instance.context;
    CommonUtils.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
