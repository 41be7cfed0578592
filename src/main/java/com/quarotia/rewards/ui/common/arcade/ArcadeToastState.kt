/*
 * Writes toasts into a Compose state supplied by its creator. Each call replaces the current
 * message, and success and error only fix the kind.
 */
package com.quarotia.rewards.ui.common.arcade

import androidx.compose.runtime.MutableState

class ArcadeToastState internal constructor(
    private val message: MutableState<ArcadeToastMessage?>,
) {
    fun show(text: String, kind: ArcadeToastKind = ArcadeToastKind.Info) {
        message.value = ArcadeToastMessage(text = text, kind = kind)
    }

    fun success(text: String) = show(text, ArcadeToastKind.Success)

    fun error(text: String) = show(text, ArcadeToastKind.Error)
}
