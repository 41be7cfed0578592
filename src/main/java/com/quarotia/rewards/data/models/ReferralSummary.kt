/*
 * Holds a user's referral summary as decoded by kotlinx.serialization, mapping snake_case JSON
 * keys to properties, with the four cash amounts read through MoneySerializer.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so an empty JSON object decodes to zero counts and amounts, a null
 * code and empty share strings.
 */
@Serializable
data class ReferralSummary(
    val code: String? = null,
    @SerialName("total_friends") val totalFriends: Int = 0,
    @SerialName("qualified_friends") val qualifiedFriends: Int = 0,
    @SerialName("total_earned_cash") @Serializable(MoneySerializer::class) val totalEarned: Double = 0.0,
    @SerialName("per_friend_bonus") @Serializable(MoneySerializer::class) val perFriendBonus: Double = 0.0,
    @SerialName("friend_gift") @Serializable(MoneySerializer::class) val friendGift: Double = 0.0,
    @SerialName("cashout_bonus") @Serializable(MoneySerializer::class) val cashoutBonus: Double = 0.0,
    @SerialName("earnings_percent") val earningsPercent: Double = 0.0,
    @SerialName("share_url") val shareUrl: String = "",
    @SerialName("share_text") val shareText: String = "",
)
