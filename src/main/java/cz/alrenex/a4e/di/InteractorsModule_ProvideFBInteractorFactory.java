package cz.alrenex.a4e.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cz.alrenex.a4e.interactor.IFirebaseInteractor;

/**
 * Calls the module on every get(). The component wraps this factory in DoubleCheck, so one
 * instance is shared per component.
 */
public final class InteractorsModule_ProvideFBInteractorFactory implements Factory<IFirebaseInteractor> {
  private final InteractorsModule module;

  public InteractorsModule_ProvideFBInteractorFactory(InteractorsModule module) {
    this.module = module;
  }

  @Override
  public IFirebaseInteractor get() {
    return Preconditions.checkNotNull(
        module.provideFBInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IFirebaseInteractor> create(InteractorsModule module) {
    return new InteractorsModule_ProvideFBInteractorFactory(module);
  }
}
