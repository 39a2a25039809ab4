/*
 * Supplies the Environment from an AppModule: every get() delegates to provideEnvironment(), which
 * returns the instance made in the module's constructor, and a null result is rejected with a
 * NullPointerException.
 */
package cz.alrenex.a4e.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cz.alrenex.a4e.Configuration.Environment;

public final class AppModule_ProvideEnvironmentFactory implements Factory<Environment> {
  private final AppModule module;

  public AppModule_ProvideEnvironmentFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public final Environment get() {
    return Preconditions.checkNotNull(
        module.provideEnvironment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Environment> create(AppModule module) {
    return new AppModule_ProvideEnvironmentFactory(module);
  }
}
