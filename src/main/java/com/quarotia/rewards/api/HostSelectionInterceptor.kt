/*
 * An OkHttp interceptor that asks ApiHost for the override on every request, so a changed override
 * applies to the next call without rebuilding the client.
 */
package com.quarotia.rewards.api

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends each request to the origin [ApiHost] holds when Remote Config overrode it; with no override
 * the request keeps the default origin Retrofit was built with.
 */
class HostSelectionInterceptor @Inject constructor(
    private val apiHost: ApiHost,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Null means no override, and the request passes through unchanged.
        val target = apiHost.current() ?: return chain.proceed(request)
        // The override's path (if any) goes in front of the request's api/v1/... path.
        val url = request.url.newBuilder()
            .scheme(target.scheme)
            .host(target.host)
            .port(target.port)
            .encodedPath(target.encodedPath.trimEnd('/') + request.url.encodedPath)
            .build()
        // Only scheme, host, port and path change; query, headers, method and body come from the
        // original request. With override path "/base/" and request path "/api/v1/offers", the
        // sent path is "/base/api/v1/offers", and trimming the slash avoids "//".
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
