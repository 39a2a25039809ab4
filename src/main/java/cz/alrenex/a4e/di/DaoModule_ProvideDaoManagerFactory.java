/*
 * Returns the sqlbrite-dao DaoManager from DaoModule.provideDaoManager() on each get(),
 * null-checked, so every consumer shares the one manager built with all the module's DAOs; the
 * type is written fully qualified because it is not imported.
 */
package cz.alrenex.a4e.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaoModule_ProvideDaoManagerFactory implements Factory<com.hannesdorfmann.sqlbrite.dao.DaoManager> {
  private final DaoModule module;

  public DaoModule_ProvideDaoManagerFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public final com.hannesdorfmann.sqlbrite.dao.DaoManager get() {
    return Preconditions.checkNotNull(
        module.provideDaoManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.hannesdorfmann.sqlbrite.dao.DaoManager> create(DaoModule module) {
    return new DaoModule_ProvideDaoManagerFactory(module);
  }
}
