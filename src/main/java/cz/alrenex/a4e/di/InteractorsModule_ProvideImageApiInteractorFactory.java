package cz.alrenex.a4e.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cz.alrenex.a4e.domain.rest.ImageDescription;
import cz.alrenex.a4e.interactor.IImageApiInteractor;

import javax.inject.Provider;

/**
 * Calls the module on every get(), with the ImageDescription taken from its provider at that moment. The
 * component wraps this factory in DoubleCheck, so one instance is shared per component.
 */
public final class InteractorsModule_ProvideImageApiInteractorFactory implements Factory<IImageApiInteractor> {
  private final InteractorsModule module;

  private final Provider<ImageDescription> imageDescriptionProvider;

  public InteractorsModule_ProvideImageApiInteractorFactory(
      InteractorsModule module, Provider<ImageDescription> imageDescriptionProvider) {
    this.module = module;
    this.imageDescriptionProvider = imageDescriptionProvider;
  }

  @Override
  public IImageApiInteractor get() {
    return Preconditions.checkNotNull(
        module.provideImageApiInteractor(imageDescriptionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IImageApiInteractor> create(
      InteractorsModule module, Provider<ImageDescription> imageDescriptionProvider) {
    return new InteractorsModule_ProvideImageApiInteractorFactory(module, imageDescriptionProvider);
  }
}
