/*
 * Supplies objects built from the current Activity for sign-in: a ComponentActivity view of it, a
 * Google sign-in client and the Facebook login objects.
 */
package com.quarotia.rewards.di

import android.app.Activity
import androidx.activity.ComponentActivity
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.quarotia.rewards.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import dagger.Module
import dagger.Provides

@Module
object ActivityModule {

  /**
   * Unchecked cast that throws ClassCastException if the bound Activity is not a
   * ComponentActivity.
   */
  @Provides
  fun provideComponentActivity(activity: Activity): ComponentActivity = activity as ComponentActivity

  @Provides
  fun provideGoogleSignInClient(activity: Activity): GoogleSignInClient {
    // Asks for an ID token for the web client id in resources, plus the email.
    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
      .requestIdToken(activity.getString(R.string.default_web_client_id))
      .requestEmail()
      .build()
    return GoogleSignIn.getClient(activity, gso)
  }

  @Provides
  fun provideFacebookCallbackManager(): CallbackManager = CallbackManager.Factory.create()

  @Provides
  fun provideLoginManager(activity: Activity): LoginManager = LoginManager.getInstance()
}
