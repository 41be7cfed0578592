/*
 * Stamps each outgoing request with fixed app headers plus device, OS, locale and country headers,
 * then passes it down the chain.
 */
package com.quarotia.rewards.api.interceptors

import android.os.Build
import com.quarotia.rewards.data.auth.TokenStore
import java.util.Locale
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class ContextHeaderInterceptor @Inject constructor(
    private val tokenStore: TokenStore,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // A stored locale wins; an empty one falls back to the system language, such as "en".
        val locale = tokenStore.locale.ifEmpty { Locale.getDefault().language }
        val country = Locale.getDefault().country

        val builder = chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("X-Platform", "android")
            .header("X-App-Version", "2.3")
            .header("X-Locale", locale)
            .header("X-Device-Model", "${Build.MANUFACTURER} ${Build.MODEL}".trim())
            .header("X-OS-Version", Build.VERSION.RELEASE ?: "")

        // Only a two-letter region code is sent, so an empty country is skipped; "us" is sent as
        // "US".
        if (country.length == 2) {
            builder.header("X-Country", country.uppercase(Locale.ROOT))
        }
        // Per-install device id, sent only when one has been stored.
        tokenStore.deviceId?.let { id ->
            if (id.isNotEmpty()) builder.header("X-Device-Id", id)
        }
        // header() replaces any value the caller already set under these names.
        return chain.proceed(builder.build())
    }
}
