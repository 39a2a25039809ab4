package cz.alrenex.a4e.di;

import a.a.b_2;
import a.a.d_2;

import cz.alrenex.a4e.db.dao.NoteDao;

/**
 * get() returns the NoteDao stored in DaoModule, so every call yields that one instance.
 */
public final class DaoModule_NoteDaoFactory implements b_2<NoteDao> {
  private final DaoModule module;

  public DaoModule_NoteDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public final NoteDao get() {
    return d_2.a(
        module.noteDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<NoteDao> create(DaoModule module) {
    return new DaoModule_NoteDaoFactory(module);
  }
}
