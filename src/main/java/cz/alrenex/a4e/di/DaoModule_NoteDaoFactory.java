/*
 * Each get() returns the NoteDao from DaoModule.noteDao() after a null check that throws
 * NullPointerException; the module keeps it in a final field, so all calls share one instance.
 */
package cz.alrenex.a4e.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cz.alrenex.a4e.db.dao.NoteDao;

public final class DaoModule_NoteDaoFactory implements Factory<NoteDao> {
  private final DaoModule module;

  public DaoModule_NoteDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public final NoteDao get() {
    return Preconditions.checkNotNull(
        module.noteDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoteDao> create(DaoModule module) {
    return new DaoModule_NoteDaoFactory(module);
  }
}
