package cz.alrenex.a4e.di;

import a.a.b_2;
import a.a.d_2;

import cz.alrenex.a4e.Configuration.Environment;

/**
 * Each get() calls provideEnvironment(), which returns the single Environment created when
 * AppModule was built.
 */
public final class AppModule_ProvideEnvironmentFactory implements b_2<Environment> {
  private final AppModule module;

  public AppModule_ProvideEnvironmentFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public final Environment get() {
    return d_2.a(
        module.provideEnvironment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<Environment> create(AppModule module) {
    return new AppModule_ProvideEnvironmentFactory(module);
  }
}
