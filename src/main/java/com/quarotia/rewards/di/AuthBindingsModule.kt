/*
 * Binds SessionRefresher to AuthManager, so injecting SessionRefresher yields the AuthManager
 * Dagger builds.
 */
package com.quarotia.rewards.di

import com.quarotia.rewards.data.auth.AuthManager
import com.quarotia.rewards.data.auth.SessionRefresher
import dagger.Binds
import dagger.Module

@Module
abstract class AuthBindingsModule {

  @Binds
  abstract fun bindSessionRefresher(impl: AuthManager): SessionRefresher
}
