/*
 * Reads the stored access token on every request, so a token stored after a refresh is used from
 * the next call on.
 */
package com.quarotia.rewards.api.interceptors

import com.quarotia.rewards.data.auth.TokenStore
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the session's bearer token; a request made without a session goes out without one. */
class AuthInterceptor @Inject constructor(
    private val tokenStore: TokenStore,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = tokenStore.accessToken
        // Null and empty both count as no session, so an empty Bearer header is never sent.
        if (token.isNullOrEmpty()) return chain.proceed(chain.request())
        // header() replaces any Authorization value the request already carried.
        return chain.proceed(
            chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        )
    }
}
