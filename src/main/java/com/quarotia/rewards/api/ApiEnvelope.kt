package com.quarotia.rewards.api

import kotlinx.serialization.Serializable

/**
 * The universal envelope: `{ success, data, meta?, error? }`. `success` defaults to
 * `false` so a half-formed body is never mistaken for a good read.
 */
@Serializable
data class ApiEnvelope<T>(
    val success: Boolean = false,
    val data: T? = null,
    val meta: PageMeta? = null,
    val error: ApiError? = null,
)
