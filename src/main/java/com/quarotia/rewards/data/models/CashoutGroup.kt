/*
 * Holds one cashout group decoded with kotlinx.serialization, mapping snake_case JSON keys and
 * giving every field a default so that missing keys still decode.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CashoutGroup(
    val id: Int = 0,
    val slug: String = "",
    val name: String = "",
    @SerialName("withdraw_type") val withdrawType: String = "",
    @SerialName("target_label") val targetLabel: String = "",
    val image: String? = null,
    @SerialName("background_color") val backgroundColor: String? = null,
    val options: List<CashoutOption> = emptyList(),
) {
    /**
     * This getter has no backing field, so it is recomputed from withdrawType on each access and
     * is never serialized.
     */
    val type: WithdrawType? get() = WithdrawType.fromWire(withdrawType)
}
