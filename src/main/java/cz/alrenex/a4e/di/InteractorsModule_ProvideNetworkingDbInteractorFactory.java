package cz.alrenex.a4e.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cz.alrenex.a4e.interactor.INetworkingDBInteractor;

/**
 * Calls the module on every get(). The component wraps this factory in DoubleCheck, so one
 * instance is shared per component.
 */
public final class InteractorsModule_ProvideNetworkingDbInteractorFactory implements Factory<INetworkingDBInteractor> {
  private final InteractorsModule module;

  public InteractorsModule_ProvideNetworkingDbInteractorFactory(InteractorsModule module) {
    this.module = module;
  }

  @Override
  public INetworkingDBInteractor get() {
    return Preconditions.checkNotNull(
        module.provideNetworkingDbInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<INetworkingDBInteractor> create(InteractorsModule module) {
    return new InteractorsModule_ProvideNetworkingDbInteractorFactory(module);
  }
}
