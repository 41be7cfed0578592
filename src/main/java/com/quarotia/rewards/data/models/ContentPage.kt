/*
 * A text page addressed by slug, with its title and body content.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContentPage(
    val slug: String = "",
    val title: String = "",
    val content: String = "",
)
