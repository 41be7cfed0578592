/*
 * Builds the full OkHttpClient from five interceptors: host selection, context headers, auth,
 * token refresh and logging. It is a superset of NetworkModule_ProvideBareOkHttpClientFactory,
 * adding the auth and token refresh interceptors. create stores one provider per interceptor, and
 * each get resolves all five and passes them to NetworkModule.INSTANCE.provideOkHttpClient.
 */
package com.quarotia.rewards.di;

import com.quarotia.rewards.api.HostSelectionInterceptor;
import com.quarotia.rewards.api.interceptors.AuthInterceptor;
import com.quarotia.rewards.api.interceptors.ContextHeaderInterceptor;
import com.quarotia.rewards.api.interceptors.TokenRefreshInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  private final Provider<ContextHeaderInterceptor> contextHeaderInterceptorProvider;

  /**
   * This provider and tokenRefreshInterceptorProvider are the only inputs that set this client
   * apart from the bare one.
   */
  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<TokenRefreshInterceptor> tokenRefreshInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private NetworkModule_ProvideOkHttpClientFactory(
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<ContextHeaderInterceptor> contextHeaderInterceptorProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<TokenRefreshInterceptor> tokenRefreshInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
    this.contextHeaderInterceptorProvider = contextHeaderInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.tokenRefreshInterceptorProvider = tokenRefreshInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // All five providers are resolved eagerly, in argument order, on every get. A failure while
    // building any interceptor stops the call before the module runs. Without caching in the
    // component, each call yields a new client with new interceptor instances, if their providers
    // create new ones.
    return provideOkHttpClient(hostSelectionInterceptorProvider.get(), contextHeaderInterceptorProvider.get(), authInterceptorProvider.get(), tokenRefreshInterceptorProvider.get(), loggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<ContextHeaderInterceptor> contextHeaderInterceptorProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<TokenRefreshInterceptor> tokenRefreshInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(hostSelectionInterceptorProvider, contextHeaderInterceptorProvider, authInterceptorProvider, tokenRefreshInterceptorProvider, loggingInterceptorProvider);
  }

  /**
   * Static so the client can be assembled from already-built interceptors without going through
   * providers.
   */
  public static OkHttpClient provideOkHttpClient(
      HostSelectionInterceptor hostSelectionInterceptor,
      ContextHeaderInterceptor contextHeaderInterceptor, AuthInterceptor authInterceptor,
      TokenRefreshInterceptor tokenRefreshInterceptor, HttpLoggingInterceptor loggingInterceptor) {
    // The module decides where each interceptor sits in the chain. The parameter order here has no
    // effect on it. A null client throws.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(hostSelectionInterceptor, contextHeaderInterceptor, authInterceptor, tokenRefreshInterceptor, loggingInterceptor));
  }
}
