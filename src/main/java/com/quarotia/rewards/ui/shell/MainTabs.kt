/*
 * Hosts the signed-in five-tab shell. It collects header state from AppHeaderViewModel and derives
 * tab badges from it, filters the tabs by the remote feature config, and draws a collapsible
 * AppHeader above the current tab's content slot, with MainTabBar laid over the bottom. Tab-bar
 * taps, header taps, the profile jump and back presses all switch tabs through selectTab, which
 * also forces the header visible. Back presses are always intercepted: on any tab but the first
 * visible one they return to it, and on that tab two presses within EXIT_CONFIRM_WINDOW_MS finish
 * the Activity. Header data is re-fetched on every resume.
 */
package com.quarotia.rewards.ui.shell

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quarotia.rewards.CashLoopApplication
import com.quarotia.rewards.R
import com.quarotia.rewards.ui.common.arcade.LocalArcadeToast
import com.quarotia.rewards.ui.theme.arcade.ArcadeMotion
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.util.Money

/** 2 秒内连按两下判定为「确认退出」，第一下只弹 toast。 */
private const val EXIT_CONFIRM_WINDOW_MS = 2_000L

/**
 * 登录后的 5-Tab 主壳（[MainTab.Apps] / `Games` / `Surveys` / `Cashout` / `Profile`）：底栏 [MainTabBar]；
 * 顶部 [AppHeader]（余额 / 连签 / 通知 / 设置）。
 *
 * 点击 [MainTabBar] 直接切换当前 Tab 并复位顶栏显示。顶栏仅在 [MainTab.Apps] 下按 `headerVisible` 显隐，
 * 其余 Tab 恒显。**返回键**：非首个可见 Tab（通常为 Apps）先回该 Tab；该 Tab 下 2s 内二次返回才退出，
 * 故本 composable 以 [BackHandler] 拦截系统返回。
 *
 * 通知图标跳「消息中心」（[onOpenNotifications]），设置图标跳设置（[onOpenSettings]）。
 */
@Composable
fun MainTabs(
    /** 顶栏通知图标点击 → 消息中心。 */
    onOpenNotifications: () -> Unit,
    /** 顶栏设置图标点击 → 设置页。 */
    onOpenSettings: () -> Unit,
    modifier: Modifier = Modifier,
    apps: @Composable () -> Unit,
    games: @Composable () -> Unit,
    surveys: @Composable () -> Unit,
    cashout: @Composable () -> Unit,
    profile: @Composable (onJumpToCashout: () -> Unit) -> Unit,
    /** 顶栏 VM（余额 / 连签 / 任务红点 / 通知数）。 */
    headerViewModel: AppHeaderViewModel = hiltViewModel(),
) {
    val headerUi by headerViewModel.state.collectAsStateWithLifecycle()
    // rememberSaveable keeps the selected tab across configuration changes; a fresh shell starts
    // on Apps.
    var currentTab by rememberSaveable { mutableStateOf(MainTab.Apps) }
    // 每次 ON_RESUME 重拉顶栏数据（不限当前 Tab）。
    LifecycleResumeEffect(Unit) {
        // Runs on each resume, including the first one after entering composition, so header
        // counts are fresh whenever the screen returns to the foreground; there is nothing to undo
        // on pause, hence the empty onPauseOrDispose.
        headerViewModel.refresh()
        onPauseOrDispose { }
    }

    // Tab 红点（派生自顶栏状态）：Profile = 可领任务数；Apps = 有进行中任务时显示圆点。
    val badges = remember(headerUi.claimableQuests) {
        // Keyed on the count, so the map is rebuilt only when it changes: 3 claimable quests gives
        // Profile a badge of 3, and 0 gives no badges at all.
        if (headerUi.claimableQuests > 0) mapOf(MainTab.Profile to headerUi.claimableQuests) else emptyMap()
    }
    val pendingDots = remember(headerUi.inProgressOffers) { if (headerUi.inProgressOffers > 0) setOf(MainTab.Apps) else emptySet() }
    // 远端功能开关关闭时隐藏对应 Tab（offers 控制 Apps/Games）；配置未初始化时全部显示，Profile 恒显。
    val appConfig = CashLoopApplication.instance.takeIf { it.isAppConfigInitialized }?.appConfig
    val features = appConfig?.features
    val visibleTabs = remember(features) {
        // filter keeps MainTab.entries order, and Profile always passes, so visibleTabs is never
        // empty and first() below cannot throw; with offers = false, Apps and Games drop out and
        // the first visible tab becomes Surveys (or the next enabled one).
        MainTab.entries.filter { tab ->
            when (tab) {
                MainTab.Games -> features?.offers ?: true
                MainTab.Apps -> features?.offers ?: true
                MainTab.Surveys -> features?.surveys ?: true
                MainTab.Cashout -> features?.cashout ?: true
                MainTab.Profile -> true
            }
        }
    }
    // currentTab 若不再可见 → 复位到首个可见 Tab。
    LaunchedEffect(visibleTabs) { if (currentTab !in visibleTabs) visibleTabs.firstOrNull()?.let { currentTab = it } }
    // Plain remember, so this resets to true when the shell is recreated; it only affects the
    // header while Apps is selected.
    var headerVisible by remember { mutableStateOf(true) }

    // 切 Tab 时复位顶栏显示。
    val selectTab: (MainTab) -> Unit = { tab ->
        if (tab != currentTab) {
            // Reselecting the current tab does nothing, so it doesn't force the header visible.
            currentTab = tab
            headerVisible = true
        }
    }

    // 返回键：非首个可见 Tab（通常为 Apps）先回该 Tab；该 Tab 下 2s 内二次返回才退出，第一下只弹提示。
    val toast = LocalArcadeToast.current
    val context = LocalContext.current
    // Resolved here because stringResource is composable and cannot be called inside the back
    // lambda.
    val exitHintText = stringResource(R.string.shell_back_again_to_exit)
    // Starting at 0 means the first press on the first tab always falls outside the window and
    // only shows the hint.
    var lastBackPressedAt by remember { mutableLongStateOf(0L) }
    val onBackPressed: () -> Unit = {
        when {
            // On any tab other than the first shown one (Apps, unless hidden), back goes to that
            // tab and leaves lastBackPressedAt unchanged, so an earlier hint press can still count
            // toward the exit window.
            currentTab != visibleTabs.first() -> selectTab(visibleTabs.first())
            else -> {
                val now = System.currentTimeMillis()
                // Hint at t=10_000 and a second press at 11_500 gives 1_500 ≤ 2_000, so the
                // Activity finishes; a press at 12_500 gives 2_500 and shows the hint again with a
                // new start time. If the context is not an Activity, the press has no effect.
                if (now - lastBackPressedAt <= EXIT_CONFIRM_WINDOW_MS) {
                    ((context as? Activity)?.finish())
                } else {
                    lastBackPressedAt = now
                    toast.show(exitHintText)
                }
            }
        }
    }
    // Always enabled, so the system back action never falls through to the default handler while
    // this shell is composed.
    BackHandler(onBack = onBackPressed)

    // 内容区避让 statusBars 及底栏高度（含 navigationBars），各子页免自处理 inset。
    val navBottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    // Content ends above the tab bar, which is overlaid at the bottom and also covers the
    // navigation-bar inset.
    val bottomContentPadding = MainTabBarDefaults.barHeight + navBottom

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(ArcadeTheme.colors.canvas),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .padding(bottom = bottomContentPadding),
        ) {
            // 顶栏仅在 Apps 下按 headerVisible 收起/露出；其余 Tab 恒显。
            AnimatedVisibility(
                visible = headerVisible || currentTab != MainTab.Apps,
                enter = expandVertically(animationSpec = tween(ArcadeMotion.BASE, easing = ArcadeMotion.enter)) + fadeIn(animationSpec = tween(ArcadeMotion.BASE)),
                exit = shrinkVertically(animationSpec = tween(ArcadeMotion.BASE, easing = ArcadeMotion.exit)) + fadeOut(animationSpec = tween(ArcadeMotion.BASE)),
            ) {
                // The balance tap goes to Cashout and the streak tap goes to Profile, both through
                // selectTab so the header state resets too.
                AppHeader(
                    balance = Money.formatCash(headerUi.available),
                    streakDays = headerUi.streakDays,
                    notificationCount = headerUi.notificationCount,
                    onOpenBalance = { selectTab(MainTab.Cashout) },
                    onOpenStreak = { selectTab(MainTab.Profile) },
                    onOpenNotifications = onOpenNotifications,
                    onOpenSettings = onOpenSettings,
                    streakClaimable = headerUi.streakClaimable,
                )
            }
            Box(modifier = Modifier.fillMaxSize()) {
                // Only the selected tab's slot is composed; switching removes the previous slot
                // from composition.
                when (currentTab) {
                    MainTab.Apps -> apps()
                    MainTab.Games -> games()
                    MainTab.Surveys -> surveys()
                    MainTab.Cashout -> cashout()
                    // Profile gets a callback that jumps to Cashout through the same selectTab
                    // path.
                    MainTab.Profile -> profile { selectTab(MainTab.Cashout) }
                }
            }
        }
        // Drawn after the Column inside the Box, so it sits on top of the content; it gets the
        // same visibleTabs, so the bar hides exactly the tabs that were filtered out.
        MainTabBar(
            selectedTab = currentTab,
            onTabSelected = selectTab,
            badgeCounts = badges,
            pendingDots = pendingDots,
            visibleTabs = visibleTabs,
            modifier = Modifier.align(Alignment.BottomCenter),
        )
    }
}
