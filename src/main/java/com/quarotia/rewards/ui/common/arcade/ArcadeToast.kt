/*
 * Shows a temporary toast near the top of the screen, drawn over the whole screen content.
 * ArcadeToastHost keeps the current message in one nullable state slot. It hands that slot to an
 * ArcadeToastState and publishes the state through LocalArcadeToast. A LaunchedEffect keyed on the
 * slot's message shows the toast, waits, hides it and then clears the slot. ToastCard draws the
 * message with an accent colour and icon picked by its kind, and a toast can only be reached from
 * composables placed inside the host's content.
 */
package com.quarotia.rewards.ui.common.arcade

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.Error
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quarotia.rewards.ui.theme.arcade.ArcadeMotion
import com.quarotia.rewards.ui.theme.arcade.ArcadePlay
import com.quarotia.rewards.ui.theme.arcade.ArcadeShadow
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType
import com.quarotia.rewards.ui.theme.arcade.arcadeShadow
import kotlinx.coroutines.delay

/**
 * Time the toast stays fully shown before its exit starts; the whole cycle, from appearing to the
 * slot being cleared, is this plus ArcadeMotion.BASE.
 */
private const val TOAST_DWELL_MS = 2600L

/**
 * Reading this outside an ArcadeToastHost runs the default factory, which throws instead of
 * returning a fallback state.
 */
val LocalArcadeToast = compositionLocalOf<ArcadeToastState> {
    error("No ArcadeToastHost in the tree - wrap the NavHost in one.")
}

/** Wraps [content] and renders an app-wide top toast driven by [LocalArcadeToast]. */
@Composable
fun ArcadeToastHost(content: @Composable () -> Unit) {
    // Null means no toast is showing; the host itself only ever writes null back here, once a
    // toast has finished.
    val slot = remember { mutableStateOf<ArcadeToastMessage?>(null) }
    // Remembered together with the slot, so the provided state object stays the same across
    // recompositions.
    val state = remember { ArcadeToastState(slot) }
    // Kept apart from the slot so the card can animate out while its message is still there to
    // draw.
    var visible by remember { mutableStateOf(false) }

    // Single timeline: slide/fade in, dwell, slide/fade out, then clear. Re-keyed on
    // a new message, so a fresh toast restarts the dwell and a replaced one cleanly
    // cancels the old one.
    val message = slot.value
    // Any change of message cancels the running coroutine and starts over. For example, a second
    // toast arriving 1000 ms into the dwell keeps visible true and gets its own full 2600 ms,
    // while one arriving during the exit delay slides back in.
    LaunchedEffect(message) {
        if (message == null) return@LaunchedEffect
        visible = true
        delay(TOAST_DWELL_MS)
        visible = false
        // Waits out the exit animation before clearing; clearing at once would null the message
        // and empty the card mid-slide.
        delay(ArcadeMotion.BASE.toLong())
        slot.value = null
    }

    CompositionLocalProvider(LocalArcadeToast provides state) {
        Box(modifier = Modifier.fillMaxSize()) {
            content()
            // Declared after content so it draws on top of it.
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .statusBarsPadding()
                    .padding(horizontal = ArcadeSpace.gutter, vertical = ArcadeSpace.md),
            ) {
                // The { -it } offsets start and end the slide one full card height above its
                // resting place, so the card enters from the top and leaves toward it.
                AnimatedVisibility(
                    visible = visible && message != null,
                    enter = slideInVertically(tween(ArcadeMotion.BASE, easing = ArcadeMotion.enter)) { -it } +
                        fadeIn(tween(ArcadeMotion.BASE)),
                    exit = slideOutVertically(tween(ArcadeMotion.BASE, easing = ArcadeMotion.exit)) { -it } +
                        fadeOut(tween(ArcadeMotion.BASE)),
                ) {
                    // message is a local val, so this null check also smart-casts it to non-null
                    // for ToastCard.
                    if (message != null) ToastCard(message)
                }
            }
        }
    }
}

@Composable
private fun ToastCard(message: ArcadeToastMessage) {
    val colors = ArcadeTheme.colors
    val shape = RoundedCornerShape(16.dp)
    // Success and Error take fixed play colours, while Info follows the theme's primary colour.
    val (accent, icon) = when (message.kind) {
        ArcadeToastKind.Success -> ArcadePlay.correct to Icons.Rounded.CheckCircle
        ArcadeToastKind.Error -> ArcadePlay.wrong to Icons.Rounded.Error
        ArcadeToastKind.Info -> colors.primary to Icons.Rounded.Info
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .arcadeShadow(ArcadeShadow.raised(colors.isDark), shape)
            .background(colors.surface, shape)
            .padding(horizontal = 12.dp, vertical = 11.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icon badge: a circle filled with the accent at 16% alpha behind the full-strength icon.
        Box(
            modifier = Modifier
                .size(30.dp)
                .background(accent.copy(alpha = 0.16f), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // No content description, since the text beside it carries the message.
            Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = accent)
        }
        Spacer(Modifier.width(12.dp))
        Text(
            text = message.text,
            style = ArcadeType.caption,
            color = colors.ink,
        )
    }
}
