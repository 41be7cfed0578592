package com.quarotia.rewards.ui.tabs.profile

import com.quarotia.rewards.ui.common.arcade.ArcadeToastState

import kotlinx.coroutines.flow.FlowCollector

// renders every profile event as a toast.
internal class ProfileEventCollector(
    private val toast: ArcadeToastState,
    // text shown for any successful claim
    private val claimed: String,
    // text shown when an action fails
    private val failed: String,
) : FlowCollector<ProfileEvent> {
    override suspend fun emit(value: ProfileEvent) {
        // The award amount and the failure code are ignored, so every claim kind shows the same
        // text and every failure the same message.
        when (value) {
            is ProfileEvent.StreakClaimed,
            is ProfileEvent.QuestClaimed,
            is ProfileEvent.PromoRedeemed,
            -> toast.show(claimed)

            is ProfileEvent.Failed -> toast.show(failed)
        }
    }
}
