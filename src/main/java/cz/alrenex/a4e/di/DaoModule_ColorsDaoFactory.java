package cz.alrenex.a4e.di;

import a.a.b_2;
import a.a.d_2;

import cz.alrenex.a4e.db.dao.ColorsDao;

/**
 * get() returns the ColorsDao stored in DaoModule, so every call yields that one instance.
 */
public final class DaoModule_ColorsDaoFactory implements b_2<ColorsDao> {
  private final DaoModule module;

  public DaoModule_ColorsDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public final ColorsDao get() {
    return d_2.a(
        module.colorsDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<ColorsDao> create(DaoModule module) {
    return new DaoModule_ColorsDaoFactory(module);
  }
}
