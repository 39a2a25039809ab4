/*
 * Dagger factory that supplies ImageDescription by calling ServiceModule.provideImageDescription
 * on every get() call, without caching the result itself.
 */
package cz.alrenex.a4e.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cz.alrenex.a4e.domain.rest.ImageDescription;

public final class ServiceModule_ProvideImageDescriptionFactory implements Factory<ImageDescription> {
  private final ServiceModule module;

  public ServiceModule_ProvideImageDescriptionFactory(ServiceModule module) {  
    this.module = module;
  }

  @Override
  public ImageDescription get() {  
    // A null from the module method fails here with a NullPointerException carrying this message,
    // so null is never injected into consumers.
    return Preconditions.checkNotNull(
        module.provideImageDescription(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageDescription> create(ServiceModule module) {  
    return new ServiceModule_ProvideImageDescriptionFactory(module);
  }
}
