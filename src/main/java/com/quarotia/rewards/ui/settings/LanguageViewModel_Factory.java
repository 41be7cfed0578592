/*
 * Creates LanguageViewModel for Dagger from providers of LanguagesRepository, ProtoManager and
 * TokenStore. Each get() takes one value from each provider and passes them to newInstance, which
 * calls the constructor with them in that order.
 */
package com.quarotia.rewards.ui.settings;

import com.quarotia.rewards.data.auth.TokenStore;
import com.quarotia.rewards.data.repositories.LanguagesRepository;
import com.quarotia.rewards.datastore.ProtoManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LanguageViewModel_Factory implements Factory<LanguageViewModel> {
  private final Provider<LanguagesRepository> repositoryProvider;

  private final Provider<ProtoManager> protoManagerProvider;

  private final Provider<TokenStore> tokenStoreProvider;

  private LanguageViewModel_Factory(Provider<LanguagesRepository> repositoryProvider,
      Provider<ProtoManager> protoManagerProvider, Provider<TokenStore> tokenStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.protoManagerProvider = protoManagerProvider;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public LanguageViewModel get() {
    // The providers are read on every call and never cached here, so each call builds a new view
    // model around whatever the providers return at that moment.
    return newInstance(repositoryProvider.get(), protoManagerProvider.get(), tokenStoreProvider.get());
  }

  public static LanguageViewModel_Factory create(Provider<LanguagesRepository> repositoryProvider,
      Provider<ProtoManager> protoManagerProvider, Provider<TokenStore> tokenStoreProvider) {
    return new LanguageViewModel_Factory(repositoryProvider, protoManagerProvider, tokenStoreProvider);
  }

  /**
   * Static, so callers that hold the dependencies directly can skip the providers.
   */
  public static LanguageViewModel newInstance(LanguagesRepository repository,
      ProtoManager protoManager, TokenStore tokenStore) {
    return new LanguageViewModel(repository, protoManager, tokenStore);
  }
}
