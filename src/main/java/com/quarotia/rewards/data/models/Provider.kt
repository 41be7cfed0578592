package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload missing any field still decodes; absent text fields
 * become empty strings, absent lists empty, and a missing is_openable reads as true rather than
 * false.
 */
@Serializable
data class Provider(
    val id: Int = 0,
    val slug: String = "",
    val name: String = "",
    val description: String? = null,
    val logo: String? = null,
    @SerialName("background_color") val backgroundColor: String? = null,
    val rating: Double? = null,
    @SerialName("boost_percent") val boostPercent: Int? = null,
    @SerialName("supported_types") val supportedTypes: List<String> = emptyList(),
    @SerialName("integration_type") val integrationType: String = "",
    @SerialName("is_openable") val isOpenable: Boolean = true,
) {
    /** Typed view of [integrationType]; unknown wire values map to null. */
    val integration: ProviderIntegrationType?
        get() = ProviderIntegrationType.fromWire(integrationType)

    /** Whether the offerwall can be opened by URL; mirrors [isOpenable]. */
    val isOpenableByUrl: Boolean
        get() = isOpenable
}
