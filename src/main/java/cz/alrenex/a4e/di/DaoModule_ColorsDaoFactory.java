/*
 * Hands out the ColorsDao by calling DaoModule.colorsDao() on each get() and rejecting a null
 * result with a NullPointerException; since that method returns a final field, every get yields
 * the same DAO.
 */
package cz.alrenex.a4e.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cz.alrenex.a4e.db.dao.ColorsDao;

public final class DaoModule_ColorsDaoFactory implements Factory<ColorsDao> {
  private final DaoModule module;

  public DaoModule_ColorsDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public final ColorsDao get() {
    return Preconditions.checkNotNull(
        module.colorsDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ColorsDao> create(DaoModule module) {
    return new DaoModule_ColorsDaoFactory(module);
  }
}
