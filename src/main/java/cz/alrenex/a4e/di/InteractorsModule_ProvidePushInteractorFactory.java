package cz.alrenex.a4e.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cz.alrenex.a4e.domain.rest.PushDescription;
import cz.alrenex.a4e.interactor.IPushInteractor;

import javax.inject.Provider;

/**
 * Calls the module on every get(), with the PushDescription taken from its provider at that moment. The
 * component wraps this factory in DoubleCheck, so one instance is shared per component.
 */
public final class InteractorsModule_ProvidePushInteractorFactory implements Factory<IPushInteractor> {
  private final InteractorsModule module;

  private final Provider<PushDescription> pushDescriptionProvider;

  public InteractorsModule_ProvidePushInteractorFactory(
      InteractorsModule module, Provider<PushDescription> pushDescriptionProvider) {
    this.module = module;
    this.pushDescriptionProvider = pushDescriptionProvider;
  }

  @Override
  public IPushInteractor get() {
    return Preconditions.checkNotNull(
        module.providePushInteractor(pushDescriptionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPushInteractor> create(
      InteractorsModule module, Provider<PushDescription> pushDescriptionProvider) {
    return new InteractorsModule_ProvidePushInteractorFactory(module, pushDescriptionProvider);
  }
}
