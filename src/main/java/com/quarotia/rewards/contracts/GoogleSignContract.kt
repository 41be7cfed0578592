/*
 * Wraps Google sign-in as an Activity Result contract. createIntent hands out the client's sign-in
 * intent, and parseResult turns the returned intent into an ID token or null.
 */
package com.quarotia.rewards.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException

/**
 * Starts Google sign-in with [googleSignInClient] and gives back the account's ID token, or null
 * when the user cancelled or the sign-in failed. The input is unused; launch it with null.
 */
class GoogleSignContract(
    private val googleSignInClient: GoogleSignInClient
) : ActivityResultContract<Unit?, String?>() {

    override fun createIntent(context: Context, input: Unit?): Intent = googleSignInClient.signInIntent

    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        // Any non-OK result code, including a back press, yields null without reading the intent.
        if (resultCode != Activity.RESULT_OK) return null
        return try {
            // getResult throws ApiException when the sign-in task failed, and the account's
            // idToken can itself be null, which also reaches the caller as null.
            GoogleSignIn.getSignedInAccountFromIntent(intent).getResult(ApiException::class.java)?.idToken
        } catch (e: ApiException) {
            // A failure is folded into null, so callers can't tell a cancel from an error.
            null
        }
    }
}
