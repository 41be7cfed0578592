package com.quarotia.rewards.ui.gate

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowUpward
import androidx.compose.material.icons.rounded.Build
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.quarotia.rewards.R
import com.quarotia.rewards.ui.common.arcade.ArcadePillButton
import com.quarotia.rewards.ui.common.arcade.ArcadeButtonStyle
import com.quarotia.rewards.ui.theme.arcade.ArcadePlay
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType

/*
 * Full-screen App Gate states. Each is a self-contained arcade surface using tokens directly.
 *
 *  - [MaintenanceScreen]: offers a retry, not a store link.
 *  - [ForceUpdateScreen]: sends the user to the store listing via market:// with an https fallback.
 */

/**
 * Backend is in maintenance. [message] is the server's maintenance copy when it
 * sent one, otherwise a generic line; [onRetry] is invoked by the retry button.
 */
@Composable
fun MaintenanceScreen(
    message: String?,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null, empty or whitespace-only server message falls back to the generic body, so the
    // screen never shows a blank paragraph.
    GateScaffold(
        icon = Icons.Rounded.Build,
        title = stringResource(R.string.gate_maintenance_title),
        body = message?.takeIf { it.isNotBlank() } ?: stringResource(R.string.gate_maintenance_body),
        primaryLabel = stringResource(R.string.common_try_again),
        onPrimary = onRetry,
        modifier = modifier,
    )
}

/** The installed build is too old; opens the store so the user can update. */
@Composable
fun ForceUpdateScreen(
    modifier: Modifier = Modifier,
) {
    // The Context is read during composition and captured by the click lambda, because
    // LocalContext cannot be read inside a non-composable callback.
    val context = LocalContext.current
    // There is no retry or dismiss action; the store link is the only way off this screen.
    GateScaffold(
        icon = Icons.Rounded.ArrowUpward,
        title = stringResource(R.string.gate_update_title),
        body = stringResource(R.string.gate_update_body),
        primaryLabel = stringResource(R.string.gate_update_cta),
        onPrimary = { openStoreListing(context) },
        modifier = modifier,
    )
}

/** Shared gate layout: centered icon + title + body, one primary pill. */
@Composable
private fun GateScaffold(
    icon: ImageVector,
    title: String,
    body: String,
    primaryLabel: String,
    onPrimary: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = ArcadeTheme.colors
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colors.canvas)
            .padding(ArcadeSpace.xxl),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // contentDescription is null because the icon is decorative; the title text beside it
        // carries the meaning for screen readers.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(56.dp),
            tint = colors.inkMuted,
        )
        Spacer(Modifier.height(ArcadeSpace.lg))
        Text(
            text = title,
            style = ArcadeType.title,
            color = colors.ink,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(ArcadeSpace.sm))
        Text(
            text = body,
            style = ArcadeType.bodyText,
            color = colors.inkMuted,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(ArcadeSpace.xl))
        // At 0.7 of the column width the pill stays narrower than the text block above it on every
        // screen size.
        ArcadePillButton(
            text = primaryLabel,
            onClick = onPrimary,
            modifier = Modifier.fillMaxWidth(0.7f),
            style = ArcadeButtonStyle.Primary,
            color = ArcadePlay.correct,
        )
    }
}

/** Opens the app's Play Store listing; silent no-op if neither the intent nor a browser can resolve. */
private fun openStoreListing(context: Context) {
    val pkg = context.packageName
    // The listing is keyed by the running package name, so every build variant opens its own
    // listing without hard-coding an id.
    val native = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg"))
    if (runCatching { context.startActivity(native) }.isSuccess) return
    // A failure here is swallowed too, so the button simply does nothing when no browser resolves
    // the web URL either.
    runCatching {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pkg")),
        )
    }
}
