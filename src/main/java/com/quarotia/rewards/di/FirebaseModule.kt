/*
 * Exposes the default FirebaseAuth instance for injection as a singleton binding.
 */
package com.quarotia.rewards.di

import com.google.firebase.auth.FirebaseAuth
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object FirebaseModule {

  @Provides
  @Singleton
  fun provideFirebaseAuth(): FirebaseAuth = FirebaseAuth.getInstance()
}
