/*
 * Holds the user fields that SdkInitResponse.fromJson copies from the user object.
 */
package com.elmelix.sdk.model

data class UserInfo(
    val id: Long,
    val externalIdentifier: String,
    val publisherId: Int,
    val publisherPlacementId: Int,
    val currencyGranted: Int,
)
