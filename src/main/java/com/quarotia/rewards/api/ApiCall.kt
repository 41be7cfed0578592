package com.quarotia.rewards.api

import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import retrofit2.Response
import java.io.IOException
import java.util.concurrent.CancellationException

private const val TAG = "ApiCall"

// Tolerant config, so an unknown field or a missing optional field never fails decoding
// of an envelope we only need as an error shell.
private val errorJson = Json {
    isLenient = true
    ignoreUnknownKeys = true
    coerceInputValues = true
    explicitNulls = false
}

/**
 * One call, a single attempt. Nothing here retries or touches the cache.
 * The caller decides what a failure means.
 */
suspend fun <T> apiCall(block: suspend () -> Response<ApiEnvelope<T>>): Resource<T> =
    try {
        block().toResource()
    } catch (e: CancellationException) {
        // Never swallow coroutine cancellation — that breaks structured concurrency.
        throw e
    } catch (e: IOException) {
        Log.w(TAG, "Network failure", e)
        Resource.Error(e.message ?: "Network failure", code = ApiErrorCode.Network)
    } catch (e: Exception) {
        Log.w(TAG, "Request failed", e)
        Resource.Error(e.message ?: "Request failed", code = ApiErrorCode.Unknown)
    }

/**
 * Cold flow form for the reads. Emits exactly [Resource.Loading], then the outcome.
 */
fun <T> apiFlow(block: suspend () -> Response<ApiEnvelope<T>>): Flow<Resource<T>> = flow {
    // Collectors can show progress before the single network attempt completes.
    emit(Resource.Loading())
    emit(apiCall(block))
}

private fun <T> Response<ApiEnvelope<T>>.toResource(): Resource<T> {
    // Retrofit leaves body() null on a non-2xx status, so the error body is parsed instead; that
    // stream can be read only once.
    val envelope = body() ?: errorBody()?.string()?.let { parseEnvelope<T>(it) }

    // A success flag with null data still becomes an error, so Success never holds a null.
    if (envelope != null && envelope.success) {
        val data = envelope.data
            ?: return Resource.Error(
                message = "Response carried no data",
                code = ApiErrorCode.Unknown,
            )
        return Resource.Success(data, envelope.meta)
    }

    // A server-supplied error wins over the HTTP status mapping below.
    envelope?.error?.let { err ->
        return Resource.Error(
            message = err.message,
            error = err,
            code = ApiErrorCode.fromWire(err.code),
        )
    }

    // A status with no parseable envelope still has to land somewhere typed.
    val code = when (code()) {
        401 -> ApiErrorCode.Unauthenticated
        403 -> ApiErrorCode.Forbidden
        404 -> ApiErrorCode.NotFound
        429 -> ApiErrorCode.RateLimited
        in 500..599 -> ApiErrorCode.ServerError
        else -> ApiErrorCode.Unknown
    }
    // Here code() is the raw HTTP status and code is the mapped enum, e.g. "HTTP 503 Service
    // Unavailable" with ServerError.
    return Resource.Error("HTTP ${code()} ${message()}", code = code)
}

/**
 * Any decode failure yields null, so a non-JSON error page falls through to the status mapping
 * instead of throwing.
 */
private fun <T> parseEnvelope(raw: String): ApiEnvelope<T>? = runCatching {
    val shell = errorJson.decodeFromString<ErrorShell>(raw)
    // `data` was dropped by the shell's shape, which is fine: this parse exists for
    // `error`, and a failed envelope carries no data.
    ApiEnvelope<T>(
        success = shell.success,
        error = shell.error,
    )
}.getOrNull()
