/*
 * Serializable key-label requirement with an optional value; absent fields decode to their
 * defaults.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.Serializable

@Serializable
data class OfferRequirement(
    val key: String = "",
    val label: String = "",
    val value: String? = null,
)
