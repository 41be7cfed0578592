/*
 * Holds one ad slot entry parsed from the SDK init response.
 */
package com.elmelix.sdk.model

data class Adslot(
    val id: Int,
    val name: String,
    val type: String,
)
