/*
 * Wraps DaoModule.providePerformerDao() as a Dagger Factory, so the component obtains a
 * PerformerDao by calling get(); create() builds the same object as the constructor.
 */
package cz.alrenex.a4e.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cz.alrenex.a4e.db.dao.PerformerDao;

/**
 * get() returns the PerformerDao stored in DaoModule, so every call yields that same instance.
 */
public final class DaoModule_ProvidePerformerDaoFactory implements Factory<PerformerDao> {
  private final DaoModule module;

  public DaoModule_ProvidePerformerDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public final PerformerDao get() {
    // A null from the module stops here with a NullPointerException carrying this message, instead
    // of reaching the caller.
    return Preconditions.checkNotNull(
        module.providePerformerDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PerformerDao> create(DaoModule module) {
    return new DaoModule_ProvidePerformerDaoFactory(module);
  }
}
