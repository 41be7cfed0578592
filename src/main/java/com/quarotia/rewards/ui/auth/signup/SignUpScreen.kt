/*
 * Builds the account-creation screen in three interchangeable looks, chosen by an auth screen type
 * that is read once from Constants and kept with rememberSaveable. SignUpScreen picks the matching
 * top bar and form, and passes down the shared focus manager, the loading flag and the submit
 * callback. Each form keeps its own remembered field states and wires keyboard actions so focus
 * moves from name to email to password to confirm. Both the confirm field and the create button
 * hand the five field texts to onSignUpSubmitted. TermsAndConditionsText adds a sentence whose two
 * link spans open the configured privacy and terms URLs.
 */
package com.quarotia.rewards.ui.auth.signup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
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
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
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
import com.quarotia.rewards.ui.auth.SignInSignUpScreen
import com.quarotia.rewards.ui.auth.SignInSignUpTopAppBar1
import com.quarotia.rewards.ui.auth.SignInSignUpTopAppBar2
import com.quarotia.rewards.ui.auth.SignInSignUpTopAppBar3
import com.quarotia.rewards.ui.auth.Name1
import com.quarotia.rewards.ui.auth.Name2
import com.quarotia.rewards.ui.auth.Name3
import com.quarotia.rewards.ui.auth.Email1
import com.quarotia.rewards.ui.auth.Email2
import com.quarotia.rewards.ui.auth.Email3
import com.quarotia.rewards.ui.auth.Password1
import com.quarotia.rewards.ui.auth.Password2
import com.quarotia.rewards.ui.auth.Password3
import com.quarotia.rewards.ui.auth.ReferralCode1
import com.quarotia.rewards.ui.auth.ReferralCode2
import com.quarotia.rewards.ui.auth.ReferralCode3
import com.quarotia.rewards.ui.common.CustomAnimatedButton
import com.quarotia.rewards.ui.theme.CashLoopTheme
import com.quarotia.rewards.ui.theme.LocalCustomColors
import com.quarotia.rewards.util.AuthScreenType
import com.quarotia.rewards.util.ConfirmPasswordState
import com.quarotia.rewards.util.Constants
import com.quarotia.rewards.util.EmailState
import com.quarotia.rewards.util.NameState
import com.quarotia.rewards.util.PasswordState
import com.quarotia.rewards.util.ReferralCodeState
import com.quarotia.rewards.util.openUrl
import com.quarotia.rewards.util.supportWideScreen

/**
 * Hosts the form in a Scaffold. The caller owns the snackbar host state and the loading flag, so
 * error messages and the progress state come from outside. onSignUpSubmitted receives name, email,
 * password, confirm password and referral code in that order.
 */
@Composable
fun SignUpScreen(
    email: String,
    onSignUpSubmitted: (String, String, String, String, String) -> Unit,
    onSignInAsGuest: () -> Unit,
    onNavUp: () -> Unit,
    snackBarHostState: SnackbarHostState,
    isLoading: Boolean,
) {
    // The initial type is read from Constants only on first composition. rememberSaveable then
    // keeps it across recreation, so a later change to Constants.selectedAuthScreenType does not
    // switch a screen that is already open.
    var authScreenType by rememberSaveable { mutableStateOf(Constants.selectedAuthScreenType) }
    // Read once here and passed to every form variant, so the IME callbacks and the submit buttons
    // move or clear focus through the same manager.
    val focusManager = LocalFocusManager.current

    // The top bar and the body switch on the same value, so each variant shows its own bar style
    // next to its own form. All three bars share the create-account title and onNavUp.
    Scaffold(
        topBar = {
            when (authScreenType) {
                AuthScreenType.AUTH_SCREEN_TYPE_1 -> SignInSignUpTopAppBar1(
                    title = stringResource(R.string.create_account),
                    onNavUp = onNavUp
                )

                AuthScreenType.AUTH_SCREEN_TYPE_2 -> SignInSignUpTopAppBar2(
                    title = stringResource(R.string.create_account),
                    onNavUp = onNavUp
                )

                AuthScreenType.AUTH_SCREEN_TYPE_3 -> SignInSignUpTopAppBar3(
                    title = stringResource(R.string.create_account),
                    onNavUp = onNavUp
                )
            }
        },
        snackbarHost = {
            SnackbarHost(snackBarHostState)
        }
    ) { contentPadding ->
        when (authScreenType) {
            // Each branch wraps its form in the shared sign-in/sign-up container, which receives
            // the guest-sign-in callback, the wide-screen modifier and the Scaffold's content
            // padding.
            AuthScreenType.AUTH_SCREEN_TYPE_1 -> {
                SignInSignUpScreen(
                    onSignInAsGuest = onSignInAsGuest,
                    modifier = Modifier.supportWideScreen(),
                    contentPadding = contentPadding
                ) {
                    Column {
                        SignUpContent1(
                            email = email,
                            onSignUpSubmitted = onSignUpSubmitted,
                            isLoading = isLoading,
                            focusManager = focusManager
                        )
                    }
                }
            }

            // Same wrapping as the first branch; only the form composable differs.
            AuthScreenType.AUTH_SCREEN_TYPE_2 -> {
                SignInSignUpScreen(
                    onSignInAsGuest = onSignInAsGuest,
                    modifier = Modifier.supportWideScreen(),
                    contentPadding = contentPadding
                ) {
                    Column {
                        SignUpContent2(
                            email = email,
                            onSignUpSubmitted = onSignUpSubmitted,
                            isLoading = isLoading,
                            focusManager = focusManager
                        )
                    }
                }
            }

            AuthScreenType.AUTH_SCREEN_TYPE_3 -> {
                SignInSignUpScreen(
                    onSignInAsGuest = onSignInAsGuest,
                    modifier = Modifier.supportWideScreen(),
                    contentPadding = contentPadding
                ) {
                    Column {
                        SignUpContent3(
                            email = email,
                            onSignUpSubmitted = onSignUpSubmitted,
                            isLoading = isLoading,
                            focusManager = focusManager
                        )
                    }
                }
            }
        }
    }
}

/**
 * Material 3 form built from the first auth widget set, with 8dp gaps and the terms sentence above
 * a standard Button. States use remember with no key, so the email argument seeds EmailState only
 * on first composition. Later changes to email do not reset the typed value, and all field text is
 * dropped if this composable leaves composition.
 */
@Composable
fun SignUpContent1(
    email: String,
    onSignUpSubmitted: (String, String, String, String, String) -> Unit,
    focusManager: FocusManager,
    isLoading: Boolean,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The requesters are created before the fields that carry them. The email and password IME
        // callbacks run only after composition has attached them through Modifier.focusRequester,
        // which requestFocus needs.
        val passwordFocusRequester = remember { FocusRequester() }
        val confirmPasswordFocusRequester = remember { FocusRequester() }

        val name = remember { NameState() }
        val referralCode = remember { ReferralCodeState() }
        val emailState = remember { EmailState(email) }

        // The name field has no requester; its IME action moves focus to the next focusable
        // element in traversal order instead of targeting a specific field.
        Name1(
            nameState = name,
            onImeAction = { focusManager.moveFocus(FocusDirection.Next) }
        )
        Spacer(modifier = Modifier.height(8.dp))
        // IME "next" on the email field moves focus to the password field, which carries
        // passwordFocusRequester.
        Email1(
            emailState = emailState,
            onImeAction = { passwordFocusRequester.requestFocus() }
        )
        Spacer(modifier = Modifier.height(8.dp))

        val passwordState = remember { PasswordState() }
        // ImeAction.Next is set here so the keyboard offers "next", which moves focus on to the
        // confirm field through confirmPasswordFocusRequester.
        Password1(
            label = stringResource(R.string.password),
            passwordState = passwordState,
            modifier = Modifier.focusRequester(passwordFocusRequester),
            imeAction = ImeAction.Next,
            onImeAction = { confirmPasswordFocusRequester.requestFocus() }
        )
        Spacer(modifier = Modifier.height(8.dp))

        // Constructed from passwordState, so passwordState has to be created first. The button
        // checks this state's isValid alongside the password's.
        val confirmPasswordState = remember { ConfirmPasswordState(passwordState) }
        // The keyboard action on the confirm field submits the same five values, in the same
        // order, as the button. Unlike the button's click, it does not clear focus afterwards.
        Password1(
            label = stringResource(R.string.confirm_password),
            passwordState = confirmPasswordState,
            modifier = Modifier.focusRequester(confirmPasswordFocusRequester),
            onImeAction = {
                onSignUpSubmitted(
                    name.text,
                    emailState.text,
                    passwordState.text,
                    confirmPasswordState.text,
                    referralCode.text
                )
            }
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The referral field's IME callback is empty, so this form reacts to that keyboard action
        // with nothing.
        ReferralCode1(
            referralCodeState = referralCode,
            onImeAction = {}
        )
        Spacer(modifier = Modifier.height(8.dp))
        // TermsAndConditionsText ends with its own 8dp spacer. Together with the next spacer, the
        // gap above the button is 8 + 8 = 16dp.
        TermsAndConditionsText()
        Spacer(modifier = Modifier.height(8.dp))

        // Submits first, then clears focus, so no field keeps focus after the values are read. The
        // button is enabled only while not loading and while email, password and confirm are all
        // valid; the name and referral states are not part of the check. For example, valid fields
        // with isLoading true keep the button disabled and show the spinner.
        Button(
            onClick = {
                onSignUpSubmitted(
                    name.text,
                    emailState.text,
                    passwordState.text,
                    confirmPasswordState.text,
                    referralCode.text
                )
                focusManager.clearFocus()
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = !isLoading && emailState.isValid && passwordState.isValid && confirmPasswordState.isValid
        ) {
            // While loading, the 24dp spinner replaces the label inside the button, which the same
            // flag has already disabled.
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp))
            } else {
                Text(text = stringResource(R.string.create_account))
            }
        }
    }
}

/**
 * Same field flow and submit values as SignUpContent1, drawn with the second widget set. It uses
 * fixed outline and focused-outline colours, 12dp gaps, and a CustomAnimatedButton in place of the
 * Material Button.
 */
@Composable
fun SignUpContent2(
    email: String,
    onSignUpSubmitted: (String, String, String, String, String) -> Unit,
    focusManager: FocusManager,
    isLoading: Boolean,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        val passwordFocusRequester = remember { FocusRequester() }
        val confirmPasswordFocusRequester = remember { FocusRequester() }

        val name = remember { NameState() }
        val referralCode = remember { ReferralCodeState() }
        val emailState = remember { EmailState(email) }

        // Every field in this variant passes the same outlineColor and focusedOutlineColor pair,
        // so changing the look means editing all five calls.
        Name2(
            nameState = name,
            onImeAction = { focusManager.moveFocus(FocusDirection.Next) },
            outlineColor = Color.White,
            focusedOutlineColor = Color(0xFFB7B7B7)
        )
        Spacer(modifier = Modifier.height(12.dp))
        Email2(
            emailState = emailState,
            onImeAction = { passwordFocusRequester.requestFocus() },
            outlineColor = Color.White,
            focusedOutlineColor = Color(0xFFB7B7B7)
        )
        Spacer(modifier = Modifier.height(12.dp))

        val passwordState = remember { PasswordState() }
        Password2(
            label = stringResource(R.string.password),
            passwordState = passwordState,
            modifier = Modifier.focusRequester(passwordFocusRequester),
            imeAction = ImeAction.Next,
            onImeAction = { confirmPasswordFocusRequester.requestFocus() },
            outlineColor = Color.White,
            focusedOutlineColor = Color(0xFFB7B7B7)
        )
        Spacer(modifier = Modifier.height(12.dp))

        val confirmPasswordState = remember { ConfirmPasswordState(passwordState) }
        Password2(
            label = stringResource(R.string.confirm_password),
            passwordState = confirmPasswordState,
            modifier = Modifier.focusRequester(confirmPasswordFocusRequester),
            onImeAction = {
                onSignUpSubmitted(
                    name.text,
                    emailState.text,
                    passwordState.text,
                    confirmPasswordState.text,
                    referralCode.text
                )
            },
            outlineColor = Color.White,
            focusedOutlineColor = Color(0xFFB7B7B7)
        )
        Spacer(modifier = Modifier.height(12.dp))
        ReferralCode2(
            referralCodeState = referralCode,
            onImeAction = {},
            outlineColor = Color.White,
            focusedOutlineColor = Color(0xFFB7B7B7)
        )
        // 16dp sits above the terms text. Its own trailing 8dp plus the 12dp below gives 20dp
        // before the button.
        Spacer(modifier = Modifier.height(16.dp))
        TermsAndConditionsText()
        Spacer(modifier = Modifier.height(12.dp))

        // isDisabled is the negation of the enabled condition used by the Material variants, so
        // the button is disabled while loading or while email, password or confirm is invalid.
        // isLoading is also passed through separately.
        CustomAnimatedButton(
            text = stringResource(R.string.create_account),
            backgroundColor = Color(0xFFC1E2A4),
            shadowColor = Color(0xFF86D293),
            textColor = Color.DarkGray,
            onClick = {
                onSignUpSubmitted(
                    name.text,
                    emailState.text,
                    passwordState.text,
                    confirmPasswordState.text,
                    referralCode.text
                )
                focusManager.clearFocus()
            },
            isDisabled = !(!isLoading && emailState.isValid && passwordState.isValid && confirmPasswordState.isValid),
            isLoading = isLoading,
        )
    }
}

/**
 * Third look: a centred column with a large sign-up heading, fields filled with the custom
 * surface-variant colour, and a pill-shaped button. Here the terms sentence sits below the button
 * rather than above it.
 */
@Composable
fun SignUpContent3(
    email: String,
    onSignUpSubmitted: (String, String, String, String, String) -> Unit,
    focusManager: FocusManager,
    isLoading: Boolean,
) {
    // Read once at the top so all five fields share the same containerColor from the custom colour
    // set.
    val customColors = LocalCustomColors.current

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val passwordFocusRequester = remember { FocusRequester() }
        val confirmPasswordFocusRequester = remember { FocusRequester() }

        val name = remember { NameState() }
        val referralCode = remember { ReferralCodeState() }
        val emailState = remember { EmailState(email) }

        // Only this variant draws a heading inside the body; the top bar still shows the
        // create-account title.
        Text(
            text = stringResource(R.string.sign_up),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 32.sp,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )

        Spacer(modifier = Modifier.height(16.dp))

        Name3(
            nameState = name,
            onImeAction = { focusManager.moveFocus(FocusDirection.Next) },
            containerColor = customColors.customSurfaceVariant
        )
        Spacer(modifier = Modifier.height(12.dp))
        Email3(
            emailState = emailState,
            onImeAction = { passwordFocusRequester.requestFocus() },
            containerColor = customColors.customSurfaceVariant
        )
        Spacer(modifier = Modifier.height(12.dp))

        val passwordState = remember { PasswordState() }
        Password3(
            label = stringResource(R.string.password),
            passwordState = passwordState,
            modifier = Modifier.focusRequester(passwordFocusRequester),
            imeAction = ImeAction.Next,
            onImeAction = { confirmPasswordFocusRequester.requestFocus() },
            containerColor = customColors.customSurfaceVariant
        )
        Spacer(modifier = Modifier.height(12.dp))

        val confirmPasswordState = remember { ConfirmPasswordState(passwordState) }
        Password3(
            label = stringResource(R.string.confirm_password),
            passwordState = confirmPasswordState,
            modifier = Modifier.focusRequester(confirmPasswordFocusRequester),
            onImeAction = {
                onSignUpSubmitted(
                    name.text,
                    emailState.text,
                    passwordState.text,
                    confirmPasswordState.text,
                    referralCode.text
                )
            },
            containerColor = customColors.customSurfaceVariant
        )
        Spacer(modifier = Modifier.height(12.dp))
        ReferralCode3(
            referralCodeState = referralCode,
            onImeAction = {},
            containerColor = customColors.customSurfaceVariant
        )
        Spacer(modifier = Modifier.height(16.dp))

        // A 50dp height clipped to CircleShape gives rounded ends. The colours swap the surface
        // pair, with an onSurface container and surface content, and the spinner uses surface so
        // it stays visible on that container.
        Button(
            onClick = {
                onSignUpSubmitted(
                    name.text,
                    emailState.text,
                    passwordState.text,
                    confirmPasswordState.text,
                    referralCode.text
                )
                focusManager.clearFocus()
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .clip(CircleShape),
            enabled = !isLoading && emailState.isValid && passwordState.isValid && confirmPasswordState.isValid,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.onSurface,
                contentColor = MaterialTheme.colorScheme.surface
            )
        ) {
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = MaterialTheme.colorScheme.surface
                )
            } else {
                Text(text = stringResource(R.string.create_account))
            }
        }

        // The 36dp gap separates the button from the terms sentence. The sentence's own trailing
        // 8dp spacer ends the column.
        Spacer(modifier = Modifier.height(36.dp))
        TermsAndConditionsText()
    }
}

/**
 * Emits a Text and a trailing 8dp Spacer straight into the caller's layout, so inside a Column the
 * spacer adds room below the text. The sentence joins a literal prefix, the app name and two
 * string resources.
 */
@Composable
fun TermsAndConditionsText() {
    val customColors = LocalCustomColors.current
    val context = LocalContext.current

    // Listeners are cached per context. Each one reads its URL from the app config when clicked,
    // not when created, so the link follows the config value at click time.
    val privacyPolicyInteractionListener = remember(context) {
        { openUrl(context, CashLoopApplication.instance.appConfig.links.privacyUrl) }
    }
    val termsOfUseInteractionListener = remember(context) {
        { openUrl(context, CashLoopApplication.instance.appConfig.links.termsUrl) }
    }
    val content = buildAnnotatedString {
        append("By continuing, you agree to ")
        append(stringResource(R.string.app_name))
        append("'s ")
        // withLink makes only the text appended inside its block clickable. The click goes to the
        // cached listener rather than to a URL annotation, so openUrl decides how the page opens.
        withLink(
            link = LinkAnnotation.Clickable(
                tag = "privacy_policy",
                linkInteractionListener = { privacyPolicyInteractionListener() })
        ) {
            // This span colour overrides the Text's onSurface colour only for the link words.
            withStyle(style = SpanStyle(color = customColors.welcomeScreenTextColor)) {
                append(stringResource(R.string.privacy_policy))
            }
        }
        append(" and ")
        withLink(
            link = LinkAnnotation.Clickable(
                tag = "terms_of_use",
                linkInteractionListener = { termsOfUseInteractionListener() })
        ) {
            withStyle(style = SpanStyle(color = customColors.welcomeScreenTextColor)) {
                append(stringResource(R.string.terms_of_use))
            }
        }
        append(".")
    }
    // Centring comes from the style copy. Text handles LinkAnnotation clicks itself, so no
    // separate click modifier is needed.
    Text(
        text = content,
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.bodySmall.copy(textAlign = TextAlign.Center),
    )

    Spacer(modifier = Modifier.height(8.dp))
}


/**
 * Preview with an empty email, no-op callbacks and a remembered snackbar host. The variant shown
 * is whatever Constants.selectedAuthScreenType holds in the preview environment.
 */
@Composable
@Preview(showBackground = true)
fun SignUpPreviewLight() {
    CashLoopTheme {
        SignUpScreen(
            email = "",
            onSignUpSubmitted = { _, _, _, _, _ -> },
            onSignInAsGuest = { },
            onNavUp = { },
            isLoading = false,
            snackBarHostState = remember { SnackbarHostState() }
        )
    }
}

@Composable
@Preview(showBackground = true)
fun SignUpPreviewDark() {
    CashLoopTheme {
        SignUpScreen(
            email = "",
            onSignUpSubmitted = { _, _, _, _, _ -> },
            onSignInAsGuest = { },
            onNavUp = { },
            isLoading = false,
            snackBarHostState = remember { SnackbarHostState() }
        )
    }
}
