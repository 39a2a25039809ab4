/*
 * Each get() returns DaoModule.eventDao(), the EventDao built in that module's constructor, and
 * throws NullPointerException with the fixed message if the value is null.
 */
package cz.alrenex.a4e.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cz.alrenex.a4e.db.dao.EventDao;

public final class DaoModule_EventDaoFactory implements Factory<EventDao> {
  private final DaoModule module;

  public DaoModule_EventDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public final EventDao get() {
    return Preconditions.checkNotNull(
        module.eventDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventDao> create(DaoModule module) {
    return new DaoModule_EventDaoFactory(module);
  }
}
