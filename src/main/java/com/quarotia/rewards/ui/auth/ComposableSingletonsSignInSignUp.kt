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
     * Back icon using the non-mirrored chevron, so it points left in both LTR and RTL layouts; its
     * content description comes from the back string so screen readers announce it.
     */
    internal val `lambda$_427548146`: @Composable () -> Unit = {
        val backDesc = stringResource(R.string.back)
        Icon(
            imageVector = Icons.Filled.ChevronLeft,
            contentDescription = backDesc,
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }

    /**
     * Fixed 68dp spacer in a row slot; the same width appears in every spacer lambda here, so
     * changing one without the others changes only that row.
     */
    internal val `lambda$1645020761`: @Composable RowScope.() -> Unit = {
        Spacer(modifier = Modifier.width(68.dp))
    }

    internal val `lambda$_1541131336`: @Composable RowScope.() -> Unit = {
        Spacer(modifier = Modifier.width(68.dp))
    }

    /**
     * Empty content lambda; it renders nothing but still satisfies a non-null composable
     * parameter.
     */
    internal val `lambda$_860548052`: @Composable () -> Unit = {
    }

    /**
     * Back arrow from the AutoMirrored set, which flips horizontally in right-to-left locales,
     * unlike the chevron variant above.
     */
    internal val `lambda$1790082252`: @Composable () -> Unit = {
        val backDesc = stringResource(R.string.back)
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = backDesc,
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }

    internal val `lambda$_432316137`: @Composable RowScope.() -> Unit = {
        Spacer(modifier = Modifier.width(68.dp))
    }

    /**
     * Field label in the default text color; the two gray variants below share the same string and
     * style and differ only in color.
     */
    internal val `lambda$_1726112409`: @Composable () -> Unit = {
        val labelText = stringResource(R.string.name)
        Text(text = labelText, style = MaterialTheme.typography.bodyMedium)
    }

    internal val `lambda$_487237713`: @Composable () -> Unit = {
        val labelText = stringResource(R.string.name)
        Text(
            text = labelText,
            color = Color.Gray,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    internal val `lambda$_972137283`: @Composable () -> Unit = {
        val labelText = stringResource(R.string.name)
        Text(
            text = labelText,
            color = Color.Gray,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    internal val `lambda$1866024592`: @Composable () -> Unit = {
        val labelText = stringResource(R.string.email)
        Text(text = labelText, style = MaterialTheme.typography.bodyMedium)
    }

    internal val `lambda$_1855055294`: @Composable () -> Unit = {
        val labelText = stringResource(R.string.email)
        Text(
            text = labelText,
            color = Color.Gray,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    internal val `lambda$383624260`: @Composable () -> Unit = {
        val labelText = stringResource(R.string.email)
        Text(
            text = labelText,
            color = Color.Gray,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    /**
     * Visibility icon paired with the hide-password description: the open eye is the control that
     * hides a currently shown password, so icon and description must be swapped together.
     */
    internal val `lambda$1663632659`: @Composable () -> Unit = {
        val hideDesc = stringResource(R.string.hide_password)
        Icon(imageVector = Icons.Filled.Visibility, contentDescription = hideDesc)
    }

    /**
     * Crossed-out eye paired with the show-password description, the counterpart of the hide icon
     * above.
     */
    internal val `lambda$_1208469028`: @Composable () -> Unit = {
        val showDesc = stringResource(R.string.show_password)
        Icon(imageVector = Icons.Filled.VisibilityOff, contentDescription = showDesc)
    }

    /**
     * Same hide toggle at 16dp with the onSurfaceVariant tint; the size and tint are repeated
     * literally in each small variant rather than shared.
     */
    internal val `lambda$2055871578`: @Composable () -> Unit = {
        val hideDesc = stringResource(R.string.hide_password)
        Icon(imageVector = Icons.Filled.Visibility, contentDescription = hideDesc, modifier = Modifier.size(16.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }

    internal val `lambda$1793987555`: @Composable () -> Unit = {
        val showDesc = stringResource(R.string.show_password)
        Icon(imageVector = Icons.Filled.VisibilityOff, contentDescription = showDesc, modifier = Modifier.size(16.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }

    internal val `lambda$949882856`: @Composable () -> Unit = {
        val hideDesc = stringResource(R.string.hide_password)
        Icon(imageVector = Icons.Filled.Visibility, contentDescription = hideDesc, modifier = Modifier.size(16.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }

    internal val `lambda$_1023751695`: @Composable () -> Unit = {
        val showDesc = stringResource(R.string.show_password)
        Icon(imageVector = Icons.Filled.VisibilityOff, contentDescription = showDesc, modifier = Modifier.size(16.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }

    internal val `lambda$_205128250`: @Composable () -> Unit = {
        val labelText = stringResource(R.string.referral_code)
        Text(text = labelText, style = MaterialTheme.typography.bodyMedium)
    }

    internal val `lambda$1010218638`: @Composable () -> Unit = {
        val labelText = stringResource(R.string.referral_code)
        Text(
            text = labelText,
            color = Color.Gray,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    internal val `lambda$1793304796`: @Composable () -> Unit = {
        val labelText = stringResource(R.string.referral_code)
        Text(
            text = labelText,
            color = Color.Gray,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    /**
     * Guest sign-in label in a RowScope slot, tinted onSurface to match the back icons.
     */
    internal val `lambda$1738228462`: @Composable RowScope.() -> Unit = {
        val label = stringResource(R.string.sign_in_guest)
        Text(text = label, color = MaterialTheme.colorScheme.onSurface)
    }

    internal val `lambda$_317258231`: @Composable () -> Unit = {
    }

    /**
     * Social sign-in screen with a no-op back handler and empty content, so it can render
     * standalone.
     */
    internal val `lambda$729614508`: @Composable () -> Unit = {
        SignInSignUpSocialScreen(onBack = {}, content = `lambda$_317258231`)
    }

    /**
     * Wrapped in Surface so the screen draws on the theme's surface color and content color.
     */
    internal val `lambda$56035089`: @Composable () -> Unit = {
        Surface(content = `lambda$729614508`)
    }

    internal val `lambda$_1323404695`: @Composable () -> Unit = {
    }

    /**
     * Plain sign-in screen with a no-op guest handler and empty content; the enclosing Surface
     * below supplies the themed background.
     */
    internal val `lambda$_1889496097`: @Composable () -> Unit = {
        SignInSignUpScreen(onSignInAsGuest = {}, content = `lambda$_1323404695`)
    }

    internal val `lambda$1486782980`: @Composable () -> Unit = {
        Surface(content = `lambda$_1889496097`)
    }
}
