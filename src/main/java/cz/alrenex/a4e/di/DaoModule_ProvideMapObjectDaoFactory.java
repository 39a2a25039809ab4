/*
 * Adapts DaoModule.provideMapObjectDao() to Dagger's Factory interface, so the component can
 * obtain a MapObjectDao by calling get() on this object.
 */
package cz.alrenex.a4e.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cz.alrenex.a4e.db.dao.MapObjectDao;

/**
 * get() returns the MapObjectDao stored in DaoModule, so every call yields that same instance.
 */
public final class DaoModule_ProvideMapObjectDaoFactory implements Factory<MapObjectDao> {
  private final DaoModule module;

  public DaoModule_ProvideMapObjectDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public final MapObjectDao get() {
    // If the module returns null, this throws a NullPointerException with the message below, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        module.provideMapObjectDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MapObjectDao> create(DaoModule module) {
    return new DaoModule_ProvideMapObjectDaoFactory(module);
  }
}
