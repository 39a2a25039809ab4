package cz.alrenex.a4e.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cz.alrenex.a4e.db.dao.TrackDao;

/**
 * get() returns the TrackDao stored in DaoModule, so every call yields that same instance.
 */
public final class DaoModule_ProvideTrackDaoFactory implements Factory<TrackDao> {
  private final DaoModule module;

  public DaoModule_ProvideTrackDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public final TrackDao get() {
    return Preconditions.checkNotNull(
        module.provideTrackDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TrackDao> create(DaoModule module) {
    return new DaoModule_ProvideTrackDaoFactory(module);
  }
}
