/*
 * Ticket creation payload, serialized to JSON.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * offerId and email are optional and default to null.
 */
@Serializable
data class CreateTicketRequest(
    val subject: String,
    val message: String,
    @SerialName("offer_id") val offerId: Int? = null,
    val email: String? = null
)
