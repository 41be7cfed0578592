/*
 * Builds an account-information edit screen. The view model's state flow supplies the loaded user,
 * the picked photo and the loading and error flags, while the three text fields live in local
 * Compose state that is seeded from that user. Picking an image copies it into a cache temp file,
 * and both the Uri and the file go to the view model, which returns them through its state. Save
 * is offered only when something differs from the loaded user and the email is blank or well
 * formed. It then sends the local text and the selected file to updateProfile.
 */
package com.quarotia.rewards.ui.home.account.info

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.PhotoCamera
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.quarotia.rewards.R
import com.quarotia.rewards.ui.common.arcade.ArcadeButtonStyle
import com.quarotia.rewards.ui.common.arcade.ArcadeCard
import com.quarotia.rewards.ui.common.arcade.ArcadePillButton
import com.quarotia.rewards.ui.common.arcade.ArcadeOverlayToolbar
import com.quarotia.rewards.ui.common.arcade.ArcadeToolbarButton
import com.quarotia.rewards.ui.common.arcade.LocalArcadeToast
import com.quarotia.rewards.ui.theme.arcade.ArcadePlay
import com.quarotia.rewards.ui.theme.arcade.ArcadeRadius
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Screen entry point. The back action is supplied by the caller, and the view model defaults to
 * the Hilt-provided instance for this destination.
 */
@Composable
fun MyAccountInformationScreen(
    onBackPress: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: MyAccountInformationViewModel = hiltViewModel()
) {
    val colors = ArcadeTheme.colors
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val toast = LocalArcadeToast.current

    // Collection pauses while the lifecycle is below STARTED, so state emitted in the background
    // is seen on return rather than dropped.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    val userData = uiState.user

    // These use plain remember, not rememberSaveable, so edits survive recomposition but not a
    // configuration change. After such a change they are reseeded from the user by the effect
    // below.
    var firstName by remember { mutableStateOf("") }
    var lastName by remember { mutableStateOf("") }
    var email by remember { mutableStateOf("") }

    val scope = rememberCoroutineScope()
    // Copy the picked image into a temp file in the cache dir, off the main thread; a provider
    // that fails to open or read it leaves the selection as it was.
    val imagePickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri?.let {
            // The copy runs in the composition's coroutine scope, so leaving the screen cancels an
            // unfinished copy and no photo is set.
            scope.launch {
                runCatching {
                    withContext(Dispatchers.IO) {
                        // Each pick gets a distinct file, because createTempFile inserts generated
                        // characters between the prefix and the .jpg suffix. The name ends in .jpg
                        // whatever format the picked content has.
                        val tempFile = File.createTempFile("profile_photo", ".jpg", context.cacheDir)
                        context.contentResolver.openInputStream(it)?.use { inputStream ->
                            FileOutputStream(tempFile).use { outputStream ->
                                inputStream.copyTo(outputStream)
                            }
                        }
                        tempFile
                    }
                }.onSuccess { tempFile ->
                    viewModel.setSelectedPhoto(it, tempFile)
                }
            }
        }
    }

    // Prefill from the loaded user
    LaunchedEffect(userData) {
        // The effect restarts for every new user value. Only a non-null user overwrites the
        // fields, and when it does, it replaces whatever the user has typed.
        userData?.let {
            // A null name becomes an empty string. hasChanges uses the same fallback, so a null
            // field left empty does not count as a change.
            firstName = it.firstName ?: ""
            lastName = it.lastName ?: ""
            email = it.email ?: ""
        }
    }

    // Error -> toast
    LaunchedEffect(uiState.errorMessage) {
        // The effect is keyed on the message, so each distinct error triggers it once. The toast
        // is shown first and clearError is called after.
        uiState.errorMessage?.let {
            toast.error(it)
            viewModel.clearError()
        }
    }

    val selectedUri: Uri? = uiState.selectedPhotoUri

    // The keys rebuild the derived state when the user or the photo changes. Edits still update it
    // because derivedStateOf tracks reads of the firstName, lastName and email state. Example:
    // loaded firstName "Ana", typed "Ana" gives false; typed "Anna" gives true.
    val hasChanges = remember(userData, selectedUri) {
        derivedStateOf {
            selectedUri != null ||
                firstName != (userData?.firstName ?: "") ||
                lastName != (userData?.lastName ?: "") ||
                email != (userData?.email ?: "")
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colors.canvas),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Overlay toolbar: back button + title
        ArcadeOverlayToolbar(
            navigationIcon = {
                ArcadeToolbarButton(
                    icon = Icons.AutoMirrored.Rounded.ArrowBack,
                    onClick = onBackPress,
                    contentDescription = stringResource(R.string.common_back)
                )
            },
            title = {
                Text(stringResource(R.string.account_info))
            }
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = ArcadeSpace.gutter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The initial is the first character of the trimmed name, uppercased. Example: " maria
            // " gives "M". A null, empty or all-blank name gives "?".
            val initialLetter = userData?.name?.trim()?.firstOrNull()?.toString()?.uppercase() ?: "?"
            // Both the avatar and its camera badge launch the picker for any image MIME type. The
            // clear badge only resets the local selection through the view model.
            PhotoPicker(
                selectedUri = selectedUri,
                currentPhotoUrl = userData?.profilePhoto,
                initial = initialLetter,
                onPick = { imagePickerLauncher.launch("image/*") },
                onClear = { viewModel.clearSelectedPhoto() }
            )

            Spacer(modifier = Modifier.height(ArcadeSpace.xl))

            // Each field's Done key only hides the keyboard. Nothing is saved until the pill is
            // pressed.
            ArcadeCard(modifier = Modifier.fillMaxWidth()) {
                FormField(
                    value = firstName,
                    label = stringResource(R.string.name),
                    onValueChange = { firstName = it },
                    onDone = { keyboardController?.hide() }
                )
                Spacer(modifier = Modifier.height(ArcadeSpace.md))
                FormField(
                    value = lastName,
                    label = stringResource(R.string.surname),
                    onValueChange = { lastName = it },
                    onDone = { keyboardController?.hide() }
                )
                Spacer(modifier = Modifier.height(ArcadeSpace.md))
                FormField(
                    value = email,
                    label = stringResource(R.string.email),
                    onValueChange = { email = it },
                    onDone = { keyboardController?.hide() }
                )
            }
            Spacer(modifier = Modifier.height(ArcadeSpace.xxl))
        }

        // Save pill — pinned below the scroll area
        val savePhase = uiState.isLoading
        val emailValid = email.isBlank() ||
            android.util.Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
        // A click action is passed only when there are changes and the email check passes.
        // Otherwise null is passed. The modifier order puts the gutter padding outside the
        // system-bar and keyboard insets, keeping the pill above both.
        ArcadePillButton(
            text = stringResource(R.string.save),
            onClick = if (hasChanges.value && emailValid) {
                { viewModel.updateProfile(firstName, lastName, email, uiState.selectedPhotoFile) }
            } else null,
            style = ArcadeButtonStyle.Gradient,
            loading = savePhase,
            modifier = Modifier
                .fillMaxWidth()
                .padding(ArcadeSpace.gutter)
                .navigationBarsPadding()
                .imePadding()
        )
    }
}

/**
 * Draws a 128 dp circular avatar with a camera badge at the bottom end and, while a local
 * selection exists, a clear badge at the top end. Later Box children draw on top of earlier ones,
 * so both badges overlay the circle.
 */
@Composable
private fun PhotoPicker(
    selectedUri: Uri?,
    currentPhotoUrl: String?,
    initial: String,
    onPick: () -> Unit,
    onClear: () -> Unit
) {
    val colors = ArcadeTheme.colors
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .padding(top = ArcadeSpace.lg)
            .size(128.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape)
                .background(colors.surfaceAlt)
                .clickable(onClick = onPick),
            contentAlignment = Alignment.Center
        ) {
            // A freshly picked Uri takes precedence over the stored photo URL. Example: selected
            // content Uri plus an existing URL shows the Uri, and with neither the initial letter
            // is drawn instead.
            val image: Any? = selectedUri ?: currentPhotoUrl
            if (image != null) {
                // Coil loads either a Uri or a URL string from the same data call. Crop fills the
                // circle without distortion, and the crossfade smooths the switch when the source
                // changes.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(image)
                        .crossfade(true)
                        .build(),
                    contentDescription = stringResource(R.string.account_photo),
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                Text(
                    text = initial,
                    style = ArcadeType.hero.copy(fontSize = 44.sp),
                    color = colors.inkMuted
                )
            }
        }

        // This badge reuses onPick, so tapping the small camera circle and tapping the avatar do
        // the same thing.
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .size(38.dp)
                .clip(CircleShape)
                .background(colors.primary)
                .clickable(onClick = onPick),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Rounded.PhotoCamera,
                contentDescription = stringResource(R.string.account_change_photo),
                modifier = Modifier.size(20.dp),
                tint = colors.onPrimary
            )
        }

        // The clear badge appears only for a local selection, because the stored URL cannot be
        // removed from here.
        if (selectedUri != null) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(ArcadePlay.wrong)
                    .clickable(onClick = onClear),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Rounded.Close,
                    contentDescription = stringResource(R.string.account_clear_photo),
                    modifier = Modifier.size(18.dp),
                    tint = Color.White
                )
            }
        }
    }
}

/**
 * Single-line outlined text field with a Done IME action that forwards to onDone. The enabled flag
 * defaults to true, and each call in this screen uses that default, so the disabled colours are
 * not reached here.
 */
@Composable
private fun FormField(
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit,
    enabled: Boolean = true
) {
    val colors = ArcadeTheme.colors
    androidx.compose.material3.OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        singleLine = true,
        shape = ArcadeRadius.optionShape,
        textStyle = ArcadeType.bodyText,
        label = {
            Text(label, style = ArcadeType.caption)
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = androidx.compose.foundation.text.KeyboardActions(
            onDone = { onDone() }
        ),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = colors.ink,
            unfocusedTextColor = colors.ink,
            disabledTextColor = colors.inkMuted,
            cursorColor = colors.primary,
            focusedBorderColor = colors.primary,
            unfocusedBorderColor = colors.outline,
            disabledBorderColor = colors.outline,
            focusedLabelColor = colors.primary,
            unfocusedLabelColor = colors.inkMuted,
            disabledLabelColor = colors.inkFaint
        )
    )
}
