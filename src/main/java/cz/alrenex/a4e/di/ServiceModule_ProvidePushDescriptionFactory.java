package cz.alrenex.a4e.di;

import a.a.b_2;
import a.a.d_2;

import cz.alrenex.a4e.domain.rest.PushDescription;

public final class ServiceModule_ProvidePushDescriptionFactory implements b_2<PushDescription> {
  private final ServiceModule module;

  public ServiceModule_ProvidePushDescriptionFactory(ServiceModule module) {  
    this.module = module;
  }

  /**
   * Calls the module on every get(). This factory keeps no instance, so whether results are shared
   * is up to ServiceModule.
   */
  @Override
  public PushDescription get() {  
    return d_2.a(
        module.providePushDescription(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<PushDescription> create(ServiceModule module) {  
    return new ServiceModule_ProvidePushDescriptionFactory(module);
  }
}
