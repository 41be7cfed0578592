/*
 * Serializable pair of access and refresh tokens; decoding requires both fields.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.Serializable

@Serializable
data class AuthTokens(
    val accessToken: String,
    val refreshToken: String,
)
