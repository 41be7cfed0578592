/*
 * Builds an OkHttpClient from three interceptors: host selection, context headers and logging.
 * Unlike NetworkModule_ProvideOkHttpClientFactory, it takes no AuthInterceptor or
 * TokenRefreshInterceptor, so requests sent through this client get neither. create stores the
 * three providers, and each get resolves them and passes the results to
 * NetworkModule.INSTANCE.provideBareOkHttpClient.
 */
package com.quarotia.rewards.di;

import com.quarotia.rewards.api.HostSelectionInterceptor;
import com.quarotia.rewards.api.interceptors.ContextHeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideBareOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * The three providers are kept unresolved so that each interceptor is fetched only when a client
   * is actually requested.
   */
  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  private final Provider<ContextHeaderInterceptor> contextHeaderInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private NetworkModule_ProvideBareOkHttpClientFactory(
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<ContextHeaderInterceptor> contextHeaderInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
    this.contextHeaderInterceptorProvider = contextHeaderInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The providers are resolved in argument order on every call. If any of them throws, the
    // module method is never reached. Any caching of the client must come from the surrounding
    // component.
    return provideBareOkHttpClient(hostSelectionInterceptorProvider.get(), contextHeaderInterceptorProvider.get(), loggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvideBareOkHttpClientFactory create(
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<ContextHeaderInterceptor> contextHeaderInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new NetworkModule_ProvideBareOkHttpClientFactory(hostSelectionInterceptorProvider, contextHeaderInterceptorProvider, loggingInterceptorProvider);
  }

  public static OkHttpClient provideBareOkHttpClient(
      HostSelectionInterceptor hostSelectionInterceptor,
      ContextHeaderInterceptor contextHeaderInterceptor,
      HttpLoggingInterceptor loggingInterceptor) {
    // The order in which the interceptors are added to the client is set inside NetworkModule, not
    // by the argument order here. A null client throws.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBareOkHttpClient(hostSelectionInterceptor, contextHeaderInterceptor, loggingInterceptor));
  }
}
