/*
 * Holds an offer's troubleshooting details decoded from JSON, mapping snake_case keys to
 * properties via SerialName.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys decode to 0, false, null or empty.
 */
@Serializable
data class OfferTroubleshoot(
    @SerialName("offer_id") val offerId: Int = 0,
    val clicked: Boolean = false,
    val status: String? = null,

    @SerialName("last_event_at") val lastEventAt: String? = null,
    val steps: List<String> = emptyList(),

    @SerialName("can_raise_ticket") val canRaiseTicket: Boolean = false,
    @SerialName("support_email") val supportEmail: String? = null,
)
