package com.quarotia.rewards.ui.home.account.info

import android.net.Uri
import com.quarotia.rewards.data.models.MobileUser
import java.io.File

/**
 * State of the account information screen.
 *
 * @property user The [MobileUser] object containing the user's details, null if not loaded.
 * @property isLoading True if data is currently being fetched.
 * @property errorMessage Optional error message to display.
 * @property selectedPhotoUri URI of a newly selected photo.
 * @property selectedPhotoFile File of a newly selected photo.
 */
data class AccountViewState(
    val user: MobileUser? = null,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val selectedPhotoUri: Uri? = null,
    val selectedPhotoFile: File? = null,
)
