package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Minimum and latest app versions per platform. */
@Serializable
data class ReleaseConfig(
    val minimum: PlatformVersions = PlatformVersions(),
    val latest: PlatformVersions = PlatformVersions(),
)
