/*
 * Dagger factory that supplies ApiDescription by calling ServiceModule.provideApiDescription on
 * every get() call, without caching the result itself.
 */
package cz.alrenex.a4e.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cz.alrenex.a4e.domain.rest.ApiDescription;

public final class ServiceModule_ProvideApiDescriptionFactory implements Factory<ApiDescription> {
  private final ServiceModule module;

  public ServiceModule_ProvideApiDescriptionFactory(ServiceModule module) {  
    this.module = module;
  }

  @Override
  public ApiDescription get() {  
    // A null from the module method fails here with a NullPointerException carrying this message,
    // so null is never injected.
    return Preconditions.checkNotNull(
        module.provideApiDescription(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiDescription> create(ServiceModule module) {  
    return new ServiceModule_ProvideApiDescriptionFactory(module);
  }
}
