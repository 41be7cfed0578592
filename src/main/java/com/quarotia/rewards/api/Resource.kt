package com.quarotia.rewards.api

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonPrimitive

/**
 * Generic wrapper for backend operations, with nested success/error/loading classes.
 *
 * `data` is the unwrapped resource (when present). `meta` carries pagination
 * information when the response provides it, null otherwise.
 *
 * The [code] discriminator lets callers match against typed [ApiErrorCode] values
 * without parsing the human-readable [message] string.
 */
sealed class Resource<T> protected constructor(
    val data: T?,
    val message: String?,
    val error: ApiError?,
    val code: ApiErrorCode?,
    val meta: PageMeta?,
) {

    /**
     * Success and Loading also report ApiErrorCode.Unknown, so a non-null code alone does not mean
     * the call failed.
     */
    class Success<T>(
        data: T?,
        meta: PageMeta? = null,
    ) : Resource<T>(data, null, null, ApiErrorCode.Unknown, meta)

    class Error<T>(
        message: String,
        data: T? = null,
        error: ApiError? = null,
        code: ApiErrorCode = ApiErrorCode.Unknown,
    ) : Resource<T>(data, message, error, code, null)

    /**
     * Loading carries no data, message, error or meta; every field reads null except code.
     */
    class Loading<T>() : Resource<T>(null, null, null, ApiErrorCode.Unknown, null)

    /**
     * Reasons array from `error.fields.reasons`; entries that are not primitives
     * are skipped. Empty when absent.
     */
    fun getReasons(): List<String> {
        /**
         * A reasons entry that is present but not an array yields an empty list, the same as an
         * absent one.
         */
        val arr = error?.fields?.get("reasons")?.let { it as? JsonArray } ?: return emptyList()
        return arr.mapNotNull { runCatching { it.jsonPrimitive.content }.getOrNull() }
    }

    /**
     * First validation message from `error.fields[field]`, or null.
     * Expected shape: `{ fields: { "name": ["msg1", "msg2"], ... } }`.
     */
    fun fieldError(field: String): String? {
        val arr = error?.fields?.get(field)?.let { it as? JsonArray } ?: return null
        val first = arr.firstOrNull() ?: return null
        // A non-primitive first entry yields null rather than falling through to later entries.
        return runCatching { first.jsonPrimitive.content }.getOrNull()
    }
}
