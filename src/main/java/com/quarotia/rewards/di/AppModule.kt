/*
 * Dagger module for app-wide bindings; @Singleton gives one instance of each per component.
 */
package com.quarotia.rewards.di

import android.content.Context
import com.quarotia.rewards.CashLoopApplication
import com.quarotia.rewards.datastore.ProtoManager
import com.quarotia.rewards.datastore.ProtoManagerImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
object AppModule {

  @Provides
  @Singleton
  fun provideProtoManager(@ApplicationContext context: Context): ProtoManager = ProtoManagerImpl(context)

  /**
   * SupervisorJob stops one failed child from cancelling the others, and Dispatchers.Default runs
   * work off the main thread. Nothing here cancels the scope.
   */
  @Provides
  @Singleton
  @ApplicationScope
  fun provideCoroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

  /**
   * The cast throws ClassCastException if the application class isn't CashLoopApplication.
   */
  @Provides
  @Singleton
  fun provideApplication(@ApplicationContext context: Context): CashLoopApplication =
    context.applicationContext as CashLoopApplication
}
