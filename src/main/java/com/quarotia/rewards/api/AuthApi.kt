/*
 * Declares the two session calls in a Retrofit interface separate from ApiService. Both are
 * suspend POSTs with a JSON body, and both reply with an ApiEnvelope of AuthPayload.
 */
package com.quarotia.rewards.api

import com.quarotia.rewards.data.models.AuthPayload
import com.quarotia.rewards.data.models.FirebaseAuthRequest
import com.quarotia.rewards.data.models.RefreshTokenRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Session endpoints: sign-in with a Firebase ID token ([authFirebase]) and
 * token refresh ([authRefresh]).
 */
interface AuthApi {

    @POST("api/v1/auth/firebase")
    suspend fun authFirebase(
        @Body request: FirebaseAuthRequest,
    ): Response<ApiEnvelope<AuthPayload>>

    @POST("api/v1/auth/refresh")
    suspend fun authRefresh(
        @Body request: RefreshTokenRequest,
    ): Response<ApiEnvelope<AuthPayload>>
}
