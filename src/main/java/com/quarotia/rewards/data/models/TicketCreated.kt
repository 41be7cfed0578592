/*
 * Reply after creating a ticket: the new id and its status string.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TicketCreated(
    val id: Int = 0,
    val status: String = "",
)
