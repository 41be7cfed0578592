/*
 * Groups the AdMob and Unity network settings with the rewarded-ad coin payout and daily limit,
 * decoded with kotlinx.serialization.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so any missing keys decode to default network configs and zero coins
 * and limit.
 */
@Serializable
data class AdsConfig(
    val admob: AdMobConfig = AdMobConfig(),
    val unity: UnityConfig = UnityConfig(),
    @SerialName("rewarded_ad_reward_coins") val rewardedAdCoins: Int = 0,
    @SerialName("daily_rewarded_ad_limit") val dailyRewardedAdLimit: Int = 0
)
