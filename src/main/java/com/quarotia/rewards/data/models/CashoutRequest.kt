/*
 * One withdrawal request as the server lists it. Money fields decode through MoneySerializer, and
 * the raw status is kept as a string.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CashoutRequest(
    val id: Int = 0,
    @Serializable(with = MoneySerializer::class) val amount: Double = 0.0,
    val status: String = "",
    @SerialName("status_label") val statusLabel: String = "",
    @SerialName("option_title") val optionTitle: String = "",
    @SerialName("payout_target") val payoutTarget: String = "",
    @SerialName("rejection_reason") val rejectionReason: String? = null,
    @SerialName("is_cancellable") val isCancellable: Boolean = false,
    @SerialName("created_at") val createdAt: String? = null,
) {
    /**
     * Computed from status on every read and without a backing field, so it isn't serialized and
     * always matches status.
     */
    val cashoutStatus: CashoutStatus? get() = CashoutStatus.fromWire(status)
}
