/*
 * Shows a paged onboarding tour in which the pager's current page is copied into `pageIndex`, and
 * that index alone drives the background accent, the progress dots, the CTA, Skip visibility and
 * the legal links. The CTA either animates the pager one page on or, on the last page, calls
 * `onFinished`. Each pager page renders its own `CardFan` and copy from its own entry in `pages`,
 * not from the mirrored index.
 */
package com.quarotia.rewards.ui.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.quarotia.rewards.ui.common.arcade.ArcadeSunburst
import com.quarotia.rewards.ui.theme.arcade.ArcadeRadius
import com.quarotia.rewards.ui.theme.arcade.ArcadeShadow
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeTint
import com.quarotia.rewards.ui.theme.arcade.arcadePopIn
import com.quarotia.rewards.ui.theme.arcade.arcadePulse
import com.quarotia.rewards.ui.theme.arcade.arcadeShadow
import kotlinx.coroutines.launch

/**
 * Paged onboarding tour: each page shows a card fan and its copy over a
 * sunburst, swipeable and skippable. Skip and the final CTA both call
 * `onFinished`.
 */
@Composable
fun OnboardingDeckScaffold(
    onFinished: () -> Unit,
    modifier: Modifier = Modifier,
    pages: List<OnboardingPage> = defaultOnboardingPages,
    onTerms: () -> Unit = {},
    onPrivacy: () -> Unit = {},
) {
    val c = ArcadeTheme.colors
    // The page count is read through a lambda, so the pager follows the size of whatever `pages`
    // list this composition received.
    val pagerState = rememberPagerState(pageCount = { pages.size })
    val scope = rememberCoroutineScope()
    // Starts at 0 and changes only through the collector below; the footer and accent read this
    // value instead of the pager directly.
    var pageIndex by remember { mutableIntStateOf(0) }

    // Mirror the pager's current page (swipes and the CTA both land here).
    LaunchedEffect(pagerState) {
        // `snapshotFlow` emits each new value of `currentPage`, so swipes and CTA-driven scrolls
        // both update `pageIndex`; keying on `pagerState` keeps one collector for the life of that
        // state.
        snapshotFlow { pagerState.currentPage }.collect { pageIndex = it }
    }

    // `pages` must be non-empty, because `coerceIn` throws on the empty range `0..-1`; otherwise
    // an out-of-range index is clamped, e.g. index 5 with 3 pages reads page 2.
    val currentPage = pages[pageIndex.coerceIn(pages.indices)]
    // With 3 pages, `lastIndex` is 2, so index 2 (or anything above it) counts as last.
    val isLast = pageIndex >= pages.lastIndex
    // Rebuilt on each recomposition with the current `isLast` and `pageIndex`. On page 0 of 3 it
    // scrolls to page 1. Until the flow reports the new page, repeated taps keep targeting that
    // same next page.
    val advance: () -> Unit = {
        if (isLast) onFinished()
        else scope.launch { pagerState.animateScrollToPage(pageIndex + 1) }
    }

    // The sunburst is drawn first, so it sits beneath the column and fills the whole box.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(c.canvas),
        contentAlignment = Alignment.TopStart,
    ) {
        // One continuous sunburst behind the whole tour; the accent follows the page.
        ArcadeSunburst(color = currentPage.accent)

        // Only the column is inset from the system bars; the canvas and sunburst behind it still
        // reach the screen edges.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Top bar: Skip, suppressed on the terminal page (the CTA finishes there).
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ArcadeSpace.gutter, vertical = ArcadeSpace.sm),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                // Skip uses the same `onFinished` as the final CTA, so both exits look identical
                // to the caller.
                OnboardingSkip(onSkip = onFinished, visible = !isLast)
            }

            // Swipeable body — each pager page is the card stack + its copy.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f),
            ) { index ->
                val page = pages[index]
                // Built from `pages[index]`, so while dragging, the neighbouring page already
                // shows its own cards and copy.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = ArcadeSpace.xl),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    CardFan(page = page)
                    Spacer(Modifier.height(ArcadeSpace.xxl))
                    OnboardingCopy(page = page)
                }
            }

            // Footer: progress, CTA and legal links.
            Column(
                modifier = Modifier.padding(
                    start = ArcadeSpace.xl,
                    end = ArcadeSpace.xl,
                    top = ArcadeSpace.lg,
                    bottom = ArcadeSpace.xl,
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Reads the mirrored `pageIndex`, so the highlighted dot changes when the pager's
                // current page changes, not on every drag pixel.
                OnboardingProgress(
                    count = pages.size,
                    current = pageIndex,
                    accent = currentPage.accent,
                )
                Spacer(Modifier.height(ArcadeSpace.xl))
                // Clicks always go through `advance`, which decides between scrolling and
                // finishing.
                OnboardingCta(
                    onClick = advance,
                    isLast = isLast,
                    accent = currentPage.accent,
                )
                // The legal links are passed `isLast` as their visibility flag, so they appear
                // only on the final page.
                OnboardingLegalSlot(
                    visible = isLast,
                    onTerms = onTerms,
                    onPrivacy = onPrivacy,
                )
            }
        }
    }
}

/**
 * The hero card fan: a larger centered card tinted from the page, flanked by
 * two tilted card backs, with the artwork pulsing slowly.
 */
@Composable
private fun CardFan(page: OnboardingPage, modifier: Modifier = Modifier) {
    val c = ArcadeTheme.colors
    // A page with no `tint` falls back to its accent colour for the hero card surface.
    val heroTint = page.tint ?: page.accent

    // Fixed 230dp box that the flanking cards are offset and rotated inside; the hero card is
    // drawn last, so it sits on top.
    Box(
        modifier = modifier.size(230.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Flanking card backs, tilted and shifted to either side behind the hero card.
        for ((tilt, offsetX) in listOf(-0.16f to -46f, 0.16f to 46f)) {
            // For the left card, tilt -0.16 gives 180 × -0.16 = -28.8° of rotation and a shift of
            // -46; the right card mirrors this. At scale 0.86, the 120×158dp back is drawn at
            // about 103×136dp.
            Box(
                modifier = Modifier
                    .graphicsLayer {
                        // `graphicsLayer` translations are in pixels, not dp, so the on-screen
                        // offset changes with screen density.
                        translationX = offsetX
                        translationY = 12f
                    }
                    .rotate(180f * tilt)
                    .scale(0.86f)
                    .size(width = 120.dp, height = 158.dp)
                    .arcadeShadow(ArcadeShadow.card(c.isDark), ArcadeRadius.cardShape)
                    .clip(ArcadeRadius.cardShape)
                    .background(c.surface, ArcadeRadius.cardShape)
                    .border(1.dp, c.outline, ArcadeRadius.cardShape),
            )
        }

        // Hero card — pops in; its artwork pulses a hair.
        Box(
            modifier = Modifier
                .arcadePopIn(fromScale = 0.7f)
                .size(width = 140.dp, height = 182.dp)
                .arcadeShadow(ArcadeShadow.raised(c.isDark), ArcadeRadius.cardShape)
                .clip(ArcadeRadius.cardShape)
                .background(ArcadeTint.surface(heroTint, c.isDark), ArcadeRadius.cardShape)
                .border(2.dp, page.accent.copy(alpha = 0.35f), ArcadeRadius.cardShape),
            contentAlignment = Alignment.Center,
        ) {
            // The artwork is decorative (null description) and cropped to fill the card. Its pulse
            // up to 1.06× every 2400 ms is kept inside the rounded card by the parent's `clip`.
            Image(
                painter = painterResource(page.artworkRes),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxSize()
                    .arcadePulse(maxScale = 1.06f, durationMillis = 2400),
            )
        }
    }
}
