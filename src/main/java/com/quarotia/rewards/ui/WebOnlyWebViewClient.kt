/*
 * Decides which links a WebView may follow: web URLs load in place, and any other scheme is
 * blocked.
 */
package com.quarotia.rewards.ui

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps http(s) navigation inside the WebView and refuses every other scheme (intent:, file:,
 * market: ...), the same rule as [isWebUrl].
 */
class WebOnlyWebViewClient : WebViewClient() {
    /**
     * Returning false lets the WebView load the URL itself; returning true drops it without any
     * handler.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        !request.url.toString().isWebUrl()
}
