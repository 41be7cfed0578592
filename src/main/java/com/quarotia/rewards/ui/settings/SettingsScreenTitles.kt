/*
 * Supplies the settings toolbar title, a localized string shown through the shared arcade title,
 * and a delete-account icon drawn at 32 dp in the arcade wrong tint.
 */
package com.quarotia.rewards.ui.settings

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.DeleteForever
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.quarotia.rewards.R
import com.quarotia.rewards.ui.common.arcade.ArcadeToolbarTitle
import com.quarotia.rewards.ui.theme.arcade.ArcadePlay

@Composable
fun SettingsScreenTitle() {
    ArcadeToolbarTitle(
        stringResource(R.string.settings_title)
    )
}

@Composable
fun DeleteAccountIcon() {
    // A null content description marks the icon as decorative, so screen readers skip it.
    Icon(
        imageVector = Icons.Rounded.DeleteForever,
        contentDescription = null,
        modifier = Modifier.size(32.dp),
        tint = ArcadePlay.wrong
    )
}
