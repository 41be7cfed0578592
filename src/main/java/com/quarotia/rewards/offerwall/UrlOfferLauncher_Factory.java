/*
 * Dagger factory for UrlOfferLauncher, which needs no dependencies. create always returns one
 * shared factory, held in a nested holder class, while each get() still builds a new launcher.
 */
package com.quarotia.rewards.offerwall;

import dagger.internal.Factory;

public final class UrlOfferLauncher_Factory implements Factory<UrlOfferLauncher> {
  @Override
  public UrlOfferLauncher get() {
    return newInstance();
  }

  public static UrlOfferLauncher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UrlOfferLauncher newInstance() {
    return new UrlOfferLauncher();
  }

  private static final class InstanceHolder {
    static final UrlOfferLauncher_Factory INSTANCE = new UrlOfferLauncher_Factory();
  }
}
