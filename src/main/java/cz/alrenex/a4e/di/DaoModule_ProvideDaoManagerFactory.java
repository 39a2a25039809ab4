package cz.alrenex.a4e.di;

import a.a.b_2;
import a.a.d_2;

/**
 * Returns the manager DaoModule built in its constructor, with every DAO already registered.
 */
public final class DaoModule_ProvideDaoManagerFactory implements b_2<com.b.a.a.b_2> {
  private final DaoModule module;

  public DaoModule_ProvideDaoManagerFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public final com.b.a.a.b_2 get() {
    return d_2.a(
        module.provideDaoManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<com.b.a.a.b_2> create(DaoModule module) {
    return new DaoModule_ProvideDaoManagerFactory(module);
  }
}
