/*
 * Builds a Retrofit instance from an OkHttpClient, a converter factory and an ApiHost through
 * NetworkModule.INSTANCE.provideBareRetrofit. The factory makes no choice of client itself:
 * whichever OkHttpClient provider is passed to create is the one used.
 */
package com.quarotia.rewards.di;

import com.quarotia.rewards.api.ApiHost;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideBareRetrofitFactory implements Factory<Retrofit> {
  /**
   * Which client this provider yields is set by the code that calls create. It is what decides the
   * interceptors behind the resulting Retrofit.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Converter.Factory> factoryProvider;

  private final Provider<ApiHost> apiHostProvider;

  private NetworkModule_ProvideBareRetrofitFactory(Provider<OkHttpClient> clientProvider,
      Provider<Converter.Factory> factoryProvider, Provider<ApiHost> apiHostProvider) {
    this.clientProvider = clientProvider;
    this.factoryProvider = factoryProvider;
    this.apiHostProvider = apiHostProvider;
  }

  @Override
  public Retrofit get() {
    // All three providers are resolved on every get, so each call builds a new Retrofit unless the
    // module or component caches it.
    return provideBareRetrofit(clientProvider.get(), factoryProvider.get(), apiHostProvider.get());
  }

  public static NetworkModule_ProvideBareRetrofitFactory create(
      Provider<OkHttpClient> clientProvider, Provider<Converter.Factory> factoryProvider,
      Provider<ApiHost> apiHostProvider) {
    return new NetworkModule_ProvideBareRetrofitFactory(clientProvider, factoryProvider, apiHostProvider);
  }

  public static Retrofit provideBareRetrofit(OkHttpClient client, Converter.Factory factory,
      ApiHost apiHost) {
    // A null Retrofit from the module raises an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBareRetrofit(client, factory, apiHost));
  }
}
