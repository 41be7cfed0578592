/*
 * Carries a click's id and URL, each defaulting to empty when absent from the JSON.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClickResult(
    @SerialName("click_id") val clickId: String = "",
    val url: String = "",
)
