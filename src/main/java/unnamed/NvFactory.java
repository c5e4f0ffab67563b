/*
 * Each get() builds a new NvService from the current values of the context and settings providers,
 * so callers receive a fresh instance on every call rather than a shared one.
 */
package unnamed;

import android.content.Context;

public final class NvFactory implements Supplier {

  public final Provider<Context> contextProvider;
  public final Provider<Settings> settingsProvider;

  public NvFactory(
      Provider<Context> contextProvider, Provider<Settings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object get() {
    return new NvService(contextProvider.get(), settingsProvider.get());
  }
}
