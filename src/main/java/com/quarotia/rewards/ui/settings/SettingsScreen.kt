/*
 * Renders a Compose settings screen whose rows mirror a collected view-model state and whose taps
 * either call the view model, set local flags, or pass navigation back to the caller through
 * lambdas. Data flows one way: each state emission recomposes the groups of rows, and row taps
 * flip local booleans that show the sign-out dialog, the delete dialog or the sign-in sheet.
 * SettingsGroup cards wrap ToggleRow and LinkRow, which share RowIcon for their leading tile.
 * openStoreListing starts an external store intent from the Context without going through the
 * caller. The delete dialog's flag is cleared only by the callback handed to deleteAccount, and
 * its buttons lock while the state reports the deletion running.
 */
package com.quarotia.rewards.ui.settings

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.rounded.Logout
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.HelpOutline
import androidx.compose.material.icons.outlined.PrivacyTip
import androidx.compose.material.icons.outlined.QuestionAnswer
import androidx.compose.material.icons.rounded.DarkMode
import androidx.compose.material.icons.rounded.DeleteForever
import androidx.compose.material.icons.rounded.Language
import androidx.compose.material.icons.rounded.NotificationsActive
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material.icons.rounded.StarOutline
import androidx.compose.material.icons.rounded.VolumeUp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.compose.runtime.collectAsState
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.quarotia.rewards.R
import com.quarotia.rewards.ui.auth.SignInSheet
import com.quarotia.rewards.ui.common.SignOutDialog
import com.quarotia.rewards.ui.common.arcade.ArcadeCard
import com.quarotia.rewards.ui.common.arcade.ArcadeOverlayToolbar
import com.quarotia.rewards.ui.common.arcade.ArcadeToolbarButton
import com.quarotia.rewards.ui.theme.arcade.ArcadePlay
import com.quarotia.rewards.ui.theme.arcade.ArcadeRadius
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType
import com.google.android.gms.auth.api.signin.GoogleSignInClient

/**
 * Settings page: a row list of preferences (dark mode / sound / push /
 * language), personal links (Account / Rate / Website / Help), the optional
 * FAQ / Privacy / Terms pages and the session actions (Sign in, or
 * Sign out / Delete account), closing with a centered version caption.
 *
 * The help / faq / privacy / terms rows render only when their URL in the
 * view state is non-blank. Web pages are routed through [onOpenUrl] with the
 * raw URL and the localized title.
 */
@Composable
fun AppSettingsScreen(
    onBackPress: () -> Unit,
    onOpenLanguages: () -> Unit,
    onOpenAccount: () -> Unit,
    onOpenUrl: (url: String, title: String) -> Unit,
    /** Fired after a successful account deletion. */
    onAccountDeleted: () -> Unit,
    /** Google sign-in client handed to the [SignInSheet]. */
    googleSignInClient: GoogleSignInClient,
    /** Facebook SDK callback manager handed to the [SignInSheet]. */
    facebookCallbackManager: CallbackManager,
    /** Facebook [LoginManager] handed to the [SignInSheet]. */
    loginManager: LoginManager,
    /** Fired after sign-out has been requested from the view model. */
    onSignedOut: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: AppSettingsViewModel = hiltViewModel(),
) {
    // The theme colors are read once here and reused for the canvas background and the version
    // caption color.
    val colors = ArcadeTheme.colors
    val context = LocalContext.current
    // collectAsState subscribes to the view model's state, so each new emission recomposes this
    // screen, and row visibility and switch positions follow the latest value rather than any
    // local copy.
    val state by viewModel.state.collectAsState()
    // stringResource is composable and cannot be called inside the onClick lambdas, so titles are
    // resolved here. Each string serves both as the row label and as the page title given to
    // onOpenUrl.
    val helpTitle = stringResource(R.string.settings_help)
    val websiteTitle = stringResource(R.string.settings_website)

    // Whether the sign-in sheet is shown; survives configuration changes.
    var showSignIn by rememberSaveable { mutableStateOf(false) }
    // Resolved up front for the same reason as the help and website titles: the FAQ, privacy and
    // terms rows need them inside click lambdas.
    val termsTitle = stringResource(R.string.webview_terms_title)
    val privacyTitle = stringResource(R.string.webview_privacy_title)
    val faqTitle = stringResource(R.string.webview_faq_title)

    // Sign-out confirmation; confirming hands [onSignedOut] to the view model.
    var confirmSignOut by remember { mutableStateOf(false) }
    // An AlertDialog draws in its own window, so declaring it ahead of the Column does not affect
    // layout. The flag is cleared before signOut runs, so the dialog closes at once however long
    // sign-out takes. Because it uses remember rather than rememberSaveable, an open confirmation
    // does not survive a configuration change.
    if (confirmSignOut) {
        SignOutDialog(
            onDismiss = { confirmSignOut = false },
            onConfirmSignOut = {
                confirmSignOut = false
                viewModel.signOut(onSignedOut)
            },
        )
    }

    // Account-delete confirmation; only a completed deletion closes it and
    // fires [onAccountDeleted].
    var confirmDelete by remember { mutableStateOf(false) }
    // busy comes from view-model state rather than a local flag, so the buttons stay locked for as
    // long as the view model reports the deletion in progress. When busy turns false without the
    // completion callback running, the dialog stays open and the cancel button works again.
    if (confirmDelete) {
        DeleteAccountDialog(
            busy = state.isDeletingAccount,
            onDismiss = { confirmDelete = false },
            onConfirm = {
                viewModel.deleteAccount { confirmDelete = false; onAccountDeleted() }
            },
        )
    }

    // Secondary screen — ArcadeOverlayToolbar back; content on canvas.
    Column(
        modifier = modifier.fillMaxSize().background(colors.canvas),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The toolbar sits outside the scrolling column, so it stays pinned while the rows scroll
        // beneath it.
        ArcadeOverlayToolbar(
            navigationIcon = {
                ArcadeToolbarButton(
                    icon = Icons.AutoMirrored.Rounded.ArrowBack,
                    onClick = onBackPress,
                    contentDescription = stringResource(R.string.common_back),
                )
            },
            title = {
                Text(
                    text = stringResource(R.string.settings_title),
                    style = ArcadeType.heading,
                )
            },
        )
        // verticalScroll comes before the bottom and navigation-bar padding, so that padding is
        // part of the scrolled content. The version caption can therefore scroll clear of the
        // system bar instead of being clipped by it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(bottom = ArcadeSpace.xxl)
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Preferences ─────────────────────────────────────────────
            SettingsGroup {
                // checked comes straight from state, so the switch only moves once the view model
                // emits a new value. The method reference receives the requested new value, which
                // is the negation of the current one whether the row or the switch was tapped.
                ToggleRow(
                    icon = Icons.Rounded.DarkMode,
                    label = stringResource(R.string.settings_dark_mode),
                    checked = state.isDarkMode,
                    onCheckedChange = viewModel::toggleDarkMode,
                )
                ToggleRow(
                    icon = Icons.Rounded.VolumeUp,
                    label = stringResource(R.string.settings_sound),
                    checked = state.isSoundEnabled,
                    onCheckedChange = viewModel::toggleSound,
                )
                ToggleRow(
                    icon = Icons.Rounded.NotificationsActive,
                    label = stringResource(R.string.settings_push),
                    checked = state.isNotificationsEnabled,
                    onCheckedChange = viewModel::toggleNotifications,
                )
                // Language sits in the preferences card but navigates through onOpenLanguages
                // instead of toggling a value.
                LinkRow(
                    icon = Icons.Rounded.Language,
                    label = stringResource(R.string.settings_language),
                    onClick = onOpenLanguages,
                )
            }

            // Spacers separate the cards. The optional groups below put their spacer inside their
            // own condition, so no empty gap appears when a group is hidden.
            Spacer(Modifier.height(ArcadeSpace.md))

            // Personal ───────────────────────────────────────────────
            SettingsGroup {
                // Account navigation is delegated entirely to the caller.
                LinkRow(
                    icon = Icons.Rounded.Person,
                    label = stringResource(R.string.settings_account),
                    onClick = onOpenAccount,
                )
                // Rate -> the Play store listing.
                LinkRow(
                    icon = Icons.Rounded.StarOutline,
                    label = stringResource(R.string.settings_rate),
                    onClick = { openStoreListing(context) },
                )
                // Website: a fixed URL, not taken from the view state.
                LinkRow(
                    icon = Icons.Rounded.Language,
                    label = websiteTitle,
                    onClick = { onOpenUrl("https://arcade-rewards.example/", websiteTitle) },
                )
                // isNullOrBlank treats null, "" and whitespace-only values alike, so a helpUrl of
                // "  " hides the row. Inside the lambda, orEmpty is needed because a delegated
                // property like state cannot be smart-cast to non-null, even after this check.
                if (!state.helpUrl.isNullOrBlank()) {
                    LinkRow(
                        icon = Icons.Outlined.HelpOutline,
                        label = helpTitle,
                        onClick = { onOpenUrl(state.helpUrl.orEmpty(), helpTitle) },
                    )
                }
            }

            // Info ────────────────────────────────────
            // Rendered only when at least one of the FAQ / privacy / terms URLs is set.
            if (!state.faqUrl.isNullOrBlank() || !state.privacyUrl.isNullOrBlank() || !state.termsUrl.isNullOrBlank()) {
                // The spacer is inside the outer check, so the gap appears only when at least one
                // info row will render.
                Spacer(Modifier.height(ArcadeSpace.md))
                SettingsGroup {
                    // Each row repeats its own check, so the card holds just the links that are
                    // set. For example, with only privacyUrl non-blank the card contains a single
                    // Privacy row.
                    if (!state.faqUrl.isNullOrBlank()) {
                        LinkRow(
                            icon = Icons.Outlined.QuestionAnswer,
                            label = faqTitle,
                            onClick = { onOpenUrl(state.faqUrl.orEmpty(), faqTitle) },
                        )
                    }
                    if (!state.privacyUrl.isNullOrBlank()) {
                        LinkRow(
                            icon = Icons.Outlined.PrivacyTip,
                            label = privacyTitle,
                            onClick = { onOpenUrl(state.privacyUrl.orEmpty(), privacyTitle) },
                        )
                    }
                    if (!state.termsUrl.isNullOrBlank()) {
                        LinkRow(
                            icon = Icons.Outlined.Description,
                            label = termsTitle,
                            onClick = { onOpenUrl(state.termsUrl.orEmpty(), termsTitle) },
                        )
                    }
                }
            }

            // Session ────────────────────────────────────────────────
            // Guests get the sign-in entry.
            if (state.isGuest) {
                // Guests see only the sign-in row. Its tap sets showSignIn, and the sheet is drawn
                // at the end of the screen.
                Spacer(Modifier.height(ArcadeSpace.md))
                SettingsGroup {
                    LinkRow(
                        icon = Icons.Rounded.Person,
                        label = stringResource(R.string.settings_sign_in),
                        onClick = { showSignIn = true },
                    )
                }
            }
            // Signed-in, non-guest users get sign out and the red delete action.
            if (state.isLoggedIn && !state.isGuest) {
                // The !isGuest test keeps this group exclusive with the guest group. A guest, even
                // one flagged logged-in, gets only sign-in, and a non-guest who is not logged in
                // sees no session rows at all.
                Spacer(Modifier.height(ArcadeSpace.md))
                SettingsGroup {
                    LinkRow(
                        icon = Icons.AutoMirrored.Rounded.Logout,
                        label = stringResource(R.string.profile_sign_out),
                        onClick = { confirmSignOut = true },
                    )
                    // The tint colors both the row glyph and its label red. The chevron keeps
                    // inkFaint, as for every LinkRow.
                    LinkRow(
                        icon = Icons.Rounded.DeleteForever,
                        label = stringResource(R.string.settings_delete_account),
                        tint = ArcadePlay.wrong,
                        onClick = { confirmDelete = true },
                    )
                }
            }
            // Inline error message from the view state.
            state.errorMessage?.let { error ->
                Spacer(Modifier.height(ArcadeSpace.md))
                // errorMessage holds a string resource id, so the message is localized here at
                // render time rather than in the view model.
                Text(
                    text = stringResource(error),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = ArcadeSpace.gutter),
                    color = ArcadePlay.wrong,
                    textAlign = TextAlign.Center,
                    style = ArcadeType.caption,
                )
            }
            // Centered version caption.
            Spacer(Modifier.height(ArcadeSpace.xl))
            // settings_version is formatted with the literal as its argument, which fills the
            // resource's placeholder.
            Text(
                text = stringResource(
                    R.string.settings_version,
                    "2.3",
                ),
                modifier = Modifier.fillMaxWidth(),
                color = colors.inkFaint,
                textAlign = TextAlign.Center,
                style = ArcadeType.caps,
            )
        }
    }

    // The sheet is declared after the Column, so it draws above the screen content. Dismissal only
    // clears the local flag, and the sign-in SDK objects come unchanged from the caller.
    if (showSignIn) {
        SignInSheet(
            onDismiss = { showSignIn = false },
            googleSignInClient = googleSignInClient,
            facebookCallbackManager = facebookCallbackManager,
            loginManager = loginManager,
        )
    }
}

/**
 * Opens the app's Play store listing. Prefers the `market://` intent; falls
 * back to the https Play URL when no activity handles it.
 */
private fun openStoreListing(context: Context) {
    val packageName = context.packageName
    // startActivity throws ActivityNotFoundException when nothing resolves the market scheme,
    // which sends control to the https listing for the same package id.
    try {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")),
        )
    } catch (_: ActivityNotFoundException) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName"),
            ),
        )
    }
}

/** A grouped card holding consecutive settings rows. */
@Composable
private fun SettingsGroup(content: @Composable () -> Unit) {
    // The horizontal gutter matches the error text's padding, so card edges and the centered error
    // line share the same side margins.
    ArcadeCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = ArcadeSpace.gutter),
        contentPadding = PaddingValues(vertical = ArcadeSpace.xs),
    ) { content() }
}

/** A label-with-trailing-toggle settings row; tapping the row flips the toggle. */
@Composable
private fun ToggleRow(
    icon: ImageVector,
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    val colors = ArcadeTheme.colors
    // clickable is applied before the padding, so the whole padded row is the touch target. A row
    // tap sends !checked, the same value the switch itself would report.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onCheckedChange(!checked) }
            .padding(horizontal = ArcadeSpace.md, vertical = ArcadeSpace.sm),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The glyph gets no tint, so toggle rows always use RowIcon's inkMuted default.
        RowIcon(icon = icon)
        Spacer(Modifier.width(ArcadeSpace.md))
        // weight(1f) gives the label all leftover width, which keeps the switch at the trailing
        // edge and makes a long label wrap rather than push the switch off-screen.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = colors.ink,
            style = ArcadeType.label,
        )
        // The switch shares onCheckedChange with the row click, so both tap paths reach the view
        // model with the same argument.
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/** A label-with-trailing-chevron row. */
@Composable
private fun LinkRow(
    icon: ImageVector,
    label: String,
    tint: Color? = null,
    onClick: () -> Unit,
) {
    val colors = ArcadeTheme.colors
    // Unlike ToggleRow, this row uses md padding on both axes and passes onClick unchanged, since
    // there is no state to negate.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = ArcadeSpace.md, vertical = ArcadeSpace.md),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null tint lets the glyph fall back to inkMuted and the label to ink. Only tinted rows
        // use one color for both.
        RowIcon(icon = icon, tint = tint)
        Spacer(Modifier.width(ArcadeSpace.md))
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = tint ?: colors.ink,
            style = ArcadeType.label,
        )
        // The chevron is decorative, so it has no content description. The label text carries the
        // row's meaning for accessibility.
        Icon(
            imageVector = Icons.AutoMirrored.Rounded.KeyboardArrowRight,
            contentDescription = null,
            tint = colors.inkFaint,
        )
    }
}

/** The row glyph: an icon in a small rounded tile. */
@Composable
private fun RowIcon(icon: ImageVector, tint: Color? = null) {
    val colors = ArcadeTheme.colors
    // The 34dp tile centers an 18dp glyph, leaving (34 − 18) / 2 = 8dp of background on each side.
    Box(
        modifier = Modifier
            .size(34.dp)
            .background(colors.surfaceAlt, ArcadeRadius.tileShape),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = tint ?: colors.inkMuted,
        )
    }
}

/**
 * The destructive account-delete confirmation. The confirm button carries the
 * red tint; both buttons disable and outside dismissal is ignored while the
 * deletion is in flight, and the confirm label swaps to the deleting copy.
 */
@Composable
private fun DeleteAccountDialog(
    busy: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    val colors = ArcadeTheme.colors
    // While busy, back presses and outside taps are swallowed, so the dialog can only close once
    // the view model reports the deletion finished or failed.
    AlertDialog(
        onDismissRequest = { if (!busy) onDismiss() },
        confirmButton = {
            TextButton(onClick = onConfirm, enabled = !busy) {
                // The label switches to the deleting text while busy. It keeps the red color even
                // though the button is disabled.
                Text(
                    text = stringResource(
                        if (busy) R.string.settings_deleting else R.string.settings_delete_confirm,
                    ),
                    color = ArcadePlay.wrong,
                    style = ArcadeType.label,
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss, enabled = !busy) {
                // Cancel calls the same onDismiss as an outside tap, so it only clears the
                // caller's flag and sends nothing to the view model.
                Text(
                    text = stringResource(R.string.settings_delete_cancel),
                    color = colors.inkMuted,
                    style = ArcadeType.label,
                )
            }
        },
        icon = {
            Icon(
                imageVector = Icons.Rounded.DeleteForever,
                contentDescription = null,
                tint = ArcadePlay.wrong,
            )
        },
        title = {
            Text(
                text = stringResource(R.string.settings_delete_title),
                color = colors.ink,
                style = ArcadeType.heading,
            )
        },
        text = {
            Text(
                text = stringResource(R.string.settings_delete_body),
                color = colors.inkMuted,
                style = ArcadeType.bodyText,
            )
        },
        containerColor = colors.surface,
        shape = ArcadeRadius.cardShape,
    )
}
