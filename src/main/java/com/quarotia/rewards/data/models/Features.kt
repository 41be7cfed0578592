package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Feature flags from the API.
 * Each feature can be individually enabled/disabled.
 */
@Serializable
data class Features(
    val offers: Boolean = true,
    val surveys: Boolean = true,
    val offerwalls: Boolean = true,
    val quests: Boolean = true,
    val cashout: Boolean = true,
    val referral: Boolean = true,
    val streak: Boolean = true,
    @SerialName("promo_codes")
    val promoCodes: Boolean = true
)
