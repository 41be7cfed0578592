/*
 * Builds two HTTP stacks that share one JSON converter factory, one base URL from ApiHost and
 * 20-second timeouts. The default OkHttpClient and Retrofit add token refresh and auth
 * interceptors and back ApiService. The ones named bare add only host selection and context
 * headers and back AuthApi, so AuthApi calls never pass through AuthInterceptor or
 * TokenRefreshInterceptor. Every provided object except the logging interceptor is a singleton.
 */
package com.quarotia.rewards.di

import android.util.Log
import com.quarotia.rewards.BuildConfig
import com.quarotia.rewards.api.ApiHost
import com.quarotia.rewards.api.ApiService
import com.quarotia.rewards.api.AuthApi
import com.quarotia.rewards.api.HostSelectionInterceptor
import com.quarotia.rewards.api.interceptors.AuthInterceptor
import com.quarotia.rewards.api.interceptors.ContextHeaderInterceptor
import com.quarotia.rewards.api.interceptors.TokenRefreshInterceptor
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

@Module
object NetworkModule {

  @Singleton
  @Provides
  fun provideRetrofit(
    client: OkHttpClient,
    converterFactory: Converter.Factory,
    apiHost: ApiHost,
  ): Retrofit = Retrofit.Builder()
    .baseUrl(apiHost.default)
    .addConverterFactory(converterFactory)
    .client(client)
    .build()

  @Singleton
  @Provides
  fun provideConverterFactory(): Converter.Factory {
    val contentType = "application/json".toMediaType()
    // isLenient accepts loosely formatted JSON, ignoreUnknownKeys drops fields the models lack,
    // and coerceInputValues replaces a null or unknown enum value for a non-null property with its
    // default.
    val json = Json {
      isLenient = true
      ignoreUnknownKeys = true
      coerceInputValues = true
      // When writing, default-valued properties are still sent but null properties are left out;
      // when reading, a missing nullable property becomes null.
      encodeDefaults = true
      explicitNulls = false
    }
    return json.asConverterFactory(contentType)
  }

  @Singleton
  @Provides
  fun provideOkHttpClient(
    hostSelectionInterceptor: HostSelectionInterceptor,
    contextHeaderInterceptor: ContextHeaderInterceptor,
    authInterceptor: AuthInterceptor,
    tokenRefreshInterceptor: TokenRefreshInterceptor,
    loggingInterceptor: HttpLoggingInterceptor,
  ): OkHttpClient {
    // Interceptors run in the order added: host selection, then token refresh, then context
    // headers, then auth.
    val okHttpBuilder = OkHttpClient.Builder()
      .connectTimeout(20, TimeUnit.SECONDS)
      .readTimeout(20, TimeUnit.SECONDS)
      .writeTimeout(20, TimeUnit.SECONDS)
      .addInterceptor(hostSelectionInterceptor)
      .addInterceptor(tokenRefreshInterceptor)
      .addInterceptor(contextHeaderInterceptor)
      .addInterceptor(authInterceptor)
    // Logging is added last and only in debug builds, so it prints each request after every other
    // interceptor has changed it.
    if (BuildConfig.DEBUG) {
      okHttpBuilder.addInterceptor(loggingInterceptor)
    }
    return okHttpBuilder.build()
  }

  /**
   * A client without the auth and token-refresh interceptors: host routing and
   * context headers only.
   */
  @Singleton
  @Provides
  @Named(BARE)
  fun provideBareOkHttpClient(
    hostSelectionInterceptor: HostSelectionInterceptor,
    contextHeaderInterceptor: ContextHeaderInterceptor,
    loggingInterceptor: HttpLoggingInterceptor,
  ): OkHttpClient {
    val okHttpBuilder = OkHttpClient.Builder()
      .connectTimeout(20, TimeUnit.SECONDS)
      .readTimeout(20, TimeUnit.SECONDS)
      .writeTimeout(20, TimeUnit.SECONDS)
      .addInterceptor(hostSelectionInterceptor)
      .addInterceptor(contextHeaderInterceptor)
    if (BuildConfig.DEBUG) {
      okHttpBuilder.addInterceptor(loggingInterceptor)
    }
    return okHttpBuilder.build()
  }

  @Singleton
  @Provides
  fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

  @Singleton
  @Provides
  fun provideAuthApi(@Named(BARE) retrofit: Retrofit): AuthApi =
    retrofit.create(AuthApi::class.java)

  @Singleton
  @Provides
  @Named(BARE)
  fun provideBareRetrofit(
    @Named(BARE) client: OkHttpClient,
    converterFactory: Converter.Factory,
    apiHost: ApiHost,
  ): Retrofit = Retrofit.Builder()
    .baseUrl(apiHost.default)
    .addConverterFactory(converterFactory)
    .client(client)
    .build()

  /**
   * Unscoped, so each client gets its own instance; BODY level logs headers and full bodies to
   * logcat.
   */
  @Provides
  fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor =
    HttpLoggingInterceptor { message -> Log.d("HttpLoggingInterceptor", message) }.apply {
      level = HttpLoggingInterceptor.Level.BODY
    }

  /**
   * Shared qualifier name; the bare client, the bare Retrofit and AuthApi find each other only
   * because all use this string.
   */
  private const val BARE = "bare"
}
