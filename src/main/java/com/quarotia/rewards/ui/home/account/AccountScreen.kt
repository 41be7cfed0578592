/*
 * Builds the account screen in Compose: a top bar with a back button over a scrolling list that
 * holds the user's profile card, two cards of navigation rows, a sign-out row and an app name and
 * version line. AccountScreen reads the user from the view model's state flow, asks the view model
 * to refresh user data once when it enters composition, and passes each row's click straight to a
 * navigation lambda from the caller. Sign-out goes through a confirmation dialog whose visibility
 * is local state, and only on confirm does the view model's logOut receive the onLogOut callback.
 * SettingsItem and SignOutSection share the same press handling: a raw touch filter sets a pressed
 * flag that animates scale and opacity, and the action fires when the finger lifts.
 */
package com.quarotia.rewards.ui.home.account

import android.view.MotionEvent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.MoveToInbox
import androidx.compose.material.icons.filled.Payment
import androidx.compose.material.icons.filled.QuestionMark
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SupervisorAccount
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.quarotia.rewards.R
import com.quarotia.rewards.data.models.MobileUser
import com.quarotia.rewards.ui.common.CustomDivider
import com.quarotia.rewards.ui.common.SignOutDialog
import com.quarotia.rewards.ui.theme.LocalCustomColors
import com.quarotia.rewards.util.supportWideScreen

/**
 * Entry composable for the account screen; the navigation callbacks default to no-ops so a caller
 * can wire only some rows, while onBackPress and onLogOut must always be supplied.
 */
@Composable
fun AccountScreen(
    viewModel: AccountViewModel = hiltViewModel(),
    onBackPress: () -> Unit,
    onLogOut: () -> Unit,
    openRewardHistory: () -> Unit = {},
    openPayoutsHistory: () -> Unit = {},
    openReferFriend: () -> Unit = {},
    openMyAccountInformation: () -> Unit = {},
    openHelp: () -> Unit = {},
    openPrivacyPolicy: () -> Unit = {},
    openTermsOfUse: () -> Unit = {},
    openLanguages: () -> Unit = {},
    openSettings: () -> Unit = {}
){
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // changes made while the screen is stopped show up when it starts again.
    val viewState by viewModel.state.collectAsStateWithLifecycle()

    // When the state holds no user, the profile card is left out but every menu card is still
    // shown.
    val user = viewState.user

    // Held with remember, so the flag survives recomposition but not a configuration change.
    var showDialog by remember { mutableStateOf(false) }

    // Both dismiss and confirm clear the flag first, which removes the dialog from composition; on
    // confirm, onLogOut is handed to the view model's logOut rather than being called here.
    if (showDialog) {
        SignOutDialog(
            onDismiss = { showDialog = false },
            onConfirmSignOut = {
                showDialog = false
                viewModel.logOut(onLogOut)
            }
        )
    }

    // Keyed on Unit, so the refresh runs once each time the screen enters composition and not on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.refreshUserData()
    }

    Scaffold(
        modifier = Modifier
            .supportWideScreen()
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxWidth()) {
            // Resolves to the private TopAppBar at the end of this file; material3's TopAppBar is
            // not imported.
            TopAppBar(onBackPress = onBackPress)

            // The whole body sits in a single item, so the list scrolls it as one element and
            // nothing inside is composed lazily row by row.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
            ){
                /// Body
                item{
                    // User
                    user?.let { AccountProfile(it) }

                    // My Account
                    SectionTitle(title = stringResource(R.string.my_account))
                    // Arguments are positional and must follow MyAccountSection's parameter order
                    // (reward history, payouts, refer friend, account information); that order
                    // differs from the order the rows are displayed in, so reordering here would
                    // wire the wrong rows.
                    MyAccountSection(
                        openRewardHistory,
                        openPayoutsHistory,
                        openReferFriend,
                        openMyAccountInformation
                    )

                    // General Settings
                    SectionTitle(
                        title = stringResource(R.string.general)
                    )
                    // Also positional: help, privacy policy, terms, languages, settings, matching
                    // GeneralSettingsSection's parameters even though settings and languages are
                    // displayed first.
                    GeneralSettingsSection(
                        openHelp,
                        openPrivacyPolicy,
                        openTermsOfUse,
                        openLanguages,
                        openSettings
                    )

                    // Sign out
                    SignOutSection { showDialog = true }

                    // App Info
                    AppInfoSection()
                }
            }
        }
    }
}

/**
 * Small muted label above a card, padded 16dp sideways and 12dp vertically.
 */
@Composable
fun SectionTitle(title: String) {
    Text(
        title,
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .fillMaxWidth(),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.labelSmall
    )
}

/**
 * Card of four rows separated by dividers, displayed as account information, reward history,
 * payouts history, refer friend.
 */
@Composable
fun MyAccountSection(
    openRewardHistory: () -> Unit = {},
    openPayoutsHistory: () -> Unit = {},
    openReferFriend: () -> Unit = {},
    openMyAccountInformation: () -> Unit = {}
) {
    // Every card in this file takes its container color from customSurfaceVariant of the custom
    // color local.
    val color = LocalCustomColors.current
    val menuOptionsColor = color.customSurfaceVariant

    Card(
        modifier = Modifier
            .padding(
                horizontal = 8.dp,
                vertical = 4.dp
            )
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = menuOptionsColor)
    ) {
        Column{
            SettingsItem(
                title = stringResource(R.string.my_account_information),
                imageVector = Icons.Default.AccountBox,
                onClick = openMyAccountInformation
            )

            CustomDivider()

            SettingsItem(
                title = stringResource(R.string.reward_history),
                imageVector = Icons.Default.CardGiftcard,
                onClick = openRewardHistory
            )

            CustomDivider()

            SettingsItem(
                title = stringResource(R.string.payouts_history),
                imageVector = Icons.Default.Payment,
                onClick = openPayoutsHistory
            )

            CustomDivider()

            SettingsItem(
                title = stringResource(R.string.refer_friend),
                imageVector = Icons.Default.SupervisorAccount,
                onClick = openReferFriend
            )
        }
    }
}

/**
 * Card of five rows separated by dividers, displayed as settings, languages, help, privacy policy,
 * terms of use.
 */
@Composable
fun GeneralSettingsSection(
    openHelp: () -> Unit = {},
    openPrivacyPolicy: () -> Unit = {},
    openTermsOfUse: () -> Unit = {},
    openLanguages: () -> Unit = {},
    openSettings: () -> Unit = {}
) {
    val color = LocalCustomColors.current
    val menuOptionsColor = color.customSurfaceVariant
    Card(
        modifier = Modifier
            .padding(
                horizontal = 8.dp,
                vertical = 4.dp
            )
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = menuOptionsColor)
    ) {
        Column{
            SettingsItem(
                title = stringResource(R.string.settings),
                imageVector = Icons.Default.Settings,
                onClick = openSettings
            )

            CustomDivider()

            SettingsItem(
                title = stringResource(R.string.languages),
                imageVector = Icons.Default.Language,
                onClick = openLanguages
            )

            CustomDivider()

            SettingsItem(
                title = stringResource(R.string.help),
                imageVector = Icons.Default.QuestionMark,
                onClick = openHelp
            )

            CustomDivider()

            SettingsItem(
                title = stringResource(R.string.privacy_policy),
                imageVector = Icons.Default.Key,
                onClick = openPrivacyPolicy
            )

            CustomDivider()

            SettingsItem(
                title = stringResource(R.string.terms_of_use),
                imageVector = Icons.Default.MoveToInbox,
                onClick = openTermsOfUse
            )
        }
    }
}

/**
 * Same press-and-lift behavior as SettingsItem, but wrapped in its own card with a red label, and
 * it reports the tap through onSignOut.
 */
@Composable
fun SignOutSection(
    onSignOut: () -> Unit
) {
    val color = LocalCustomColors.current
    val menuOptionsColor = color.customSurfaceVariant
    // True from finger-down until finger-up or cancel; both animations below follow it.
    var isPressed by remember { mutableStateOf(false) }
    // Shrinks the row to 95% while pressed and animates back to full size on release.
    val scale by animateFloatAsState(
        targetValue = if (isPressed) 0.95f else 1.0f,
        label = ""
    )
    // Fades the icons and label to 60% opacity while pressed.
    val opacity by animateFloatAsState(
        targetValue = if (isPressed) 0.6f else 1.0f,
        label = ""
    )

    Card(
        modifier = Modifier
            .padding(
                horizontal = 8.dp,
                vertical = 4.dp
            )
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = menuOptionsColor)
    ) {
        // Scale is the outermost modifier, so the whole row, padding included, shrinks about its
        // center.
        Row(
            modifier = Modifier
                .scale(scale)
                .fillMaxWidth()
                .pointerInteropFilter {
                    // Actions other than down, up and cancel, such as moves, match no branch and
                    // leave the pressed flag unchanged.
                    when (it.action) {
                        MotionEvent.ACTION_DOWN -> {
                            isPressed = true
                        }

                        // A cancelled gesture only restores the look; only a lift calls onSignOut.
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            isPressed = false
                            if (it.action == MotionEvent.ACTION_UP) onSignOut()
                        }
                    }
                    // Returning true claims every event, so this row keeps receiving the rest of
                    // the gesture after the down.
                    true
                }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                Icons.AutoMirrored.Filled.ExitToApp,
                contentDescription = stringResource(R.string.sign_out),
                modifier = Modifier
                    .size(16.dp)
                    .alpha(opacity),
                tint = color.customIconTintColor
            )

            Spacer(Modifier.width(12.dp))

            Text(
                stringResource(R.string.sign_out),
                modifier = Modifier
                    .weight(1f)
                    .alpha(opacity),
                color = color.customRed,
                style = MaterialTheme.typography.labelMedium
            )

            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier
                    .alpha(opacity),
                tint = color.customIconTintColor
            )
        }
    }
}

/**
 * Centered footer line built as app name, " - Version ", then the package's versionName, read from
 * the package manager when it composes.
 */
@Composable
fun AppInfoSection() {
    val context = LocalContext.current
    val appName = stringResource(R.string.app_name)
    val versionName =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName

    // Inside the list's item the height is unbounded, so fillMaxSize only fills the width and the
    // text is centered horizontally.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            appName + " - Version " + versionName,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * One tappable row: a 16dp icon, the title taking the remaining width through weight, and a
 * trailing chevron; the title also serves as the icon's content description.
 */
@Composable
fun SettingsItem(
    title: String,
    imageVector: ImageVector,
    onClick: () -> Unit
) {
    val color = LocalCustomColors.current
    var isPressed by remember { mutableStateOf(false) }
    val scale by animateFloatAsState(
        targetValue = if (isPressed) 0.95f else 1.0f,
        label = ""
    )
    val opacity by animateFloatAsState(
        targetValue = if (isPressed) 0.6f else 1.0f,
        label = ""
    )

    // Touch handling matches SignOutSection: down sets the pressed look, up or cancel clears it,
    // and only up calls onClick.
    Row(
        modifier = Modifier
            .scale(scale)
            .fillMaxWidth()
            .pointerInteropFilter {
                when (it.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isPressed = true
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        isPressed = false
                        if (it.action == MotionEvent.ACTION_UP) onClick()
                    }
                }
                // Consumes every event so the row keeps the gesture it started.
                true
            }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector,
            contentDescription = title,
            modifier = Modifier
                .size(16.dp)
                .alpha(opacity),
            tint = color.customIconTintColor
        )

        Spacer(Modifier.width(12.dp))

        Text(
            title,
            modifier = Modifier
                .weight(1f)
                .alpha(opacity),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelMedium
        )

        Icon(
            Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier
                .alpha(opacity),
            tint = color.customIconTintColor
        )
    }
}

/**
 * Card with the avatar on the left and the name above the email on the right, inside 20dp of
 * padding.
 */
@Composable
fun AccountProfile(user: MobileUser) {
    val color = LocalCustomColors.current
    val menuOptionsColor = color.customSurfaceVariant
    Card(
        modifier = Modifier
            .padding(
                horizontal = 8.dp,
                vertical = 4.dp
            )
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = menuOptionsColor)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AccountProfileImage(user)

                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 18.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.Center
                ){
                    Text(
                        user.name,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleMedium
                    )

                    Spacer(Modifier.height(4.dp))

                    // A user with no email is shown with the profile_guest text in its place.
                    Text(
                        user.email ?: stringResource(R.string.profile_guest),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
        }
    }
}

/**
 * Shows the photo when profilePhoto holds text, otherwise a circle with the first letter of the
 * name; for example a null or empty photo and the name "maria" give "M", and an empty name gives
 * "?".
 */
@Composable
fun AccountProfileImage(user: MobileUser) {
    if (user.profilePhoto.isNullOrEmpty()){
        // Kotlin's uppercase() is locale-invariant, so the initial does not depend on the device
        // language.
        val initial = user.name.firstOrNull()?.toString()?.uppercase() ?: "?"
        Box(
            modifier = Modifier
                .size(60.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.surfaceVariant),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = initial,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelMedium,
                fontWeight = FontWeight.Bold,
            )
        }
    } else {
        val context = LocalContext.current
        // Coil loads the photo with a crossfade and crops it into a 60dp circle, the same size as
        // the initial badge, so both cases take the same space in the row.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(user.profilePhoto)
                .crossfade(true)
                .build(),
            contentDescription = user.name,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(60.dp)
                .clip(CircleShape)
        )
    }
}

/**
 * Back button followed by the screen title; the row aligns to the top, but the title centers
 * itself vertically against the button.
 */
@Composable
private fun TopAppBar(onBackPress: () -> Unit){

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        // IconButton supplies the touch target and ripple and calls onBackPress; its content is
        // only the shared back icon.
        IconButton(
            onClick = onBackPress,
            content = { CustomToolbarButton() }
        )

        Spacer(Modifier.width(8.dp))

        Text(
            stringResource(R.string.cd_account),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}

/** The toolbar's back icon, held once in [ComposableSingletonsAccountScreenKt]. */
@Composable
fun CustomToolbarButton() {
    ComposableSingletonsAccountScreenKt.backIcon()
}
