package cz.alrenex.a4e.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cz.alrenex.a4e.domain.rest.ApiDescription;
import cz.alrenex.a4e.interactor.IApiInteractor;

import javax.inject.Provider;

/**
 * Calls the module on every get(), with the ApiDescription taken from its provider at that moment. The
 * component wraps this factory in DoubleCheck, so one instance is shared per component.
 */
public final class InteractorsModule_ProvideApiInteractorFactory implements Factory<IApiInteractor> {
  private final InteractorsModule module;

  private final Provider<ApiDescription> apiDescriptionProvider;

  public InteractorsModule_ProvideApiInteractorFactory(
      InteractorsModule module, Provider<ApiDescription> apiDescriptionProvider) {
    this.module = module;
    this.apiDescriptionProvider = apiDescriptionProvider;
  }

  @Override
  public IApiInteractor get() {
    return Preconditions.checkNotNull(
        module.provideApiInteractor(apiDescriptionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IApiInteractor> create(
      InteractorsModule module, Provider<ApiDescription> apiDescriptionProvider) {
    return new InteractorsModule_ProvideApiInteractorFactory(module, apiDescriptionProvider);
  }
}
