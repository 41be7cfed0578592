/*
 * Keeps the account information screen's toolbar title as one shared composable lambda that shows
 * the account_info string through ArcadeToolbarTitle.
 */
package com.quarotia.rewards.ui.home.account.info

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quarotia.rewards.R
import com.quarotia.rewards.ui.common.arcade.ArcadeToolbarTitle

internal object ComposableSingletonsMyAccountInformationScreenKt {

    internal val accountInfoTitle: @Composable () -> Unit = {
        ArcadeToolbarTitle(stringResource(R.string.account_info))
    }
}
