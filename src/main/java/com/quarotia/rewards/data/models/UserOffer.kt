/*
 * Every field has a default on decode; earned goes through MoneySerializer, so it accepts a number
 * or a decimal string.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One offer the user has started, with its progress. */
@Serializable
data class UserOffer(
    val id: Int = 0,
    val offer: Offer? = null,
    val status: String = "",
    @SerialName("status_label") val statusLabel: String = "",
    @SerialName("progress_percent") val progressPercent: Int = 0,
    @Serializable(with = MoneySerializer::class) val earned: Double = 0.0,
    @SerialName("clicked_at") val clickedAt: String? = null,
    @SerialName("completed_at") val completedAt: String? = null,
) {
    /**
     * Computed from status on each read and not serialized. An unknown status gives null, so
     * isSuccess and isTerminal need a null check first.
     */
    val userOfferStatus: UserOfferStatus? get() = UserOfferStatus.fromWire(status)
}
