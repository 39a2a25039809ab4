/*
 * Gets the CustomFieldDao by calling DaoModule.provideCustomFieldDao() on each get();
 * Preconditions.checkNotNull turns a null into a NullPointerException, and otherwise the module's
 * single stored instance is returned.
 */
package cz.alrenex.a4e.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cz.alrenex.a4e.db.dao.CustomFieldDao;

public final class DaoModule_ProvideCustomFieldDaoFactory implements Factory<CustomFieldDao> {
  private final DaoModule module;

  public DaoModule_ProvideCustomFieldDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public final CustomFieldDao get() {
    return Preconditions.checkNotNull(
        module.provideCustomFieldDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomFieldDao> create(DaoModule module) {
    return new DaoModule_ProvideCustomFieldDaoFactory(module);
  }
}
