package cz.alrenex.a4e.di;

import a.a.b_2;
import a.a.d_2;

import cz.alrenex.a4e.db.dao.CustomFieldDao;

/**
 * get() returns the CustomFieldDao stored in DaoModule, so every call yields that same shared
 * instance.
 */
public final class DaoModule_ProvideCustomFieldDaoFactory implements b_2<CustomFieldDao> {
  private final DaoModule module;

  public DaoModule_ProvideCustomFieldDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public final CustomFieldDao get() {
    return d_2.a(
        module.provideCustomFieldDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<CustomFieldDao> create(DaoModule module) {
    return new DaoModule_ProvideCustomFieldDaoFactory(module);
  }
}
