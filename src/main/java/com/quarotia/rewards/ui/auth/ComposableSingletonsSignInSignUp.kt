/*
 * Holds fixed composable lambdas for the sign-in and sign-up screens: back icons, fixed-width
 * spacers for top-bar action slots, field labels, password visibility icons, a guest sign-in label
 * and preview wrappers. Each lambda is a val of one object, so every use of it gets the same
 * instance. Labels and icons look up their text in string resources and their colors in
 * MaterialTheme when composed, so they follow the current locale and theme. The preview wrappers
 * chain together: the surface lambdas host the screen lambdas, which pass empty content lambdas to
 * SignInSignUpSocialScreen and SignInSignUpScreen.
 */
package com.quarotia.rewards.ui.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.quarotia.rewards.R

/*
 * Shared composable lambdas used by the sign-in / sign-up screens and their previews.
 */
internal object `ComposableSingletons$SignInSignUpKt` {

    /**
     * The content description comes from R.string.back, so screen readers announce the icon. The
     * onSurface tint is read from the theme in effect where the lambda is composed.
     */
    internal val chevronBackIcon: @Composable () -> Unit = {
        val backDesc = stringResource(R.string.back)
        Icon(
            imageVector = Icons.Filled.ChevronLeft,
            contentDescription = backDesc,
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }

    /**
     * The RowScope receiver lets this lambda fill a row-based actions slot. Its 68 dp width
     * matches actionsSpacer2 and actionsSpacer3, so a width change made to only one spacer makes
     * the screens that use them differ.
     */
    internal val actionsSpacer1: @Composable RowScope.() -> Unit = {
        Spacer(modifier = Modifier.width(68.dp))
    }

    internal val actionsSpacer2: @Composable RowScope.() -> Unit = {
        Spacer(modifier = Modifier.width(68.dp))
    }

    /**
     * Renders nothing, for a title slot that must receive a lambda but should stay blank.
     */
    internal val emptyTitle: @Composable () -> Unit = {
    }

    /**
     * Unlike the ChevronLeft glyph in chevronBackIcon, the AutoMirrored arrow flips in
     * right-to-left layouts.
     */
    internal val arrowBackIcon: @Composable () -> Unit = {
        val backDesc = stringResource(R.string.back)
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = backDesc,
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }

    internal val actionsSpacer3: @Composable RowScope.() -> Unit = {
        Spacer(modifier = Modifier.width(68.dp))
    }

    /**
     * Variant 1 sets no color, so the label takes the content color of its surroundings. Variants
     * 2 and 3 fix it to Color.Gray in every theme. The email and referral code labels follow the
     * same pattern.
     */
    internal val nameLabel1: @Composable () -> Unit = {
        val labelText = stringResource(R.string.name)
        Text(text = labelText, style = MaterialTheme.typography.bodyMedium)
    }

    internal val nameLabel2: @Composable () -> Unit = {
        val labelText = stringResource(R.string.name)
        Text(
            text = labelText,
            color = Color.Gray,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    internal val nameLabel3: @Composable () -> Unit = {
        val labelText = stringResource(R.string.name)
        Text(
            text = labelText,
            color = Color.Gray,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    internal val emailLabel1: @Composable () -> Unit = {
        val labelText = stringResource(R.string.email)
        Text(text = labelText, style = MaterialTheme.typography.bodyMedium)
    }

    internal val emailLabel2: @Composable () -> Unit = {
        val labelText = stringResource(R.string.email)
        Text(
            text = labelText,
            color = Color.Gray,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    internal val emailLabel3: @Composable () -> Unit = {
        val labelText = stringResource(R.string.email)
        Text(
            text = labelText,
            color = Color.Gray,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    /**
     * Each hide and show pair differs only in glyph and description string. Variants 1 keep Icon's
     * default size and tint.
     */
    internal val hidePasswordIcon1: @Composable () -> Unit = {
        val hideDesc = stringResource(R.string.hide_password)
        Icon(imageVector = Icons.Filled.Visibility, contentDescription = hideDesc)
    }

    internal val showPasswordIcon1: @Composable () -> Unit = {
        val showDesc = stringResource(R.string.show_password)
        Icon(imageVector = Icons.Filled.VisibilityOff, contentDescription = showDesc)
    }

    /**
     * Variants 2 and 3 shrink the icon to 16 dp and tint it onSurfaceVariant. Both variants must
     * be edited together to stay the same.
     */
    internal val hidePasswordIcon2: @Composable () -> Unit = {
        val hideDesc = stringResource(R.string.hide_password)
        Icon(imageVector = Icons.Filled.Visibility, contentDescription = hideDesc, modifier = Modifier.size(16.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }

    internal val showPasswordIcon2: @Composable () -> Unit = {
        val showDesc = stringResource(R.string.show_password)
        Icon(imageVector = Icons.Filled.VisibilityOff, contentDescription = showDesc, modifier = Modifier.size(16.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }

    internal val hidePasswordIcon3: @Composable () -> Unit = {
        val hideDesc = stringResource(R.string.hide_password)
        Icon(imageVector = Icons.Filled.Visibility, contentDescription = hideDesc, modifier = Modifier.size(16.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }

    internal val showPasswordIcon3: @Composable () -> Unit = {
        val showDesc = stringResource(R.string.show_password)
        Icon(imageVector = Icons.Filled.VisibilityOff, contentDescription = showDesc, modifier = Modifier.size(16.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }

    internal val referralCodeLabel1: @Composable () -> Unit = {
        val labelText = stringResource(R.string.referral_code)
        Text(text = labelText, style = MaterialTheme.typography.bodyMedium)
    }

    internal val referralCodeLabel2: @Composable () -> Unit = {
        val labelText = stringResource(R.string.referral_code)
        Text(
            text = labelText,
            color = Color.Gray,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    internal val referralCodeLabel3: @Composable () -> Unit = {
        val labelText = stringResource(R.string.referral_code)
        Text(
            text = labelText,
            color = Color.Gray,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    /**
     * The RowScope receiver fits a button's content slot. Setting onSurface explicitly overrides
     * the content color the button would otherwise supply.
     */
    internal val guestSignInLabel: @Composable RowScope.() -> Unit = {
        val label = stringResource(R.string.sign_in_guest)
        Text(text = label, color = MaterialTheme.colorScheme.onSurface)
    }

    /**
     * Empty body passed as the social screen's content, so only the screen's own chrome renders.
     */
    internal val emptySocialContent: @Composable () -> Unit = {
    }

    /**
     * The no-op onBack means pressing back in this rendering does nothing.
     */
    internal val socialScreenContent: @Composable () -> Unit = {
        SignInSignUpSocialScreen(onBack = {}, content = emptySocialContent)
    }

    /**
     * The Surface supplies a theme background and content color for the social screen to draw on.
     */
    internal val socialScreenOnSurface: @Composable () -> Unit = {
        Surface(content = socialScreenContent)
    }

    /**
     * Empty body passed as SignInSignUpScreen's content below.
     */
    internal val emptyScreenContent: @Composable () -> Unit = {
    }

    /**
     * Plain sign-in screen with a no-op guest handler and empty content; the enclosing Surface
     * below supplies the themed background.
     */
    internal val screenContent: @Composable () -> Unit = {
        SignInSignUpScreen(onSignInAsGuest = {}, content = emptyScreenContent)
    }

    /**
     * Same wrapping as socialScreenOnSurface, applied to the plain sign-in screen.
     */
    internal val screenOnSurface: @Composable () -> Unit = {
        Surface(content = screenContent)
    }
}
