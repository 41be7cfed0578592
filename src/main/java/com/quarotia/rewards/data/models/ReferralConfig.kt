/*
 * Referral settings: an on/off flag, the per-friend bonus and the friend's gift as money (number
 * or decimal string), and a whole-number earnings percent.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReferralConfig(
    val enabled: Boolean = false,
    @SerialName("per_friend_bonus") @Serializable(with = MoneySerializer::class) val perFriendBonus: Double = 0.0,
    @SerialName("friend_gift") @Serializable(with = MoneySerializer::class) val friendGift: Double = 0.0,
    @SerialName("earnings_percent") val earningsPercent: Int = 0,
)
