package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The wallet, streak and level strip above the feed, with the unread notification count. */
@Serializable
data class HomeHeader(
    val wallet: Wallet = Wallet(),
    val streak: Streak = Streak(),
    val level: LevelProgress = LevelProgress(),
    @SerialName("unread_notifications") val unreadNotifications: Int = 0,
)
