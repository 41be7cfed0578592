/*
 * Builds the sign-in and sign-up forms as a kit of composables numbered by style. Every public
 * field (name, email, password, referral code) calls AuthField with its style number. AuthField
 * draws a filled TextField for style 3 and an OutlinedTextField otherwise, and only style 2
 * applies colours passed in by the caller. PasswordField wraps AuthField and adds a show/hide
 * toggle that it remembers itself. The field's text, focus and errors live in a TextFieldState
 * that the caller owns: AuthField reads from it and writes back to it. The screen frames, top bars
 * and social-login rows place these fields and walk one shared provider list.
 */
package com.quarotia.rewards.ui.auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.quarotia.rewards.R
import com.quarotia.rewards.util.TextFieldState
import com.quarotia.rewards.ui.theme.stronglyDeemphasizedAlpha
import com.quarotia.rewards.ui.auth.`ComposableSingletons$SignInSignUpKt` as Kit

/*
 * The sign-in / sign-up form kit in three styles: 1 outlined, 2 outlined in given colours, 3 filled
 * and rounded. Every composable lambda here that captures nothing is taken from
 * ComposableSingletonsSignInSignUp.kt, which holds them under the singleton class name the Compose
 * compiler gives this file; a capture-free composable lambda written here would make the compiler
 * generate that class again and the build would fail with a duplicate JVM class name.
 */

/** Scrollable form frame: the content, then the "or continue as guest" button. */
@Composable
fun SignInSignUpScreen(
    onSignInAsGuest: () -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    content: @Composable () -> Unit
) {
    // The whole form is one list item, so it scrolls as a single block; contentPadding lets the
    // caller keep it clear of system or app bars.
    LazyColumn(modifier = modifier, contentPadding = contentPadding) {
        item {
            // The content and the guest button both get 20 dp side padding, so their edges line up
            // under the 44 dp top gap.
            Spacer(modifier = Modifier.height(44.dp))
            Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
                content()
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The guest option always comes after whatever form the caller passes, separated by 16
            // dp.
            OrSignInAsGuest(
                onSignInAsGuest = onSignInAsGuest,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)
            )
        }
    }
}

/** Frame with only a back button above the content. */
@Composable
fun SignInSignUpSocialScreen(onBack: () -> Unit, content: @Composable () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // This is the same shared back icon as the style-3 top bar, so both frames show an
        // identical button.
        IconButton(onClick = onBack, content = Kit.arrowBackIcon)
        content()
    }
}

/**
 * Shows a dimmed "or" above a full-width outlined button whose label is the shared
 * Kit.guestSignInLabel.
 */
@Composable
fun OrSignInAsGuest(onSignInAsGuest: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The alpha is applied to onSurface, so the label follows light and dark themes while
        // staying muted.
        Text(
            text = stringResource(R.string.or),
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = stronglyDeemphasizedAlpha)
        )
        OutlinedButton(
            onClick = onSignInAsGuest,
            modifier = Modifier.fillMaxWidth().padding(top = 20.dp, bottom = 24.dp),
            content = Kit.guestSignInLabel
        )
    }
}

/**
 * Style-1 bar: plain title text, a chevron back button that calls onNavUp, and Kit.actionsSpacer1
 * in the actions slot.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SignInSignUpTopAppBar1(title: String, onNavUp: () -> Unit) {
    CenterAlignedTopAppBar(
        title = { Text(text = title) },
        navigationIcon = { IconButton(onClick = onNavUp, content = Kit.chevronBackIcon) },
        actions = Kit.actionsSpacer1
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SignInSignUpTopAppBar2(title: String, onNavUp: () -> Unit) {
    // The primary colour is read once, and both the title and the back chevron use it.
    val tint = MaterialTheme.colorScheme.primary
    CenterAlignedTopAppBar(
        title = { Text(text = title, color = tint) },
        navigationIcon = {
            IconButton(onClick = onNavUp) {
                // Built inline rather than taken from Kit because it captures tint; its
                // description comes from R.string.back.
                Icon(Icons.Filled.ChevronLeft, contentDescription = stringResource(R.string.back), tint = tint)
            }
        },
        actions = Kit.actionsSpacer2
    )
}

/** Style 3 leaves the bar's title empty: its screens show the title large in the form. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SignInSignUpTopAppBar3(title: String, onNavUp: () -> Unit) {
    // The back button calls onNavUp, but its icon is the shared arrow rather than the chevron used
    // by styles 1 and 2.
    CenterAlignedTopAppBar(
        title = Kit.emptyTitle,
        navigationIcon = { IconButton(onClick = onNavUp, content = Kit.arrowBackIcon) },
        actions = Kit.actionsSpacer3
    )
}

/**
 * Name fields always show Next on the keyboard key. What the key does is left to onImeAction,
 * which does nothing by default.
 */
@Composable
fun Name1(nameState: TextFieldState, onImeAction: () -> Unit = {}) =
    AuthField(1, nameState, Kit.nameLabel1, imeAction = ImeAction.Next, onImeAction = onImeAction)

/**
 * Style 2: the caller must supply both the resting outline colour, which also colours the text,
 * and the focused outline colour.
 */
@Composable
fun Name2(nameState: TextFieldState, onImeAction: () -> Unit = {}, outlineColor: Color, focusedOutlineColor: Color) =
    AuthField(2, nameState, Kit.nameLabel2, imeAction = ImeAction.Next, onImeAction = onImeAction,
        outlineColor = outlineColor, focusedOutlineColor = focusedOutlineColor)

/**
 * Style 3: containerColor fills the rounded field in every state, including the error state.
 */
@Composable
fun Name3(nameState: TextFieldState, onImeAction: () -> Unit = {}, containerColor: Color) =
    AuthField(3, nameState, Kit.nameLabel3, imeAction = ImeAction.Next, onImeAction = onImeAction,
        containerColor = containerColor)

/**
 * Uses the email keyboard. The caller can pass ImeAction.Done when email is the last field, for
 * example on a sign-in form.
 */
@Composable
fun Email1(emailState: TextFieldState, imeAction: ImeAction = ImeAction.Next, onImeAction: () -> Unit = {}) =
    AuthField(1, emailState, Kit.emailLabel1, imeAction = imeAction, onImeAction = onImeAction,
        keyboardType = KeyboardType.Email)

/**
 * Outlined email field in caller colours. Like Email1, it defaults to Next.
 */
@Composable
fun Email2(
    emailState: TextFieldState,
    imeAction: ImeAction = ImeAction.Next,
    onImeAction: () -> Unit = {},
    outlineColor: Color,
    focusedOutlineColor: Color
) = AuthField(2, emailState, Kit.emailLabel2, imeAction = imeAction, onImeAction = onImeAction,
    keyboardType = KeyboardType.Email, outlineColor = outlineColor, focusedOutlineColor = focusedOutlineColor)

/**
 * Filled, rounded email field. containerColor has no default, so every caller must pick one.
 */
@Composable
fun Email3(
    emailState: TextFieldState,
    imeAction: ImeAction = ImeAction.Next,
    onImeAction: () -> Unit = {},
    containerColor: Color
) = AuthField(3, emailState, Kit.emailLabel3, imeAction = imeAction, onImeAction = onImeAction,
    keyboardType = KeyboardType.Email, containerColor = containerColor)

/**
 * Password fields default to Done, since a password usually ends the form. PasswordField wraps the
 * plain label string in bodyMedium text.
 */
@Composable
fun Password1(
    label: String,
    passwordState: TextFieldState,
    modifier: Modifier = Modifier,
    imeAction: ImeAction = ImeAction.Done,
    onImeAction: () -> Unit = {}
) = PasswordField(1, label, passwordState, modifier, imeAction, onImeAction,
    Kit.hidePasswordIcon1, Kit.showPasswordIcon1)

/**
 * Same as Password1, but the outline colours are passed on to AuthField's style-2 branch.
 */
@Composable
fun Password2(
    label: String,
    passwordState: TextFieldState,
    modifier: Modifier = Modifier,
    imeAction: ImeAction = ImeAction.Done,
    onImeAction: () -> Unit = {},
    outlineColor: Color,
    focusedOutlineColor: Color
) = PasswordField(2, label, passwordState, modifier, imeAction, onImeAction,
    Kit.hidePasswordIcon2, Kit.showPasswordIcon2, outlineColor = outlineColor, focusedOutlineColor = focusedOutlineColor)

/**
 * Same as Password1, but drawn as a filled, rounded style-3 field in containerColor.
 */
@Composable
fun Password3(
    label: String,
    passwordState: TextFieldState,
    modifier: Modifier = Modifier,
    imeAction: ImeAction = ImeAction.Done,
    onImeAction: () -> Unit = {},
    containerColor: Color
) = PasswordField(3, label, passwordState, modifier, imeAction, onImeAction,
    Kit.hidePasswordIcon3, Kit.showPasswordIcon3, containerColor = containerColor)

/**
 * The referral code ends the form, so the key is always Done here.
 */
@Composable
fun ReferralCode1(referralCodeState: TextFieldState, onImeAction: () -> Unit = {}) =
    AuthField(1, referralCodeState, Kit.referralCodeLabel1, imeAction = ImeAction.Done, onImeAction = onImeAction)

/**
 * Outlined referral field in caller colours.
 */
@Composable
fun ReferralCode2(
    referralCodeState: TextFieldState,
    onImeAction: () -> Unit = {},
    outlineColor: Color,
    focusedOutlineColor: Color
) = AuthField(2, referralCodeState, Kit.referralCodeLabel2, imeAction = ImeAction.Done, onImeAction = onImeAction,
    outlineColor = outlineColor, focusedOutlineColor = focusedOutlineColor)

/**
 * Filled, rounded referral field.
 */
@Composable
fun ReferralCode3(referralCodeState: TextFieldState, onImeAction: () -> Unit = {}, containerColor: Color) =
    AuthField(3, referralCodeState, Kit.referralCodeLabel3, imeAction = ImeAction.Done, onImeAction = onImeAction,
        containerColor = containerColor)

/** "or sign in with" and one icon button per provider that has a sign-in flow. */
@Composable
fun OnSocialLogins1(onSignInAsSocial: (provider: SocialProvider) -> Unit, modifier: Modifier = Modifier) {
    // The 24 dp top padding is added after the caller's modifier, so it stacks on top of any
    // padding the caller already set.
    Column(modifier = modifier.padding(top = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(R.string.or_sign_in_with),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = stronglyDeemphasizedAlpha)
        )
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // One IconButton per entry of socialProviders, in list order. The tapped provider is
            // passed straight to onSignInAsSocial.
            socialProviders.forEach { provider ->
                IconButton(onClick = { onSignInAsSocial(provider) }) { SocialIcon(provider) }
            }
        }
    }
}

/** Round outlined provider buttons in a row. */
@Composable
fun OnSocialLogins2(onSignInAsSocial: (provider: SocialProvider) -> Unit, modifier: Modifier = Modifier) {
    // spacedBy with CenterHorizontally puts 16 dp between buttons and centres the group in a row
    // that is wider than the buttons.
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)) {
        socialProviders.forEach { provider ->
            OutlinedButton(
                onClick = { onSignInAsSocial(provider) },
                shape = CircleShape,
                contentPadding = PaddingValues(12.dp)
            ) { SocialIcon(provider) }
        }
    }
}

/** Full-width pill buttons, each with the provider's icon and "Sign in with …". */
@Composable
fun OnSocialLogins3(onSignInAsSocial: (provider: SocialProvider) -> Unit, modifier: Modifier = Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // A 50 dp-high, full-width button with CircleShape ends in semicircles, which gives the
        // pill shape.
        socialProviders.forEach { provider ->
            OutlinedButton(
                onClick = { onSignInAsSocial(provider) },
                modifier = Modifier.fillMaxWidth().height(50.dp),
                shape = CircleShape
            ) {
                SocialIcon(provider)
                Spacer(Modifier.width(12.dp))
                // The label reuses the provider's content description string, so the spoken and
                // visible text are the same.
                Text(text = stringResource(provider.contentDescription), color = MaterialTheme.colorScheme.onSurface)
            }
        }
    }
}

/** The providers WelcomeRoute and SignInSheet can sign in with. */
private val socialProviders = listOf(SocialProvider.Google, SocialProvider.Facebook)

/**
 * Draws the provider's icon at 24 dp, described by its content description string for
 * accessibility.
 */
@Composable
private fun SocialIcon(provider: SocialProvider) {
    Image(
        painter = painterResource(provider.icon),
        contentDescription = stringResource(provider.contentDescription),
        modifier = Modifier.size(24.dp)
    )
}

/**
 * Adds a visibility toggle to AuthField. The hide and show icons are passed in so that each style
 * can use its own shared instances.
 */
@Composable
private fun PasswordField(
    style: Int,
    label: String,
    passwordState: TextFieldState,
    modifier: Modifier,
    imeAction: ImeAction,
    onImeAction: () -> Unit,
    hideIcon: @Composable () -> Unit,
    showIcon: @Composable () -> Unit,
    outlineColor: Color = Color.Unspecified,
    focusedOutlineColor: Color = Color.Unspecified,
    containerColor: Color = Color.Unspecified
) {
    // rememberSaveable keeps the toggle across configuration changes. Each password field starts
    // masked and has its own flag.
    val showPassword = rememberSaveable { mutableStateOf(false) }
    // The mask only changes how the text is drawn; passwordState.text always holds the real
    // characters.
    AuthField(
        style = style,
        state = passwordState,
        label = { Text(text = label, style = MaterialTheme.typography.bodyMedium) },
        modifier = modifier,
        imeAction = imeAction,
        onImeAction = onImeAction,
        keyboardType = KeyboardType.Password,
        outlineColor = outlineColor,
        focusedOutlineColor = focusedOutlineColor,
        containerColor = containerColor,
        visualTransformation = if (showPassword.value) VisualTransformation.None else PasswordVisualTransformation(),
        trailingIcon = {
            IconButton(
                onClick = { showPassword.value = !showPassword.value },
                content = if (showPassword.value) hideIcon else showIcon
            )
        }
    )
}

/**
 * One form field bound to [state]: focus is reported to it, errors show once it has been focused
 * and left, and any keyboard action runs [onImeAction].
 */
@Composable
private fun AuthField(
    style: Int,
    state: TextFieldState,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    imeAction: ImeAction,
    onImeAction: () -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
    outlineColor: Color = Color.Unspecified,
    focusedOutlineColor: Color = Color.Unspecified,
    containerColor: Color = Color.Unspecified,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon: (@Composable () -> Unit)? = null
) {
    // The caller's modifier comes first, then full width, then the focus listener, which every
    // style shares.
    val fieldModifier = modifier
        .fillMaxWidth()
        .onFocusChanged { focusState ->
            state.onFocusChange(focusState.isFocused)
            // Leaving the field turns error display on in the state. The focus change is reported
            // first, so the state sees the blur before errors are enabled.
            if (!focusState.isFocused) state.enableShowErrors()
        }
    // The error is read again on every recomposition, so it follows state.text as the user types.
    val error = state.getError()
    // When getError returns null, supportingText stays null and the field draws no supporting line
    // under itself.
    val supportingText: (@Composable () -> Unit)? = error?.let { { Text(text = it) } }
    val keyboardOptions = KeyboardOptions(imeAction = imeAction, keyboardType = keyboardType)
    // onAny runs onImeAction for every keyboard action, whichever action the key was set to show.
    val keyboardActions = KeyboardActions(onAny = { onImeAction() })
    // Only style 3 takes this branch; 1, 2 and any other number are outlined.
    if (style == 3) {
        // containerColor fills the field in the focused, unfocused and error states, and every
        // indicator is transparent, so the CircleShape field has no underline.
        TextField(
            value = state.text,
            onValueChange = { state.text = it },
            modifier = fieldModifier,
            textStyle = MaterialTheme.typography.bodyMedium,
            label = label,
            trailingIcon = trailingIcon,
            supportingText = supportingText,
            isError = state.showErrors(),
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            shape = CircleShape,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = containerColor,
                unfocusedContainerColor = containerColor,
                errorContainerColor = containerColor,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent
            )
        )
    } else {
        // isError comes from showErrors, so the error colouring waits until errors are enabled.
        OutlinedTextField(
            value = state.text,
            onValueChange = { state.text = it },
            modifier = fieldModifier,
            textStyle = MaterialTheme.typography.bodyMedium,
            label = label,
            trailingIcon = trailingIcon,
            supportingText = supportingText,
            isError = state.showErrors(),
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            colors = if (style == 2) {
                // Style 2: outlineColor colours the text and the resting border, and
                // focusedOutlineColor colours the border while typing. All other colours stay at
                // their defaults.
                OutlinedTextFieldDefaults.colors(
                    focusedTextColor = outlineColor,
                    unfocusedTextColor = outlineColor,
                    unfocusedBorderColor = outlineColor,
                    focusedBorderColor = focusedOutlineColor
                )
            } else {
                // Style 1 and any unknown number use the theme's default outlined colours, and any
                // colours passed in are ignored.
                OutlinedTextFieldDefaults.colors()
            }
        )
    }
}
