/*
 * A compact category reference: numeric id, slug and display name.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OfferCategoryRef(
    val id: Int = 0,
    val slug: String = "",
    val name: String = "",
)
