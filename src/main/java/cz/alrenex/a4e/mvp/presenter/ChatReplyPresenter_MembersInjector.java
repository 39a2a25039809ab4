/*
 * Sets ChatReplyPresenter's two injected fields from their providers, drawing one value from each
 * provider per call. The static helpers set a single field each, for callers that inject fields
 * one at a time. Whether a value is new or shared depends on how each provider is scoped.
 */
package cz.alrenex.a4e.mvp.presenter;

import dagger.MembersInjector;

import android.app.Application;

import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;

import javax.inject.Provider;

public final class ChatReplyPresenter_MembersInjector implements MembersInjector<ChatReplyPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<ISharedPreferencesInteractor> spInteractorProvider;

  public ChatReplyPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<ISharedPreferencesInteractor> spInteractorProvider) {  
    this.applicationProvider = applicationProvider;
    this.spInteractorProvider = spInteractorProvider;
  }

  public static MembersInjector<ChatReplyPresenter> create(
      Provider<Application> applicationProvider,
      Provider<ISharedPreferencesInteractor> spInteractorProvider) {  
    return new ChatReplyPresenter_MembersInjector(applicationProvider, spInteractorProvider);
  }

  @Override
  public final void injectMembers(ChatReplyPresenter instance) {  
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.application = applicationProvider.get();
    instance.spInteractor = spInteractorProvider.get();
  }
  
  /**
   * Draws a fresh value from the provider on every call, like injectMembers does.
   */
  public static void injectApplication(ChatReplyPresenter instance, Provider<Application> applicationProvider) {
    instance.application = applicationProvider.get();
  }
  
  public static void injectSpInteractor(ChatReplyPresenter instance, Provider<ISharedPreferencesInteractor> spInteractorProvider) {
    instance.spInteractor = spInteractorProvider.get();
  }
}
