package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SDK configuration: slug, integration type and string settings.
 */
@Serializable
data class SdkConfig(
    val slug: String = "",
    @SerialName("integration_type")
    val integrationType: String = "",
    /** Setting values keyed by setting name. */
    val settings: Map<String, String> = emptyMap(),
) {
    /** True when every given settings key is present and non-blank. */
    fun has(vararg keys: String): Boolean = keys.all { key -> !settings[key].isNullOrBlank() }
}
