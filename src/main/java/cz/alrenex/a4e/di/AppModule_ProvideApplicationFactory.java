package cz.alrenex.a4e.di;

import a.a.b_2;
import a.a.d_2;

import android.app.Application;

/**
 * Each get() calls provideApplication(), which always returns the App given to AppModule's
 * constructor.
 */
public final class AppModule_ProvideApplicationFactory implements b_2<Application> {
  private final AppModule module;

  public AppModule_ProvideApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public final Application get() {
    return d_2.a(
        module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<Application> create(AppModule module) {
    return new AppModule_ProvideApplicationFactory(module);
  }
}
