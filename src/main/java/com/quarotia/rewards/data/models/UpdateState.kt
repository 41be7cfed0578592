/*
 * Holds update and maintenance status decoded from JSON with snake_case keys; every field has a
 * default, so missing keys decode to null or false.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Versions stay plain strings, and mustUpdate and updateAvailable are stored flags rather than
 * values worked out from them.
 */
@Serializable
data class UpdateState(
    @SerialName("minimum_version") val minimumVersion: String? = null,
    @SerialName("latest_version") val latestVersion: String? = null,
    @SerialName("must_update") val mustUpdate: Boolean = false,
    @SerialName("update_available") val updateAvailable: Boolean = false,
    @SerialName("maintenance_mode") val maintenanceMode: Boolean = false,
    @SerialName("maintenance_message") val maintenanceMessage: String? = null,
)
