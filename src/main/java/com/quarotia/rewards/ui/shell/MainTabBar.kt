/*
 * Renders the bottom tab row entirely from caller-supplied state: the tab list, the selected tab,
 * per-tab counts and pending dots. Taps are reported back through onTabSelected. Each tab is an
 * equal-width column holding an icon inside a badge box and a label, both tinted by selection. The
 * bar keeps no state of its own.
 */
package com.quarotia.rewards.ui.shell

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType

/**
 * Bottom bar of [MainTabs]: one item per visible tab, drawn over the navigation-bar inset. A count
 * badge shows for [badgeCounts], a plain dot for [pendingDots].
 */
@Composable
fun MainTabBar(
    selectedTab: MainTab,
    onTabSelected: (MainTab) -> Unit,
    badgeCounts: Map<MainTab, Int>,
    pendingDots: Set<MainTab>,
    visibleTabs: List<MainTab>,
    modifier: Modifier = Modifier,
) {
    val colors = ArcadeTheme.colors
    // The background comes before the inset padding, so the surface colour also fills behind the
    // navigation bar. The height comes after it, so the bar is barHeight tall plus the inset.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.surface)
            .windowInsetsPadding(WindowInsets.navigationBars)
            .height(MainTabBarDefaults.barHeight),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        visibleTabs.forEach { tab ->
            val selected = tab == selectedTab
            val tint = if (selected) colors.primary else colors.inkMuted
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clickable { onTabSelected(tab) },
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                // A positive count wins over the dot: a tab with count 3 that is also in
                // pendingDots shows 3. A missing entry counts as 0, and a zero or negative count
                // falls back to the dot or to no badge.
                BadgedBox(
                    badge = {
                        val count = badgeCounts[tab] ?: 0
                        if (count > 0) Badge { Text(count.toString()) } else if (tab in pendingDots) Badge()
                    },
                ) {
                    // The filled icon marks the selected tab. The icon has no content description
                    // because the label below names it.
                    Icon(if (selected) tab.activeIcon else tab.icon, contentDescription = null, tint = tint)
                }
                Text(stringResource(tab.labelRes), style = ArcadeType.caption, color = tint)
            }
        }
    }
}
