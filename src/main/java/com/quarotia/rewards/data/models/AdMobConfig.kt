/*
 * Holds ad settings decoded from JSON with snake_case keys. When keys are missing, ads stay
 * disabled, unit IDs are null and the interstitial interval is zero.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdMobConfig(
    val enabled: Boolean = false,
    @SerialName("banner_id") val bannerId: String? = null,
    @SerialName("interstitial_id") val interstitialId: String? = null,
    @SerialName("rewarded_id") val rewardedId: String? = null,
    @SerialName("native_id") val nativeId: String? = null,
    @SerialName("interstitial_interval_minutes") val interstitialIntervalMinutes: Int = 0,
)
