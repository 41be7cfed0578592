/*
 * Carries the device identifiers that SdkInitResponse.fromJson reads from the device object.
 */
package com.elmelix.sdk.model

data class DeviceInfo(
    val uuid: String,
    val legacyIdentifier: String?,
)
