/*
 * Holds one offer decoded from JSON with kotlinx.serialization; every field has a default, so a
 * missing key decodes to an empty, zero, false or null value. The three money fields go through
 * MoneySerializer, and the getters below derive the type and flags from the stored fields.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Offer(
    val id: Int = 0,
    val slug: String = "",
    val type: String = "",
    val title: String = "",
    val description: String? = null,
    val icon: String? = null,
    val banner: String? = null,
    val platform: String = "",
    @SerialName("package_name") val packageName: String? = null,
    @SerialName("verification_mode") val verificationMode: String = "postback",
    val rating: Double? = null,
    @SerialName("rating_count") val ratingCount: Int = 0,
    @Serializable(with = MoneySerializer::class) val payout: Double = 0.0,
    @SerialName("payout_coins") val payoutCoins: Int = 0,
    @SerialName("max_payout") @Serializable(with = MoneySerializer::class) val maxPayout: Double = 0.0,
    @SerialName("original_payout") @Serializable(with = MoneySerializer::class) val originalPayout: Double? = null,
    @SerialName("boost_percent") val boostPercent: Int? = null,
    @SerialName("estimated_minutes") val estimatedMinutes: Int? = null,
    @SerialName("is_featured") val isFeatured: Boolean = false,
    @SerialName("is_multi_step") val isMultiStep: Boolean = false,
    @SerialName("steps_count") val stepsCount: Int? = null,
    val category: OfferCategoryRef? = null,
    val provider: OfferProviderRef? = null,
    @SerialName("user_status") val userStatus: OfferUserStatus? = null
) {
    /**
     * Computed on every read from the raw type string, so its result may be null.
     */
    val offerType: OfferType? get() = OfferType.fromWire(type)
    /**
     * Needs both values present; a boost percent without an original payout gives false.
     */
    val isBoosted: Boolean get() = boostPercent != null && originalPayout != null
    /**
     * Payout 1.0 and max payout 3.5 on a multi-step offer gives true; equal values give false.
     */
    val hasLadder: Boolean get() = isMultiStep && maxPayout > payout
}
