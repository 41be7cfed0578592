/*
 * Holds an optional version string for Android and one for iOS, either of which may be omitted and
 * then decodes as null.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.Serializable

@Serializable
data class PlatformVersions(val android: String? = null, val ios: String? = null)
