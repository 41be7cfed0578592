/*
 * Sends each message to Android's Log and, if a handler is set, also to that handler as a level
 * name, tag and message. Debug messages go out only after setDebugEnabled(true), while warnings
 * and errors always go out.
 */
package com.elmelix.sdk.utils

/**
 * Centralized logging utility; debug messages are only logged when debug logging is enabled.
 */
internal object Logger {
    private var isDebugEnabled = false
    internal var logHandler: ((String, String, String) -> Unit)? = null

    fun setDebugEnabled(enabled: Boolean) {
        isDebugEnabled = enabled
    }

    fun setLogHandler(handler: ((String, String, String) -> Unit)?) {
        logHandler = handler
    }
    
    fun d(tag: String, message: String) {
        if (isDebugEnabled) {
            android.util.Log.d(tag, message)
            logHandler?.invoke("DEBUG", tag, message)
        }
    }
    
    fun w(tag: String, message: String) {
        // Warnings are always logged
        android.util.Log.w(tag, message)
        logHandler?.invoke("WARNING", tag, message)
    }
    
    fun e(tag: String, message: String, throwable: Throwable? = null) {
        // Errors are always logged
        if (throwable != null) {
            android.util.Log.e(tag, message, throwable)
            // The handler gets no throwable, only its message after a colon, which prints as
            // "null" when the throwable has none.
            logHandler?.invoke("ERROR", tag, "$message: ${throwable.message}")
        } else {
            android.util.Log.e(tag, message)
            logHandler?.invoke("ERROR", tag, message)
        }
    }
}
