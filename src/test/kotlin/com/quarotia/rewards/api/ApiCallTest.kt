/*
 * Checks how apiCall turns retrofit Responses and thrown exceptions into Resource values with an
 * ApiErrorCode and a message.
 */
package com.quarotia.rewards.api

import android.app.Application
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiCallTest {
    /**
     * Builds a non-2xx Response whose raw JSON body is the given text.
     */
    private fun errorResponse(status: Int, body: String): Response<ApiEnvelope<String>> =
        Response.error(status, body.toResponseBody("application/json".toMediaType()))

    @Test
    fun serverErrorCodeWinsOverTheHttpStatus() = runBlocking {
        val result = apiCall {
            // The envelope's E_INSUFFICIENT_BALANCE maps to InsufficientBalance and its message is
            // passed through. The 422 status does not decide the code.
            errorResponse(422, """{"success":false,"error":{"code":"E_INSUFFICIENT_BALANCE","message":"Not enough"}}""")
        }
        assertTrue(result is Resource.Error)
        assertEquals(ApiErrorCode.InsufficientBalance, result.code)
        assertEquals("Not enough", result.message)
    }

    @Test
    fun statusWithoutEnvelopeAndNetworkFailureAreMapped() = runBlocking {
        // Bodies that are not an envelope fall back on the status: 401 becomes Unauthenticated and
        // 503 becomes ServerError. An IOException thrown by the call becomes Network.
        assertEquals(ApiErrorCode.Unauthenticated, apiCall { errorResponse(401, "<html>") }.code)
        assertEquals(ApiErrorCode.ServerError, apiCall { errorResponse(503, "") }.code)
        assertEquals(ApiErrorCode.Network, apiCall<String> { throw IOException("offline") }.code)
    }

    @Test
    fun successWithoutDataIsAnError() = runBlocking {
        // An envelope with success=true but no data is still reported as an Error.
        val result = apiCall { Response.success(ApiEnvelope<String>(success = true)) }
        assertTrue(result is Resource.Error)
    }
}
