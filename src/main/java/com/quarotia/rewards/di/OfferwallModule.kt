/*
 * Gathers the offer launchers into one injectable Set<OfferLauncher> and binds UsageOfferTracker
 * to PendingUsageOffers.
 */
package com.quarotia.rewards.di

import com.quarotia.rewards.offerwall.AyetOfferLauncher
import com.quarotia.rewards.offerwall.CalnoVexOfferLauncher
import com.quarotia.rewards.offerwall.DigitalTurbineOfferLauncher
import com.quarotia.rewards.offerwall.NorroViaOfferLauncher
import com.quarotia.rewards.offerwall.OfferLauncher
import com.quarotia.rewards.offerwall.UsageOfferTracker
import com.quarotia.rewards.usage.PendingUsageOffers
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import dagger.multibindings.Multibinds

// Offer launchers grouped under a set.
@Module
abstract class OfferwallModule {

  /**
   * Declares the set so that it can be injected even when no launcher contributes to it.
   */
  @Multibinds
  abstract fun offerLaunchers(): Set<OfferLauncher>

  @Binds
  @IntoSet
  abstract fun digitalTurbine(impl: DigitalTurbineOfferLauncher): OfferLauncher

  @Binds
  @IntoSet
  abstract fun calnoVex(impl: CalnoVexOfferLauncher): OfferLauncher

  @Binds
  @IntoSet
  abstract fun norroVia(impl: NorroViaOfferLauncher): OfferLauncher

  @Binds
  @IntoSet
  abstract fun ayet(impl: AyetOfferLauncher): OfferLauncher

  /** The completion-tracking store. */
  @Binds
  abstract fun usageOfferTracker(impl: PendingUsageOffers): UsageOfferTracker
}
