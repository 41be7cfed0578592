/*
 * A single-method contract; implementations decide how a rejected session is renewed.
 */
package com.quarotia.rewards.data.auth

/** Renews a rejected session; true when a usable access token is stored again. */
interface SessionRefresher {
    suspend fun recoverSession(): Boolean
}
