/*
 * Shows the app's welcome and sign-in screen in one of three layouts, chosen from the
 * AuthScreenType held in saveable state and seeded from Constants.selectedAuthScreenType. Layouts
 * 1 and 2 collect an email address, validate it and hand the text to onSignInSignUp. Layout 3 has
 * no email field and passes taps straight to onSignIn and onSignUp. Every layout forwards guest
 * and social sign-in to their callbacks and shows a logo block plus agreement text. The agreement
 * text opens privacy and terms URLs that are read from the application config when a link is
 * tapped.
 */
package com.quarotia.rewards.ui.welcome

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarotia.rewards.CashLoopApplication
import com.quarotia.rewards.R
import com.quarotia.rewards.ui.auth.Email1
import com.quarotia.rewards.ui.auth.Email2
import com.quarotia.rewards.ui.auth.OnSocialLogins1
import com.quarotia.rewards.ui.auth.OnSocialLogins2
import com.quarotia.rewards.ui.auth.OnSocialLogins3
import com.quarotia.rewards.ui.auth.OrSignInAsGuest
import com.quarotia.rewards.ui.auth.SocialProvider
import com.quarotia.rewards.ui.common.CustomAnimatedButton
import com.quarotia.rewards.ui.theme.CashLoopTheme
import com.quarotia.rewards.ui.theme.LocalCustomColors
import com.quarotia.rewards.ui.theme.stronglyDeemphasizedAlpha
import com.quarotia.rewards.util.AuthScreenType
import com.quarotia.rewards.util.Constants
import com.quarotia.rewards.util.EmailState
import com.quarotia.rewards.util.TextFieldState
import com.quarotia.rewards.util.emailStateSaver
import com.quarotia.rewards.util.openUrl
import com.quarotia.rewards.util.supportWideScreen

/**
 * Entry point taking five callbacks. Only the AUTH_SCREEN_TYPE_3 layout uses onSignIn and
 * onSignUp, while the other two layouts route an entered email through onSignInSignUp. Guest and
 * social callbacks reach all three layouts.
 */
@Composable
fun WelcomeScreen(
    onSignInSignUp: (email: String) -> Unit,
    onSignIn: () -> Unit,
    onSignUp: () -> Unit,
    onSignInAsGuest: () -> Unit,
    onSignInAsSocial: (provider: SocialProvider) -> Unit
) {
    // Starts true and survives recreation through rememberSaveable. It is set to the inverse of
    // the email field's focus, and only the AUTH_SCREEN_TYPE_1 branch reads it to show or hide
    // Branding1.
    var showBranding by rememberSaveable { mutableStateOf(true) }
    // The initializer runs only when no saved value exists, so after rotation the saved layout is
    // restored instead of re-reading Constants. Nothing in this file assigns authScreenType later,
    // so the layout stays fixed for the life of the screen.
    var authScreenType by rememberSaveable { mutableStateOf(Constants.selectedAuthScreenType) }
    // The content lambda's it is the Scaffold's inner padding; the first layout applies it to its
    // Column through padding(it).
    Scaffold(modifier = Modifier.supportWideScreen()) {
        when (authScreenType) {
            AuthScreenType.AUTH_SCREEN_TYPE_1 -> {
                // Maps focus to visibility: when the email field gains focus (true), showBranding
                // becomes false and the AnimatedVisibility below collapses Branding1; losing focus
                // brings it back.
                val onFocusChanged = { value: Boolean ->
                    showBranding = !value
                }
                // verticalScroll makes the column scrollable when the branding, email field and
                // buttons together are taller than the available height.
                Column(
                    modifier = Modifier
                        .padding(it)
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Animates Branding1 in and out whenever showBranding flips, rather than
                    // removing it abruptly.
                    AnimatedVisibility(
                        visible = showBranding,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Branding1(Modifier.fillMaxWidth())
                    }
                    // Arguments are positional, so their order must match SignInCreateAccount1's
                    // parameter list: email callback, guest, social, then focus.
                    SignInCreateAccount1(
                        onSignInSignUp,
                        onSignInAsGuest,
                        onSignInAsSocial,
                        onFocusChanged,
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                    )
                }
            }
            AuthScreenType.AUTH_SCREEN_TYPE_2 -> {
                val onFocusChanged = { value: Boolean ->
                    showBranding = !value
                }
                SignInCreateAccount2(
                    onSignInSignUp,
                    onSignInAsGuest,
                    onSignInAsSocial,
                    onFocusChanged
                )
            }
            AuthScreenType.AUTH_SCREEN_TYPE_3 -> {
                val onFocusChanged = { value: Boolean ->
                    showBranding = !value
                }
                SignInCreateAccount3(
                    onSignIn,
                    onSignUp,
                    onSignInAsGuest,
                    onSignInAsSocial,
                    onFocusChanged
                )
            }
        }
    }
}

/* Branding section 1 */

@Composable
internal fun Branding1(
    modifier: Modifier = Modifier,
) {
    // Top padding of 48dp places the logo block below the top edge; children are start-aligned
    // except where a child aligns itself.
    Column(
        modifier = modifier
            .wrapContentHeight(align = Alignment.CenterVertically)
            .padding(top = 48.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Logo1 emits an Image and a Text straight into this Column. The align and padding
        // modifier passed here reaches only the Image, because the Text builds its own Modifier.
        Logo1(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 76.dp),
        )
        // Only layout 1 places the agreement text inside the branding block, so it hides together
        // with the logo while the email field has focus.
        ClickableAgreementText1(
            Modifier
                .padding(top = 24.dp)
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
        )
    }
}

/**
 * By default lightTheme comes from the current content color: a luminance below 0.5, such as black
 * text at 0.0, gives true. Callers can override it.
 */
@Composable
private fun Logo1(modifier: Modifier = Modifier, lightTheme: Boolean = LocalContentColor.current.luminance() < 0.5f) {
    val assetId = if (lightTheme) R.drawable.logo_big else R.drawable.logo_big
    // contentDescription is null, so accessibility services treat the logo image as decorative;
    // the app name text that follows carries the meaning.
    Image(
        painter = painterResource(assetId),
        contentDescription = null,
        modifier = modifier.size(48.dp, 48.dp)
    )
    // Fills the width with centered text, so the app name is centered whatever alignment the
    // parent Column uses.
    Text(
        text = stringResource(R.string.app_name),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleLarge
    )
}

/* Branding section 2 */

@Composable
internal fun Branding2(
    modifier: Modifier = Modifier,
) {
    // Same container and padding as Branding1, but without agreement text; layout 2 places that
    // text at the bottom of the screen instead.
    Column(
        modifier = modifier
            .wrapContentHeight(align = Alignment.CenterVertically)
            .padding(top = 48.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Logo2(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 76.dp),
        )
    }
}

/**
 * Like Logo1, but shows the slogan string under a 16dp gap instead of the app name.
 */
@Composable
private fun Logo2(modifier: Modifier = Modifier, lightTheme: Boolean = LocalContentColor.current.luminance() < 0.5f) {
    val assetId = if (lightTheme) R.drawable.logo_big else R.drawable.logo_big
    Image(
        painter = painterResource(assetId),
        contentDescription = null,
        modifier = modifier.size(48.dp, 48.dp)
    )
    Spacer(Modifier.height(16.dp))
    Text(
        text = stringResource(R.string.slogan),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleLarge
    )
}

/* Branding section 3 */

@Composable
internal fun Branding3(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .wrapContentHeight(align = Alignment.CenterVertically)
            .padding(top = 48.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Logo3(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 76.dp),
        )
    }
}

/**
 * Stacks the logo, a 32sp bold welcome heading and the slogan in titleSmall, with 16dp gaps
 * between them.
 */
@Composable
private fun Logo3(modifier: Modifier = Modifier, lightTheme: Boolean = LocalContentColor.current.luminance() < 0.5f) {
    val assetId = if (lightTheme) R.drawable.logo_big else R.drawable.logo_big
    Image(
        painter = painterResource(assetId),
        contentDescription = null,
        modifier = modifier.size(48.dp, 48.dp)
    )
    Spacer(Modifier.height(16.dp))
    Text(
        text = stringResource(R.string.welcome),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleLarge.copy(
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold
        )
    )
    Spacer(Modifier.height(16.dp))
    Text(
        text = stringResource(R.string.slogan),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleSmall
    )
}

/* SignInCreateAccount (AUTH_SCREEN_TYPE_1) */

@Composable
private fun SignInCreateAccount1(
    onSignInSignUp: (email: String) -> Unit,
    onSignInAsGuest: () -> Unit,
    onSignInAsSocial: (provider: SocialProvider) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The declared type is TextFieldState, holding an EmailState. emailStateSaver lets the typed
    // text survive configuration changes and process recreation.
    var emailState: TextFieldState by rememberSaveable(stateSaver = emailStateSaver) { mutableStateOf(EmailState()) }
    // Recreated only when onSignInSignUp changes. It reads emailState when invoked, not when
    // created, so it always checks the current text. A valid address is passed on as text; an
    // invalid one turns on error display instead of proceeding.
    val onContinue = remember(onSignInSignUp) {
        {
            if (emailState.isValid) {
                onSignInSignUp(emailState.text)
            } else {
                emailState.enableShowErrors()
            }
        }
    }
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(R.string.sign_in_create_account),
            modifier = Modifier.padding(top = 64.dp, bottom = 12.dp),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = stronglyDeemphasizedAlpha),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        // Runs on every composition of this function, reporting the field's current focus upward;
        // this is how showBranding in WelcomeScreen follows the field.
        onFocusChanged(emailState.isFocused())
        // Email1 receives ImeAction.Done and the same onContinue used by the button below, so both
        // entry points share one validation path.
        Email1(emailState, ImeAction.Done, onContinue)
        Button(
            onClick = onContinue,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 28.dp, bottom = 3.dp)
        ) {
            Text(text = stringResource(R.string.user_continue), style = MaterialTheme.typography.titleSmall)
        }
        // Social buttons sit under the Continue button and pass the chosen SocialProvider to
        // onSignInAsSocial.
        OnSocialLogins1(onSignInAsSocial, Modifier.fillMaxWidth())
        OrSignInAsGuest(onSignInAsGuest, Modifier.fillMaxWidth())
    }
}

/* SignInCreateAccount (AUTH_SCREEN_TYPE_2) */

@Composable
private fun SignInCreateAccount2(
    onSignInSignUp: (email: String) -> Unit,
    onSignInAsGuest: () -> Unit,
    onSignInAsSocial: (provider: SocialProvider) -> Unit,
    onFocusChanged: (Boolean) -> Unit
) {
    // A separate saveable state from layout 1's, restored through the same saver.
    var emailState: TextFieldState by rememberSaveable(stateSaver = emailStateSaver) { mutableStateOf(EmailState()) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Same validate-then-forward logic as in SignInCreateAccount1, shared by Email2 and the
        // CustomAnimatedButton.
        val onContinue = remember(onSignInSignUp) {
            {
                if (emailState.isValid) {
                    onSignInSignUp(emailState.text)
                } else {
                    emailState.enableShowErrors()
                }
            }
        }
        Column(modifier = Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            // visible is fixed at true, so Branding2 stays shown regardless of the email field's
            // focus.
            AnimatedVisibility(
                visible = true,
                modifier = Modifier.fillMaxWidth()
            ) {
                Branding2()
            }
            Text(
                text = stringResource(R.string.sign_in_create_account),
                modifier = Modifier.padding(top = 64.dp, bottom = 12.dp),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = stronglyDeemphasizedAlpha),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
            // Focus is still reported upward, keeping the callback contract the same as layout
            // 1's.
            onFocusChanged(emailState.isFocused())
            // The two fixed colors are passed positionally; which role each one plays is defined
            // by Email2's parameter order.
            Email2(
                emailState,
                ImeAction.Done,
                onContinue,
                Color(0xFFFFFFFF),
                Color(0xFFB7B7B7)
            )
            Spacer(Modifier.height(16.dp))
            // Uses a custom button with fixed background, shadow and text colors instead of a
            // Material Button, and runs the same onContinue.
            CustomAnimatedButton(
                text = stringResource(R.string.user_continue),
                backgroundColor = Color(0xFFC1E2A4),
                shadowColor = Color(0xFF86D293),
                textColor = Color.DarkGray,
                onClick = onContinue
            )
        }
        // A weight(1f) spacer in a fillMaxSize Column takes all the leftover height. This pushes
        // the social, guest and agreement group to the bottom edge, which then gets a 24dp bottom
        // padding.
        Spacer(modifier = Modifier.weight(1f))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            OnSocialLogins2(onSignInAsSocial, Modifier.fillMaxWidth())
            OrSignInAsGuest(onSignInAsGuest, Modifier.fillMaxWidth())
            ClickableAgreementText2(
                Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth()
            )
        }
    }
}

/* SignInCreateAccount (AUTH_SCREEN_TYPE_3) */

@Composable
private fun SignInCreateAccount3(
    onSignIn: () -> Unit,
    onSignUp: () -> Unit,
    onSignInAsGuest: () -> Unit,
    onSignInAsSocial: (provider: SocialProvider) -> Unit,
    onFocusChanged: (Boolean) -> Unit
) {
    // Arrangement.Center vertically centers the branding and button groups together inside the
    // full-size column.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The 32dp spacer inside this column and the one right after it add up to a 64dp gap
        // between Branding3 and the social buttons.
        Column(modifier = Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            AnimatedVisibility(
                visible = true,
                modifier = Modifier.fillMaxWidth()
            ) {
                Branding3()
            }
            Spacer(Modifier.height(32.dp))
        }
        Spacer(Modifier.height(32.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            OnSocialLogins3(onSignInAsSocial, Modifier.fillMaxWidth())
            OrSignInAsGuest(onSignInAsGuest, Modifier.fillMaxWidth())
            Spacer(Modifier.height(16.dp))
            // The onClick wrapper is remembered and rebuilt only when onSignIn changes. Clipping a
            // 50dp-high button to CircleShape rounds both ends with a 25dp radius, giving a pill
            // shape. Container and content colors swap onSurface and surface, so the button
            // contrasts with the page in either theme.
            Button(
                onClick = remember(onSignIn) { { onSignIn() } },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .clip(CircleShape),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.onSurface,
                    contentColor = MaterialTheme.colorScheme.surface,
                )
            ) {
                Text(text = stringResource(R.string.sign_in), style = MaterialTheme.typography.titleSmall)
            }
            // The whole full-width text row is the tap target for sign-up, and it calls onSignUp
            // through a lambda remembered on that callback.
            Text(
                text = stringResource(R.string.register_prompt),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp)
                    .clickable(onClick = remember(onSignUp) { { onSignUp() } }),
                textAlign = TextAlign.Center
            )

            // Layout 3 shows the agreement below the sign-up prompt, with 24dp top padding.
            ClickableAgreementText2(
                Modifier.padding(top = 24.dp).fillMaxWidth()
            )
        }
    }
}

/* Agreement text */

@Composable
fun ClickableAgreementText1(
    modifier: Modifier = Modifier
) {
    // Supplies welcomeScreenTextColor, used only for the two link spans.
    val customColors = LocalCustomColors.current
    val context = LocalContext.current
    // Both listeners are remembered per Context. The URL is looked up from
    // CashLoopApplication.instance.appConfig.links at tap time, so a config value that changes
    // after composition is still picked up.
    val privacyListener = remember(context) {
        LinkInteractionListener {
            openUrl(context, CashLoopApplication.instance.appConfig.links.privacyUrl)
        }
    }
    val termsListener = remember(context) {
        LinkInteractionListener {
            openUrl(context, CashLoopApplication.instance.appConfig.links.termsUrl)
        }
    }
    // Builds "By continuing, you agree to <app name>'s <privacy policy> and <terms of use>." Only
    // the app name and the two link labels come from string resources; the joining words are
    // literal text.
    val annotatedString = buildAnnotatedString {
        append("By continuing, you agree to ")
        append(stringResource(R.string.app_name))
        append("'s ")
        // withLink marks the privacy label's range as a Clickable annotation, so tapping those
        // characters calls privacyListener. The tag is a label only; handling happens in the
        // listener.
        withLink(
            LinkAnnotation.Clickable(
                tag = "privacy_policy",
                linkInteractionListener = privacyListener
            )
        ) {
            // The nested withStyle colors only the link label, so the surrounding words keep the
            // Text's base color.
            withStyle(style = SpanStyle(color = customColors.welcomeScreenTextColor)) {
                append(stringResource(R.string.privacy_policy))
            }
        }
        append(" and ")
        // Same pattern as the privacy link, bound to termsListener and the terms label.
        withLink(
            LinkAnnotation.Clickable(
                tag = "terms_of_use",
                linkInteractionListener = termsListener
            )
        ) {
            withStyle(style = SpanStyle(color = customColors.welcomeScreenTextColor)) {
                append(stringResource(R.string.terms_of_use))
            }
        }
        append(".")
    }
    // onSurface becomes the color of the unstyled spans, while the link spans keep their own
    // SpanStyle color. Centering comes from the copied bodySmall style.
    Text(
        text = annotatedString,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.bodySmall.copy(textAlign = TextAlign.Center)
    )
}

/**
 * Builds the same text, links, listeners and styling as ClickableAgreementText1. Layouts 2 and 3
 * call this function, and layout 1 calls the other.
 */
@Composable
fun ClickableAgreementText2(
    modifier: Modifier = Modifier
) {
    val customColors = LocalCustomColors.current
    val context = LocalContext.current
    val privacyListener = remember(context) {
        LinkInteractionListener {
            openUrl(context, CashLoopApplication.instance.appConfig.links.privacyUrl)
        }
    }
    val termsListener = remember(context) {
        LinkInteractionListener {
            openUrl(context, CashLoopApplication.instance.appConfig.links.termsUrl)
        }
    }
    val annotatedString = buildAnnotatedString {
        append("By continuing, you agree to ")
        append(stringResource(R.string.app_name))
        append("'s ")
        withLink(
            LinkAnnotation.Clickable(
                tag = "privacy_policy",
                linkInteractionListener = privacyListener
            )
        ) {
            withStyle(style = SpanStyle(color = customColors.welcomeScreenTextColor)) {
                append(stringResource(R.string.privacy_policy))
            }
        }
        append(" and ")
        withLink(
            LinkAnnotation.Clickable(
                tag = "terms_of_use",
                linkInteractionListener = termsListener
            )
        ) {
            withStyle(style = SpanStyle(color = customColors.welcomeScreenTextColor)) {
                append(stringResource(R.string.terms_of_use))
            }
        }
        append(".")
    }
    Text(
        text = annotatedString,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.bodySmall.copy(textAlign = TextAlign.Center)
    )
}

/**
 * Renders inside CashLoopTheme with no-op callbacks; the layout shown is whatever
 * Constants.selectedAuthScreenType holds when the preview composes.
 */
@Preview
@Composable
fun WelcomeScreenPreview() {
    CashLoopTheme {
        WelcomeScreen({}, {}, {}, {}, {})
    }
}
