/*
 * Builds the Retrofit binding from an OkHttpClient, a converter factory and an ApiHost through
 * NetworkModule.INSTANCE.provideRetrofit. Its inputs match
 * NetworkModule_ProvideBareRetrofitFactory exactly; the two differ only in which module method
 * they call and in which client provider they are given.
 */
package com.quarotia.rewards.di;

import com.quarotia.rewards.api.ApiHost;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Converter.Factory> factoryProvider;

  private final Provider<ApiHost> apiHostProvider;

  private NetworkModule_ProvideRetrofitFactory(Provider<OkHttpClient> clientProvider,
      Provider<Converter.Factory> factoryProvider, Provider<ApiHost> apiHostProvider) {
    this.clientProvider = clientProvider;
    this.factoryProvider = factoryProvider;
    this.apiHostProvider = apiHostProvider;
  }

  @Override
  public Retrofit get() {
    // Each get resolves the client, the converter factory and the host again, so repeated calls
    // build separate Retrofit instances unless they are cached elsewhere.
    return provideRetrofit(clientProvider.get(), factoryProvider.get(), apiHostProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      Provider<OkHttpClient> clientProvider, Provider<Converter.Factory> factoryProvider,
      Provider<ApiHost> apiHostProvider) {
    return new NetworkModule_ProvideRetrofitFactory(clientProvider, factoryProvider, apiHostProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient client, Converter.Factory factory,
      ApiHost apiHost) {
    // Throws instead of returning null if the module yields no Retrofit.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(client, factory, apiHost));
  }
}
