/*
 * Describes one referred friend decoded from JSON, mapping snake_case keys, reading earnings
 * through MoneySerializer, and defaulting absent fields.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReferredFriend(
    val id: Int = 0,
    val name: String? = null,
    val status: String = "",
    @SerialName("earned_from_them") @Serializable(with = MoneySerializer::class) val earnedFromThem: Double = 0.0,
    @SerialName("joined_at") val joinedAt: String? = null,
    @SerialName("qualified_at") val qualifiedAt: String? = null,
) {
    /**
     * Derived from the raw status string on every read and never serialized.
     */
    val referralStatus: ReferralStatus? get() = ReferralStatus.fromWire(status)
}
