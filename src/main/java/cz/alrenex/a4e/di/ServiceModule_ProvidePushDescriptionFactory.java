/*
 * Dagger factory that supplies PushDescription by calling ServiceModule.providePushDescription on
 * every get() call, without caching the result itself.
 */
package cz.alrenex.a4e.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cz.alrenex.a4e.domain.rest.PushDescription;

public final class ServiceModule_ProvidePushDescriptionFactory implements Factory<PushDescription> {
  private final ServiceModule module;

  public ServiceModule_ProvidePushDescriptionFactory(ServiceModule module) {  
    this.module = module;
  }

  @Override
  public PushDescription get() {  
    // A null from the module method fails here with a NullPointerException carrying this message,
    // so null is never injected.
    return Preconditions.checkNotNull(
        module.providePushDescription(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PushDescription> create(ServiceModule module) {  
    return new ServiceModule_ProvidePushDescriptionFactory(module);
  }
}
