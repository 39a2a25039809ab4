package cz.alrenex.a4e.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cz.alrenex.a4e.db.dao.SectionDao;

/**
 * get() returns the SectionDao stored in DaoModule, so every call yields that same instance.
 */
public final class DaoModule_ProvideSectionDaoFactory implements Factory<SectionDao> {
  private final DaoModule module;

  public DaoModule_ProvideSectionDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public final SectionDao get() {
    return Preconditions.checkNotNull(
        module.provideSectionDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SectionDao> create(DaoModule module) {
    return new DaoModule_ProvideSectionDaoFactory(module);
  }
}
