package cz.alrenex.a4e.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cz.alrenex.a4e.interactor.IDatabaseInteractor;

/**
 * Calls the module on every get(). The component wraps this factory in DoubleCheck, so one
 * instance is shared per component.
 */
public final class InteractorsModule_ProvideDatabaseInteractorFactory implements Factory<IDatabaseInteractor> {
  private final InteractorsModule module;

  public InteractorsModule_ProvideDatabaseInteractorFactory(InteractorsModule module) {
    this.module = module;
  }

  @Override
  public IDatabaseInteractor get() {
    return Preconditions.checkNotNull(
        module.provideDatabaseInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDatabaseInteractor> create(InteractorsModule module) {
    return new InteractorsModule_ProvideDatabaseInteractorFactory(module);
  }
}
