/*
 * Serializable banner whose color and action fields map to snake_case JSON keys.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding accepts JSON that omits any key.
 */
@Serializable
data class Banner(
    val id: Int = 0,
    val title: String = "",
    val subtitle: String? = null,
    val image: String? = null,
    @SerialName("background_color") val backgroundColor: String? = null,
    @SerialName("action_type") val actionType: String? = null,
    @SerialName("action_value") val actionValue: String? = null,
)
