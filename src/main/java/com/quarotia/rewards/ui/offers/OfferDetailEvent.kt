package com.quarotia.rewards.ui.offers

import com.quarotia.rewards.api.ApiErrorCode
import com.quarotia.rewards.offerwall.OfferLaunchRequest

/** One-shot side effects of the offer detail screen. */
internal sealed interface OfferDetailEvent {
  /** Carries the [request] to hand to the offerwall. */
  data class Launch(val request: OfferLaunchRequest) : OfferDetailEvent

  /** Usage access must be granted before the offer can be opened. */
  data object NeedsUsageAccess : OfferDetailEvent

  /**
   * Emitted once a support ticket has been raised for this offer.
   */
  data object TicketRaised : OfferDetailEvent

  /**
   * The offer could not be opened; code carries the reason.
   */
  data class OpenFailed(val code: ApiErrorCode) : OfferDetailEvent
}
