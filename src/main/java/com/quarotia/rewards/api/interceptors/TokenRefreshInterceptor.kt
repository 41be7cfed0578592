package com.quarotia.rewards.api.interceptors

import android.util.Log
import com.quarotia.rewards.api.ApiErrorCode
import com.quarotia.rewards.data.auth.SessionRefresher
import com.quarotia.rewards.data.auth.TokenStore
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Transparent session recovery on token rejection.
 *
 * A rejected session is detected either by a `401`, or by a `200`/`400` whose body
 * contains the [ApiErrorCode.Unauthenticated] wire code; a `400` whose body carries
 * an explicit token error message also counts. [isRejectedSession] peeks the body
 * to decide.
 *
 * On rejection this asks [SessionRefresher] to recover the session, then replays the
 * request once with the fresh bearer. If recovery fails, the rejected response is
 * returned as-is and the caller's normal error path runs.
 *
 * The [recovering] flag ensures only one recovery runs at a time.
 */
@Singleton
class TokenRefreshInterceptor @Inject constructor(
    private val tokenStore: TokenStore,
    private val refresher: Provider<SessionRefresher>,
) : Interceptor {

    private val recovering = AtomicBoolean(false)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val tokenBefore = tokenStore.accessToken
        val response = chain.proceed(request)

        // Responses that are not rejected sessions pass through untouched, with their body unread.
        if (!isRejectedSession(response)) return response
        // Bound recovery: one in-flight recovery at a time, and we never recover
        // the same call twice (this branch is reached at most once per request
        // because the replay below does not re-enter it).
        val recovered = if (!recovering.compareAndSet(false, true)) {
            // Wait for the in-flight recovery; it recovered this call too if it changed the token.
            synchronized(recovering) {
                while (recovering.get()) (recovering as java.lang.Object).wait()
            }
            tokenStore.accessToken != tokenBefore
        } else try {
            runBlocking { refresher.get().recoverSession() }
        } catch (e: Exception) {
            Log.w(TAG, "Session recovery failed", e)
            false
        } finally {
            // The flag is cleared even when recovery throws, so a failed attempt never blocks
            // later ones.
            synchronized(recovering) {
                recovering.set(false)
                (recovering as java.lang.Object).notifyAll()
            }
        }
        if (!recovered) return response

        // With no access token after recovery, the original rejected response is returned still
        // open.
        val freshToken = tokenStore.accessToken ?: return response
        // The rejected response must be closed before the replay, or its connection is leaked.
        response.close()
        Log.d(TAG, "Session recovered, replaying ${request.url.encodedPath}")
        // The replay goes straight to chain.proceed, so its result is never checked for rejection
        // again.
        return chain.proceed(
            request.newBuilder().header("Authorization", "Bearer $freshToken").build()
        )
    }

    private fun isRejectedSession(response: Response): Boolean {
        if (response.code == 401) return true
        // Any status other than 401, 400 or 200 is never treated as a rejected session.
        if (response.code != 400 && response.code != 200) return false

        // Peek: body() consumes and would break the caller's read of it.
        val sniff = runCatching {
            // peekBody copies at most PEEK_BYTES, so a marker past the first 2048 bytes is missed.
            response.peekBody(PEEK_BYTES).string()
        }.getOrNull() ?: return false

        if (sniff.contains(ApiErrorCode.Unauthenticated.wire)) return true
        // On a 400, explicit token error messages also mean a rejected session.
        if (response.code != 400) return false
        return sniff.contains("Token invalid") || sniff.contains("Token has expired")
    }

    private companion object {
        const val TAG = "TokenRefresh"

        /** Maximum number of body bytes inspected when sniffing a response. */
        const val PEEK_BYTES = 2048L
    }
}
