/*
 * Serializable request body that carries a guest refresh token under the JSON key
 * guest_refresh_token.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RelinkGuestRequest(
    @SerialName("guest_refresh_token")
    val guestRefreshToken: String,
)
