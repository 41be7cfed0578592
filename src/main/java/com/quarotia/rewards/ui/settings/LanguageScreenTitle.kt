/*
 * Renders the language screen's toolbar title from a localized string through the shared arcade
 * title composable.
 */
package com.quarotia.rewards.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.quarotia.rewards.R
import com.quarotia.rewards.ui.common.arcade.ArcadeToolbarTitle

@Composable
fun LanguageScreenTitle() {
    ArcadeToolbarTitle(
        stringResource(R.string.language_title)
    )
}
