/*
 * Full-screen, centered placeholders shown in place of content: an empty state with an icon, a
 * title and an optional body, and an error state with a cloud-off icon, a title and a retry pill.
 * ArcadeError maps an ApiErrorCode to a localized title and hands off the rest of the work to
 * ArcadeErrorState. Both layouts fill their available size and add large padding, so callers
 * should give them the whole content area.
 */
package com.quarotia.rewards.ui.common.arcade

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CloudOff
import androidx.compose.material.icons.rounded.Inbox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Spacer

import com.quarotia.rewards.R
import com.quarotia.rewards.api.ApiErrorCode
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType
import com.quarotia.rewards.ui.theme.arcade.arcadePopIn

/** Empty state used when there is no content for the current view. */
@Composable
fun ArcadeEmptyState(
    title: String,
    modifier: Modifier = Modifier,
    body: String? = null,
    icon: ImageVector = Icons.Rounded.Inbox,
) {
    // Colors are read once from the theme. The title uses ink, the body uses inkMuted and the icon
    // uses inkFaint, which gives the text its contrast order.
    val colors = ArcadeTheme.colors
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(ArcadeSpace.xxl),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon is decorative. It has a null description and its semantics are cleared, so
        // screen readers announce only the title and the body.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .clearAndSetSemantics {},
            tint = colors.inkFaint,
        )
        // There is a medium gap between the icon and the title, and an extra-small gap between the
        // title and the body. This groups the two texts as one block.
        Spacer(Modifier.height(ArcadeSpace.md))
        Text(
            text = title,
            color = colors.ink,
            textAlign = TextAlign.Center,
            style = ArcadeType.heading,
        )
        // A null body leaves out both the spacer and the text. The title then ends the column, so
        // there is no trailing gap that would shift the centered group.
        if (body != null) {
            Spacer(Modifier.height(ArcadeSpace.xs))
            Text(
                text = body,
                color = colors.inkMuted,
                textAlign = TextAlign.Center,
                style = ArcadeType.bodyText,
            )
        }
    }
}

/** Error state with a retry action. */
@Composable
fun ArcadeErrorState(
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.common_load_failed),
    actionLabel: String = stringResource(R.string.common_try_again),
) {
    // The default title and action label come from stringResource in the parameter list. They
    // resolve during composition, so they follow the current locale.
    val colors = ArcadeTheme.colors
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(ArcadeSpace.xxl),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This icon has a null description, so it adds no label of its own.
        Icon(
            imageVector = Icons.Rounded.CloudOff,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = colors.inkFaint,
        )
        Spacer(Modifier.height(ArcadeSpace.lg))
        // The title keeps the heading style and overrides only the font size, to 18.sp.
        Text(
            text = title,
            color = colors.ink,
            textAlign = TextAlign.Center,
            style = ArcadeType.heading.copy(fontSize = 18.sp),
        )
        Spacer(Modifier.height(ArcadeSpace.lg))
        // expand = false keeps the retry pill at its natural width inside the centered column
        // instead of stretching across the padded area.
        ArcadePillButton(
            text = actionLabel,
            modifier = Modifier.arcadePopIn(),
            onClick = onRetry,
            style = ArcadeButtonStyle.Primary,
            expand = false,
        )
    }
}

/** [ArcadeErrorState] titled with the message of an API error [message]. */
@Composable
fun ArcadeError(message: ApiErrorCode, onRetry: () -> Unit, modifier: Modifier = Modifier) {
    // The title is looked up from the error code's messageRes. The retry callback and modifier
    // pass through unchanged, and the action label keeps its default.
    ArcadeErrorState(onRetry = onRetry, modifier = modifier, title = stringResource(message.messageRes))
}
