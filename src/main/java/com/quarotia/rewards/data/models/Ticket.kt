/*
 * A ticket with its subject and message; offerId is null when absent, and status stays a raw
 * string.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Ticket(
    val id: Int = 0,
    val subject: String = "",
    val message: String = "",
    @SerialName("offer_id") val offerId: Int? = null,
    val status: String = "",
    @SerialName("created_at") val createdAt: String? = null,
)
