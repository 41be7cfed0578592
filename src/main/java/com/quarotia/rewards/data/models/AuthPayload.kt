package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Answer of the sign-in and refresh calls: the user and, when issued, a new token pair. */
@Serializable
data class AuthPayload(
    val user: MobileUser = MobileUser(),
    val tokens: AuthTokens? = null,
)
