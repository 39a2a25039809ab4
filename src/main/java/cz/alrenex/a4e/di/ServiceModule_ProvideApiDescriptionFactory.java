package cz.alrenex.a4e.di;

import a.a.b_2;
import a.a.d_2;

import cz.alrenex.a4e.domain.rest.ApiDescription;

public final class ServiceModule_ProvideApiDescriptionFactory implements b_2<ApiDescription> {
  private final ServiceModule module;

  public ServiceModule_ProvideApiDescriptionFactory(ServiceModule module) {  
    this.module = module;
  }

  /**
   * Calls the module on every get(). This factory keeps no instance, so whether results are shared
   * is up to ServiceModule.
   */
  @Override
  public ApiDescription get() {  
    return d_2.a(
        module.provideApiDescription(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<ApiDescription> create(ServiceModule module) {  
    return new ServiceModule_ProvideApiDescriptionFactory(module);
  }
}
