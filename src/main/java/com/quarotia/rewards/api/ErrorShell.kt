package com.quarotia.rewards.api

import kotlinx.serialization.Serializable

/**
 * The failure shape of the REST envelope: `{success, error}`.
 */
@Serializable
internal data class ErrorShell(
    val success: Boolean = false,
    val error: ApiError? = null,
)
