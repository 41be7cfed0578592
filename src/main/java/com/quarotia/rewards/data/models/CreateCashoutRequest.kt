/*
 * Cashout creation payload, serialized to JSON with snake_case keys.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * payoutMeta maps keys to arbitrary JSON values and defaults to null.
 */
@Serializable
data class CreateCashoutRequest(
    @SerialName("cashout_id") val cashoutId: Int,
    val amount: Double,
    @SerialName("payout_target") val payoutTarget: String,
    @SerialName("payout_meta") val payoutMeta: Map<String, JsonElement>? = null
)
