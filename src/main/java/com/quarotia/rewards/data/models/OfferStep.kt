/*
 * Holds one step of an offer as decoded by kotlinx.serialization, with its order, text, payout
 * amount and coin payout.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes to zero, an empty string, null or false
 * instead of failing.
 */
@Serializable
data class OfferStep(
    val id: Int = 0,
    val order: Int = 0,
    val title: String = "",
    val description: String? = null,
    @Serializable(with = MoneySerializer::class) val payout: Double = 0.0,
    @SerialName("payout_coins") val payoutCoins: Int = 0,
    @SerialName("is_final") val isFinal: Boolean = false
)
