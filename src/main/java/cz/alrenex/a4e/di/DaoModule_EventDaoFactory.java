package cz.alrenex.a4e.di;

import a.a.b_2;
import a.a.d_2;

import cz.alrenex.a4e.db.dao.EventDao;

/**
 * get() returns the EventDao stored in DaoModule, so every call yields that one instance.
 */
public final class DaoModule_EventDaoFactory implements b_2<EventDao> {
  private final DaoModule module;

  public DaoModule_EventDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public final EventDao get() {
    return d_2.a(
        module.eventDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<EventDao> create(DaoModule module) {
    return new DaoModule_EventDaoFactory(module);
  }
}
