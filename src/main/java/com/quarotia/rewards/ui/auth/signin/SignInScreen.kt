/*
 * Renders the sign-in screen in one of three visual styles and passes the user's email, password
 * and forgot-password requests to callbacks supplied by the caller. SignInScreen reads the saved
 * style once, picks the matching top app bar and body, and owns the email state that every style
 * shares. Each SignInContent variant keeps its own password state and focus link, and calls
 * onSignInSubmitted only when both fields report isValid. The loading flags come from the caller
 * and only disable buttons and swap labels for spinners; no network work happens here.
 * ClickableAgreementText3 adds the policy and terms links, which appear only in the third style.
 */
package com.quarotia.rewards.ui.auth.signin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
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
import com.quarotia.rewards.ui.auth.Email3
import com.quarotia.rewards.ui.auth.Password1
import com.quarotia.rewards.ui.auth.Password2
import com.quarotia.rewards.ui.auth.Password3
import com.quarotia.rewards.ui.auth.SignInSignUpScreen
import com.quarotia.rewards.ui.auth.SignInSignUpTopAppBar1
import com.quarotia.rewards.ui.auth.SignInSignUpTopAppBar2
import com.quarotia.rewards.ui.auth.SignInSignUpTopAppBar3
import com.quarotia.rewards.ui.common.CustomAnimatedButton
import com.quarotia.rewards.ui.theme.CashLoopTheme
import com.quarotia.rewards.ui.theme.LocalCustomColors
import com.quarotia.rewards.util.AuthScreenType
import com.quarotia.rewards.util.Constants
import com.quarotia.rewards.util.EmailState
import com.quarotia.rewards.util.PasswordState
import com.quarotia.rewards.util.TextFieldState
import com.quarotia.rewards.util.emailStateSaver
import com.quarotia.rewards.util.openUrl
import com.quarotia.rewards.util.supportWideScreen
import java.util.Locale

/**
 * Nothing here sets or clears isLoading or isForgotPasswordLoading. The caller must set each flag
 * when its work starts and clear it when the work ends, or the matching button stays disabled.
 * snackBarHostState is hoisted so the caller can show messages, such as a failed sign-in, in this
 * Scaffold's host.
 */
@Composable
fun SignInScreen(
    email: String,
    onSignInSubmitted: (email: String, password: String) -> Unit,
    onSignInAsGuest: () -> Unit,
    onForgotPassword: (email: String) -> Unit,
    onNavUp: () -> Unit,
    snackBarHostState: SnackbarHostState,
    isForgotPasswordLoading: Boolean,
    isLoading: Boolean
) {
    // The style is read from Constants.selectedAuthScreenType on first composition and then saved.
    // The delegate is never written here, so a later change to that constant does not reach an
    // existing screen, even after rotation, while the saved state exists.
    val authScreenType by rememberSaveable {
        mutableStateOf(Constants.selectedAuthScreenType)
    }
    // The email field is saved with emailStateSaver so typed text survives rotation and process
    // death. The email parameter only seeds the first value; a later change to it is ignored while
    // the saved state exists. It is held here so Forgot password sends the typed address.
    val emailState = rememberSaveable(stateSaver = emailStateSaver) {
        // The type is MutableState<TextFieldState> rather than EmailState so the same holder can
        // be passed to each SignInContent variant, whose parameter uses the general type.
        mutableStateOf<TextFieldState>(EmailState(existingEmail = email))
    }
    // The top bar and the body both branch on the same authScreenType value, so the bar and the
    // body always belong to the same style. Adding a style means adding a branch in both places.
    Scaffold(
        topBar = {
            when (authScreenType) {
                AuthScreenType.AUTH_SCREEN_TYPE_1 -> {
                    SignInSignUpTopAppBar1(
                        title = stringResource(R.string.sign_in),
                        onNavUp = onNavUp
                    )
                }

                AuthScreenType.AUTH_SCREEN_TYPE_2 -> {
                    SignInSignUpTopAppBar2(
                        title = stringResource(R.string.sign_in),
                        onNavUp = onNavUp
                    )
                }

                AuthScreenType.AUTH_SCREEN_TYPE_3 -> {
                    SignInSignUpTopAppBar3(
                        title = stringResource(R.string.sign_in),
                        onNavUp = onNavUp
                    )
                }
            }
        },
        snackbarHost = {
            SnackbarHost(hostState = snackBarHostState)
        }
    ) { contentPadding ->
        when (authScreenType) {
            // Style 1 uses theme colors throughout and a left-aligned column, with forgot password
            // as a plain link in the theme color below the form.
            AuthScreenType.AUTH_SCREEN_TYPE_1 -> {
                //LOGIN STYLE 1
                SignInSignUpScreen(
                    onSignInAsGuest = onSignInAsGuest,
                    modifier = Modifier.supportWideScreen(),
                    contentPadding = contentPadding
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Receives the holder, not its value. Both this form and the
                        // forgot-password click below read emailState.value, so they work on the
                        // same email object.
                        SignInContent1(
                            emailState = emailState,
                            onSignInSubmitted = onSignInSubmitted,
                            isLoading = isLoading
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        // Sends whatever text is in the email field without checking isValid, so
                        // the receiver must cope with an empty or malformed address. The button is
                        // disabled while isForgotPasswordLoading is true, which blocks repeat
                        // requests until the caller clears the flag.
                        TextButton(
                            onClick = { onForgotPassword(emailState.value.text) },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = isForgotPasswordLoading.not()
                        ) {
                            // Shows a 16 dp spinner in place of the label while the request runs.
                            if (isForgotPasswordLoading) {
                                CircularProgressIndicator(modifier = Modifier.size(16.dp))
                            } else {
                                Text(
                                    text = stringResource(R.string.forgot_password),
                                    color = MaterialTheme.colorScheme.onSurface
                                )
                            }
                        }
                    }
                }
            }

            // Style 2 uses fixed colors instead of theme colors for its fields, button and
            // forgot-password label. Those parts look the same in light and dark themes.
            AuthScreenType.AUTH_SCREEN_TYPE_2 -> {
                //LOGIN STYLE 2
                SignInSignUpScreen(
                    onSignInAsGuest = onSignInAsGuest,
                    modifier = Modifier.supportWideScreen(),
                    contentPadding = contentPadding
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        SignInContent2(
                            emailState = emailState,
                            onSignInSubmitted = onSignInSubmitted,
                            isLoading = isLoading
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        TextButton(
                            onClick = { onForgotPassword(emailState.value.text) },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = isForgotPasswordLoading.not()
                        ) {
                            if (isForgotPasswordLoading) {
                                CircularProgressIndicator(modifier = Modifier.size(16.dp))
                            } else {
                                // uppercase(Locale.ROOT) gives the same result on every device
                                // locale. With the default locale, a Turkish setting would, for
                                // example, turn "i" into a dotted capital "İ".
                                Text(
                                    text = stringResource(R.string.forgot_password)
                                        .uppercase(Locale.ROOT),
                                    color = Color(0xFF478CCF),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.ExtraBold,
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.labelMedium
                                )
                            }
                        }
                    }
                }
            }

            // Style 3 centers its column and adds a large heading, a prompt line and the agreement
            // links around the form. It is the only style that shows ClickableAgreementText3.
            AuthScreenType.AUTH_SCREEN_TYPE_3 -> {
                //LOGIN STYLE 3
                SignInSignUpScreen(
                    onSignInAsGuest = onSignInAsGuest,
                    modifier = Modifier.supportWideScreen(),
                    contentPadding = contentPadding
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The heading reuses the sign_in string that the top bar also uses as its
                        // title.
                        Text(
                            text = stringResource(R.string.sign_in),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 32.sp,
                            fontWeight = FontWeight.ExtraBold,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyLarge
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = stringResource(R.string.enter_email_password),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.ExtraBold,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.labelLarge
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        SignInContent3(
                            emailState = emailState,
                            onSignInSubmitted = onSignInSubmitted,
                            isLoading = isLoading
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        TextButton(
                            onClick = { onForgotPassword(emailState.value.text) },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = isForgotPasswordLoading.not()
                        ) {
                            if (isForgotPasswordLoading) {
                                CircularProgressIndicator(modifier = Modifier.size(16.dp))
                            } else {
                                Text(
                                    text = stringResource(R.string.forgot_password)
                                        .uppercase(Locale.ROOT),
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontWeight = FontWeight.ExtraBold,
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.labelMedium
                                )
                            }
                        }
                        // The padding comes before fillMaxWidth, so the element spans the full
                        // width with 24 dp of space on top. The text itself is laid out in the
                        // width minus 20 dp on each side and is centered there by its own
                        // textAlign.
                        ClickableAgreementText3(
                            modifier = Modifier
                                .padding(top = 24.dp)
                                .padding(horizontal = 20.dp)
                                .fillMaxWidth()
                        )
                    }
                }
            }
        }
    }
}

/**
 * Style 1 form: email, password and a Material button. The email field's IME action moves focus to
 * the password field, and the password field's IME action tries to submit. Submitting needs both
 * fields to be valid.
 */
@Composable
fun SignInContent1(
    emailState: MutableState<TextFieldState>,
    onSignInSubmitted: (email: String, password: String) -> Unit,
    isLoading: Boolean
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Created once and attached to the password field through Modifier.focusRequester below.
        // The email field's IME action uses it to move focus.
        val passwordFocusRequester = remember { FocusRequester() }
        // Held with remember, not rememberSaveable, so the typed password is lost on rotation or
        // process death while the email is kept.
        val passwordState = remember { PasswordState() }
        // Checks validity itself because the password field's IME action calls it directly and
        // never goes through the button's enabled rule. With a valid email and an invalid
        // password, the keyboard action does nothing.
        val onSubmit = {
            if (emailState.value.isValid && passwordState.isValid) {
                onSignInSubmitted(emailState.value.text, passwordState.text)
            }
        }
        Email1(
            emailState = emailState.value,
            onImeAction = {
                passwordFocusRequester.requestFocus()
            }
        )
        Spacer(modifier = Modifier.height(16.dp))
        Password1(
            label = stringResource(R.string.password),
            passwordState = passwordState,
            modifier = Modifier.focusRequester(passwordFocusRequester),
            onImeAction = onSubmit
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Enabled only when not loading and both fields are valid. The vertical padding adds 16 dp
        // above and below the full-width button.
        Button(
            onClick = onSubmit,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            enabled = !isLoading && emailState.value.isValid && passwordState.isValid
        ) {
            // While loading, a 24 dp spinner replaces the label. The button is also disabled then,
            // so it cannot be clicked again until the caller clears isLoading.
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp))
            } else {
                Text(text = stringResource(R.string.sign_in))
            }
        }
    }
}

/**
 * Style 2 form: the same flow as SignInContent1, but Email2 and Password2 get fixed outline
 * colors, and a CustomAnimatedButton replaces the Material button.
 */
@Composable
fun SignInContent2(
    emailState: MutableState<TextFieldState>,
    onSignInSubmitted: (email: String, password: String) -> Unit,
    isLoading: Boolean
) {

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val passwordFocusRequester = remember { FocusRequester() }
        // This mirrors SignInContent1. The email (held by SignInScreen) is saved across restore;
        // the password below is not.
        val passwordState = remember { PasswordState() }
        val onSubmit = {
            if (emailState.value.isValid && passwordState.isValid) {
                onSignInSubmitted(emailState.value.text, passwordState.text)
            }
        }
        // The outlines are white when unfocused and light gray when focused, whatever the theme.
        Email2(
            emailState = emailState.value,
            onImeAction = {
                passwordFocusRequester.requestFocus()
            },
            outlineColor = Color(0xFFFFFFFF),
            focusedOutlineColor = Color(0xFFB7B7B7)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Password2(
            label = stringResource(R.string.password),
            passwordState = passwordState,
            modifier = Modifier.focusRequester(passwordFocusRequester),
            onImeAction = onSubmit,
            outlineColor = Color(0xFFFFFFFF),
            focusedOutlineColor = Color(0xFFB7B7B7)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The negation of the enabled rule used in styles 1 and 3. It is true when loading or when
        // either field is invalid, and false only when not loading with both fields valid.
        val isButtonDisabled = isLoading || !emailState.value.isValid || !passwordState.isValid
        // Receives both flags. isDisabled already includes isLoading, so the button is disabled
        // whenever it shows loading.
        CustomAnimatedButton(
            text = stringResource(R.string.sign_in),
            onClick = onSubmit,
            backgroundColor = Color(0xFFC1E2A4),
            shadowColor = Color(0xFF86D293),
            textColor = Color.DarkGray,
            isDisabled = isButtonDisabled,
            isLoading = isLoading
        )
    }
}

/**
 * Style 3 form: the same flow as SignInContent1, but the fields are filled with a custom
 * surface-variant color and the button is pill-shaped with swapped theme colors.
 */
@Composable
fun SignInContent3(
    emailState: MutableState<TextFieldState>,
    onSignInSubmitted: (email: String, password: String) -> Unit,
    isLoading: Boolean
) {
    // Read once here and passed to both fields, so the email and password fields share the same
    // fill color from LocalCustomColors.
    val customColors = LocalCustomColors.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val passwordFocusRequester = remember { FocusRequester() }
        // This mirrors SignInContent1. The email (held by SignInScreen) is saved across restore;
        // the password below is not.
        val passwordState = remember { PasswordState() }
        val onSubmit = {
            if (emailState.value.isValid && passwordState.isValid) {
                onSignInSubmitted(emailState.value.text, passwordState.text)
            }
        }
        Email3(
            emailState = emailState.value,
            onImeAction = {
                passwordFocusRequester.requestFocus()
            },
            containerColor = customColors.customSurfaceVariant
        )
        Spacer(modifier = Modifier.height(16.dp))
        Password3(
            label = stringResource(R.string.password),
            passwordState = passwordState,
            modifier = Modifier.focusRequester(passwordFocusRequester),
            onImeAction = onSubmit,
            containerColor = customColors.customSurfaceVariant
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The container uses onSurface and the content uses surface, the reverse of the usual
        // pairing. CircleShape on a 50 dp height gives ends that are half circles with a 25 dp
        // radius.
        Button(
            onClick = onSubmit,
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .clip(shape = CircleShape),
            enabled = !isLoading && emailState.value.isValid && passwordState.isValid,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.onSurface,
                contentColor = MaterialTheme.colorScheme.surface
            )
        ) {
            // The spinner is given surface explicitly, to match the button's content color.
            // CircularProgressIndicator does not take the content color by default, so without
            // this it could clash with the onSurface container.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = MaterialTheme.colorScheme.surface
                )
            } else {
                Text(text = stringResource(R.string.sign_in))
            }
        }
    }
}

/**
 * Builds one centered line, "By sign in, you agree to <app name>'s <privacy policy> and <terms of
 * use>.", in which only the two link labels are clickable and colored. The lead-in words are fixed
 * English literals, while the app name and the link labels come from string resources.
 */
@Composable
fun ClickableAgreementText3(modifier: Modifier = Modifier) {
    val customColors = LocalCustomColors.current
    val context = LocalContext.current
    val appName = stringResource(R.string.app_name)
    val privacyPolicyText = stringResource(R.string.privacy_policy)
    val termsOfUseText = stringResource(R.string.terms_of_use)
    val annotatedString = buildAnnotatedString {
        append("By sign in, you agree to ")
        append(appName)
        append("'s ")

        // LinkAnnotation.Clickable runs the listener on tap instead of opening a URL by itself.
        // The listener reads privacyUrl from the application's appConfig when it is tapped, so it
        // uses the config value current at that moment, not the value at composition.
        withLink(
            LinkAnnotation.Clickable(
                tag = "privacy_policy",
                linkInteractionListener = {
                    openUrl(context, CashLoopApplication.instance.appConfig.links.privacyUrl)
                }
            )
        ) {
            // The style is nested inside the link, so only the label gets welcomeScreenTextColor.
            // Text outside both links takes the onSurface color set on the Text below.
            withStyle(style = SpanStyle(color = customColors.welcomeScreenTextColor)) {
                append(privacyPolicyText)
            }
        }

        append(" and ")

        // Same pattern as the privacy link. The tag only names the annotation, and the listener
        // does not read it.
        withLink(
            LinkAnnotation.Clickable(
                tag = "terms_of_use",
                linkInteractionListener = {
                    openUrl(context, CashLoopApplication.instance.appConfig.links.termsUrl)
                }
            )
        ) {
            withStyle(style = SpanStyle(color = customColors.welcomeScreenTextColor)) {
                append(termsOfUseText)
            }
        }
        append(".") // Add final period
    }

    // Text handles clicks on the LinkAnnotation spans by itself, so no separate click modifier is
    // needed. Center alignment is set through a copy of the bodySmall style.
    Text(
        text = annotatedString,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.bodySmall.copy(
            textAlign = TextAlign.Center
        )
    )
}

/**
 * Shows the screen with no-op callbacks and both loading flags false, so only the idle state
 * appears. The style shown is whatever Constants.selectedAuthScreenType holds when the preview
 * composes.
 */
@Preview(showBackground = true)
@Composable
fun SignInPreview() {
    CashLoopTheme {
        SignInScreen(
            email = "sample.user@mail.example",
            onSignInSubmitted = { _, _ -> },
            onSignInAsGuest = { },
            onForgotPassword = { },
            onNavUp = { },
            snackBarHostState = SnackbarHostState(),
            isForgotPasswordLoading = false,
            isLoading = false
        )
    }
}
