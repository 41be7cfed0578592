/*
 * Wraps profile and account operations as flows of Resource: most methods pass an ApiService call
 * to apiFlow, while guest sign-in and the email check go through AuthManager. Both profile updates
 * send an UpdateProfileRequest to the same endpoint and differ only in which fields they fill.
 */
package com.quarotia.rewards.data.repositories

import com.quarotia.rewards.api.ApiService
import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.api.apiFlow
import com.quarotia.rewards.data.auth.AuthManager
import com.quarotia.rewards.data.models.MobileUser
import com.quarotia.rewards.data.models.UpdateProfileRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.JsonElement

/**
 * Mobile user profile + account lifecycle.
 */
class UserRepository @Inject constructor(
    private val apiService: ApiService,
    private val authManager: AuthManager,
) {
    /** Ensures a guest session exists. */
    suspend fun signInAsGuest(): Boolean = authManager.ensureAuthenticated()

    fun profile(): Flow<Resource<MobileUser>> = apiFlow { apiService.authMe() }

    fun updateProfile(
        firstName: String? = null,
        lastName: String? = null,
        email: String? = null,
        name: String? = null,
        locale: String? = null,
    ): Flow<Resource<MobileUser>> = apiFlow {
        // Arguments are passed by position, so this order must match UpdateProfileRequest's
        // constructor; name goes first here even though it is last in this method's parameters.
        apiService.updateProfile(UpdateProfileRequest(name, firstName, lastName, email, locale))
    }

    /** Sends only the push preference; all other profile fields are left unset. */
    fun updateUserPreferences(isPushNotificationAllowed: Boolean): Flow<Resource<MobileUser>> = apiFlow {
        apiService.updateProfile(UpdateProfileRequest(isPushNotificationAllowed = isPushNotificationAllowed))
    }

    fun deleteAccount(): Flow<Resource<JsonElement>> = apiFlow { apiService.deleteAccount() }

    /**
     * Unlike the apiFlow methods, this emits Loading and then wraps AuthManager's answer in
     * Success. An exception from hasEmailAccount reaches the collector rather than becoming a
     * Resource.
     */
    fun checkEmail(email: String): Flow<Resource<Boolean>> = flow {
        emit(Resource.Loading())
        emit(Resource.Success(authManager.hasEmailAccount(email)))
    }
}
