/*
 * Dagger factory that creates a SdkConfigStore around an ApiService. get() reads the ApiService
 * provider on every call and passes the result to newInstance, so each call yields a new store.
 */
package com.quarotia.rewards.offerwall;

import com.quarotia.rewards.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SdkConfigStore_Factory implements Factory<SdkConfigStore> {
  private final Provider<ApiService> apiServiceProvider;

  private SdkConfigStore_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SdkConfigStore get() {
    return newInstance(apiServiceProvider.get());
  }

  public static SdkConfigStore_Factory create(Provider<ApiService> apiServiceProvider) {
    return new SdkConfigStore_Factory(apiServiceProvider);
  }

  public static SdkConfigStore newInstance(ApiService apiService) {
    return new SdkConfigStore(apiService);
  }
}
