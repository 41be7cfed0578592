package com.quarotia.rewards.usage

import kotlinx.serialization.Serializable

/**
 * A clicked app offer whose target-app usage is still to be observed.
 */
@Serializable
data class PendingUsageOffer(
    val offerId: Int,
    val packageName: String,
    val clickedAtMillis: Long,
)
