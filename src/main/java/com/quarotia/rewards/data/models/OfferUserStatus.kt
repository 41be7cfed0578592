package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The current user's engagement on one offer. Every field has a default,
 * so payloads that omit any of them still decode.
 */
@Serializable
data class OfferUserStatus(
    val status: String = "",
    @SerialName("progress_percent") val progressPercent: Int = 0,
    @Serializable(with = MoneySerializer::class) val earned: Double = 0.0,
) {
    /**
     * Computed on every read from the raw status string, so it never goes stale; an absent status
     * decodes as an empty string.
     */
    val userOfferStatus: UserOfferStatus? get() = UserOfferStatus.fromWire(status)
}
