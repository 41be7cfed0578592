/*
 * Holds the full detail of one offer, decoded with kotlinx.serialization from snake_case JSON
 * keys, with money fields read through MoneySerializer. Every property has a default, so a payload
 * missing any key still decodes, and verification mode falls back to postback. The derived getters
 * have no backing fields, so they are never serialized and are recomputed on each read. asOffer
 * copies the shared fields into the list-level Offer shape and turns the step list into a count.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Full offer payload with instructions, media and the multi-step workflow. */
@Serializable
data class OfferDetail(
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
    val category: OfferCategoryRef? = null,
    val provider: OfferProviderRef? = null,
    @SerialName("user_status") val userStatus: OfferUserStatus? = null,
    val instructions: String? = null,
    @SerialName("preview_video_url") val previewVideoUrl: String? = null,
    val steps: List<OfferStep> = emptyList(),
    val requirements: List<OfferRequirement> = emptyList(),
    @SerialName("ends_at") val endsAt: String? = null,
) {
    // Derived from the raw type string on each read and nullable, so callers must handle a type
    // with no OfferType match; asOffer still passes the raw type string through.
    val offerType: OfferType? get() = OfferType.fromWire(type)

    // Both fields must be present: boostPercent 20 with originalPayout null gives false, so the UI
    // never shows a boost without a price to compare against.
    val isBoosted: Boolean get() = boostPercent != null && originalPayout != null

    /**
     * Projects this detail payload onto the lightweight [Offer] list shape; the step count is
     * only set when there are steps.
     */
    fun asOffer(): Offer = Offer(
        id = id,
        slug = slug,
        type = type,
        title = title,
        description = description,
        icon = icon,
        banner = banner,
        platform = platform,
        packageName = packageName,
        rating = rating,
        ratingCount = ratingCount,
        payout = payout,
        payoutCoins = payoutCoins,
        maxPayout = maxPayout,
        originalPayout = originalPayout,
        boostPercent = boostPercent,
        estimatedMinutes = estimatedMinutes,
        isFeatured = isFeatured,
        isMultiStep = isMultiStep,
        stepsCount = steps.takeIf { it.isNotEmpty() }?.size,
        category = category,
        provider = provider,
        userStatus = userStatus,
    )
}
