/*
 * The feed response: an optional header and the sections in the order received, empty when
 * missing.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HomeFeed(
    val header: HomeHeader? = null,
    val sections: List<HomeSection> = emptyList(),
)
