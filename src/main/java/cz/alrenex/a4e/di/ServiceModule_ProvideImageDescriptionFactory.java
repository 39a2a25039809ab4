package cz.alrenex.a4e.di;

import a.a.b_2;
import a.a.d_2;

import cz.alrenex.a4e.domain.rest.ImageDescription;

public final class ServiceModule_ProvideImageDescriptionFactory implements b_2<ImageDescription> {
  private final ServiceModule module;

  public ServiceModule_ProvideImageDescriptionFactory(ServiceModule module) {  
    this.module = module;
  }

  /**
   * Calls the module on every get(). This factory keeps no instance, so whether results are shared
   * is up to ServiceModule.
   */
  @Override
  public ImageDescription get() {  
    return d_2.a(
        module.provideImageDescription(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<ImageDescription> create(ServiceModule module) {  
    return new ServiceModule_ProvideImageDescriptionFactory(module);
  }
}
