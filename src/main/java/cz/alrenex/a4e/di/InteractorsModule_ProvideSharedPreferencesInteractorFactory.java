package cz.alrenex.a4e.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;

/**
 * Calls the module on every get(). The component wraps this factory in DoubleCheck, so one
 * instance is shared per component.
 */
public final class InteractorsModule_ProvideSharedPreferencesInteractorFactory implements Factory<ISharedPreferencesInteractor> {
  private final InteractorsModule module;

  public InteractorsModule_ProvideSharedPreferencesInteractorFactory(InteractorsModule module) {
    this.module = module;
  }

  @Override
  public ISharedPreferencesInteractor get() {
    return Preconditions.checkNotNull(
        module.provideSharedPreferencesInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISharedPreferencesInteractor> create(InteractorsModule module) {
    return new InteractorsModule_ProvideSharedPreferencesInteractorFactory(module);
  }
}
