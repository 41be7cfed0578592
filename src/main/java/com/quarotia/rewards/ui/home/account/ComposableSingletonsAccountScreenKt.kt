/*
 * Keeps the account screen's back-arrow icon as one shared composable lambda that is reused on
 * every call. Its content description comes from string resources and its tint from the current
 * MaterialTheme's onSurface color.
 */
package com.quarotia.rewards.ui.home.account

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quarotia.rewards.R

internal object ComposableSingletonsAccountScreenKt {

    internal val backIcon: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.cd_back),
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
}
