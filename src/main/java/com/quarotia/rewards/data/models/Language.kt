/*
 * A language with its code, display name and an optional flag that is null when absent.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Language(
    val code: String = "",
    val name: String = "",
    val flag: String? = null,
)
