package cz.alrenex.a4e.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cz.alrenex.a4e.interactor.IInstagramInteractor;

/**
 * Calls the module on every get(). The component wraps this factory in DoubleCheck, so one
 * instance is shared per component.
 */
public final class InteractorsModule_ProvideInstagramInteractorFactory implements Factory<IInstagramInteractor> {
  private final InteractorsModule module;

  public InteractorsModule_ProvideInstagramInteractorFactory(InteractorsModule module) {
    this.module = module;
  }

  @Override
  public IInstagramInteractor get() {
    return Preconditions.checkNotNull(
        module.provideInstagramInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IInstagramInteractor> create(InteractorsModule module) {
    return new InteractorsModule_ProvideInstagramInteractorFactory(module);
  }
}
