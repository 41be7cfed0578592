package com.quarotia.rewards.ui.common.arcade

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.quarotia.rewards.ui.theme.arcade.ArcadePlay
import com.quarotia.rewards.ui.theme.arcade.ArcadeRadius
import com.quarotia.rewards.ui.theme.arcade.ArcadeShadow
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType
import com.quarotia.rewards.ui.theme.arcade.arcadeShadow

/**
 * Centered raised dialog with an optional icon badge, an optional content slot and pill buttons.
 *
 * Buttons are pill buttons: a [ArcadeButtonStyle.Primary] confirm plus an optional ghost
 * dismiss. A destructive confirm overrides the colour via [tint]. [busy] disables both.
 */
@Composable
fun ArcadeDialog(
    title: String,
    description: String,
    confirmButtonLabel: String,
    onConfirmButtonClick: () -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    dismissButtonLabel: String? = null,
    icon: ImageVector? = null,
    tint: Color? = null,
    busy: Boolean = false,
    confirmIcon: ImageVector? = null,
    content: (@Composable ColumnScope.() -> Unit)? = null,
) {
    val colors = ArcadeTheme.colors
    // The same tint colours the badge, the icon and the confirm button, so arcadeDialogDanger
    // recolours all three at once.
    val tint = tint ?: colors.primary
    // Back presses and outside taps still call onDismissRequest while busy; busy only affects the two
    // buttons.
    Dialog(onDismissRequest = onDismissRequest, properties = DialogProperties()) {
        // widthIn comes before fillMaxWidth so the dialog fills the window width but stops at
        // 420dp on wide screens.
        Column(
            modifier = modifier
                .widthIn(max = 420.dp)
                .fillMaxWidth()
                .arcadeShadow(ArcadeShadow.raised(colors.isDark), ArcadeRadius.cardShape)
                .background(colors.surface, ArcadeRadius.cardShape)
                .padding(horizontal = ArcadeSpace.xl, vertical = ArcadeSpace.xl),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (icon != null) {
                Box(
                    modifier = Modifier
                        .size(56.dp)
                        .background(tint.copy(alpha = 0.14f), CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    // The icon has no content description because the title carries the meaning.
                    Icon(icon, contentDescription = null, modifier = Modifier.size(28.dp), tint = tint)
                }
                Spacer(Modifier.height(ArcadeSpace.lg))
            }

            Text(title, style = ArcadeType.heading, color = colors.ink, textAlign = TextAlign.Center)
            // A blank description is skipped along with its spacer, so pass "" when the content slot
            // carries the message.
            if (description.isNotBlank()) {
                Spacer(Modifier.height(ArcadeSpace.sm))
                Text(description, style = ArcadeType.bodyText, color = colors.inkMuted, textAlign = TextAlign.Center)
            }

            if (content != null) {
                Spacer(Modifier.height(ArcadeSpace.lg))
                content()
            }

            Spacer(Modifier.height(ArcadeSpace.xl))
            // While busy the confirm button gets no click handler and shows its loading state
            // instead.
            ArcadePillButton(
                text = confirmButtonLabel,
                onClick = if (busy) null else onConfirmButtonClick,
                modifier = Modifier.fillMaxWidth(),
                style = ArcadeButtonStyle.Primary,
                loading = busy,
                color = tint,
                icon = confirmIcon,
            )
            // Without a dismissButtonLabel there is no second button, and the dialog closes only through
            // back or an outside tap.
            if (dismissButtonLabel != null) {
                Spacer(Modifier.height(ArcadeSpace.sm))
                ArcadePillButton(
                    text = dismissButtonLabel,
                    onClick = if (busy) null else onDismissRequest,
                    modifier = Modifier.fillMaxWidth(),
                    style = ArcadeButtonStyle.Ghost,
                )
            }
        }
    }
}

/** Convenience accent for a destructive confirm (Delete / Remove). */
val arcadeDialogDanger: Color get() = ArcadePlay.wrong
