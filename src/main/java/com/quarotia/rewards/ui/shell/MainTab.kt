/*
 * Lists the bottom-nav destinations as an enum. Each entry carries a string resource for its
 * label, a filled icon for the selected state and an outlined icon for the unselected state.
 */
package com.quarotia.rewards.ui.shell

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Assignment
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.material.icons.outlined.AccountBalanceWallet
import androidx.compose.material.icons.outlined.Apps
import androidx.compose.material.icons.outlined.Assignment
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.SportsEsports
import androidx.compose.ui.graphics.vector.ImageVector

import com.quarotia.rewards.R

/** The five persistent bottom-nav destinations. */
enum class MainTab(
    val labelRes: Int,
    val activeIcon: ImageVector,
    val icon: ImageVector,
) {
    /**
     * Declaration order fixes each entry's ordinal and the order of entries and values(), so
     * reordering these lines changes anything that iterates over the tabs.
     */
    Apps(R.string.tab_apps, Icons.Filled.Apps, Icons.Outlined.Apps),
    Games(R.string.tab_games, Icons.Filled.SportsEsports, Icons.Outlined.SportsEsports),
    Surveys(R.string.tab_surveys, Icons.Filled.Assignment, Icons.Outlined.Assignment),
    Cashout(R.string.tab_cashout, Icons.Filled.AccountBalanceWallet, Icons.Outlined.AccountBalanceWallet),
    Profile(R.string.tab_profile, Icons.Filled.Person, Icons.Outlined.Person);
}
