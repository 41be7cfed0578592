/*
 * Serializable provider reference; default values let decoding succeed when fields are absent from
 * input.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.Serializable

@Serializable
data class OfferProviderRef(
    val id: Int = 0,
    val slug: String = "",
    val name: String = "",
    val logo: String? = null,
)
