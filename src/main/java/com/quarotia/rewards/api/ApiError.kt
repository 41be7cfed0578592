package com.quarotia.rewards.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

// Server error envelope for non-2xx responses. Every property has a
// default, so omitted keys still decode.
@Serializable
data class ApiError(
    val code: String = "",
    val message: String = "",
    val fields: Map<String, JsonElement>? = null,
)
