/*
 * Sends a device token to the server's device registration call and returns the outcome as a flow
 * of Resource values that wrap the raw JSON response.
 */
package com.quarotia.rewards.data.repositories

import com.quarotia.rewards.api.ApiService
import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.api.apiFlow
import com.quarotia.rewards.data.models.RegisterDeviceRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.JsonElement
import javax.inject.Inject

class DeviceTokenRepository @Inject constructor(
    private val apiService: ApiService,
) {
    fun sendDeviceTokenToServer(token: String): Flow<Resource<JsonElement>> = apiFlow {
        // The platform is always sent as "android", so only the token varies between calls.
        apiService.registerDevice(RegisterDeviceRequest(token, "android"))
    }
}
