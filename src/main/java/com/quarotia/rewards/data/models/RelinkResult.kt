/*
 * Serializable relink outcome; its defaults let missing JSON keys decode as merged false with no
 * user.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.Serializable

@Serializable
data class RelinkResult(
    val merged: Boolean = false,
    val user: MobileUser? = null,
)
