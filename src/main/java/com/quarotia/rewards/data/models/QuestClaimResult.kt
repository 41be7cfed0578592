/*
 * Claim response: the quest, null when missing, and the wallet after the claim.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuestClaimResult(
    val quest: Quest? = null,
    val wallet: Wallet = Wallet(),
)
