/*
 * Supplies the building blocks of an onboarding screen: a default list of three pages and separate
 * composables for the progress bar, dot indicator, hero artwork, title and body copy, skip link,
 * call-to-action button and legal consent links. The pieces share no state; a caller holds the
 * current page index and passes it, the page and its accent color into each one. Progress and dots
 * take a zero-based index and animate toward it, while the skip link and legal slot fade in and
 * out inside fixed-height boxes so the surrounding layout keeps its place.
 */
package com.quarotia.rewards.ui.onboarding

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarotia.rewards.R
import com.quarotia.rewards.ui.common.arcade.ArcadeButtonStyle
import com.quarotia.rewards.ui.common.arcade.ArcadePillButton
import com.quarotia.rewards.ui.theme.arcade.ArcadeMotion
import com.quarotia.rewards.ui.theme.arcade.ArcadePlay
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeTint
import com.quarotia.rewards.ui.theme.arcade.ArcadeType
import com.quarotia.rewards.ui.theme.arcade.arcadePulse

/**
 * Page order in this list is the order shown, so index 0 here is the first page and the last index
 * is the one where callers pass isLast to the button.
 */
val defaultOnboardingPages = listOf(
    OnboardingPage(
        R.drawable.onboarding_earn_gem,
        R.string.onboarding_p1_title,
        R.string.onboarding_p1_body,
        ArcadePlay.violet,
        ArcadeTint.lilac
    ),
    OnboardingPage(
        R.drawable.onboarding_secure_wallet,
        R.string.onboarding_p2_title,
        R.string.onboarding_p2_body,
        ArcadePlay.streak,
        ArcadeTint.peach
    ),
    OnboardingPage(
        R.drawable.onboarding_cashout,
        R.string.onboarding_p3_title,
        R.string.onboarding_p3_body,
        ArcadePlay.gold,
        ArcadeTint.amber
    )
)

@Composable
fun OnboardingProgress(count: Int, current: Int, accent: Color, modifier: Modifier = Modifier, height: Dp = 5.dp) {
    // Theme colors are read once per composition and reused by every segment below.
    val colors = ArcadeTheme.colors
    Row(
        modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Each segment gets weight(1f), so all segments share the row width equally whatever the
        // count.
        repeat(count) { index ->
            val isDone = index <= current
            // Each segment animates its own color over 260 ms, so moving forward fills the next
            // segment gradually instead of snapping.
            val colorAnim by animateColorAsState(
                if (isDone) accent else colors.surfaceAlt,
                tween(260),
                label = "onboardingSegment"
            )
            // A corner radius equal to the bar height gives the segment rounded ends.
            Box(
                Modifier
                    .weight(1f)
                    .height(height)
                    .clip(RoundedCornerShape(height))
                    .background(colorAnim)
            )
        }
    }
}

@Composable
fun OnboardingDots(count: Int, current: Int, accent: Color, modifier: Modifier = Modifier) {
    val colors = ArcadeTheme.colors
    Row(
        modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Unlike the progress bar, only the dot whose index equals current is highlighted, so an
        // out-of-range current leaves every dot small and faint.
        repeat(count) { i ->
            val on = i == current
            // Only the width animates (7 dp to 20 dp); the color below switches at once, so a dot
            // turns accent while it is still widening.
            val width by animateDpAsState(
                if (on) 20.dp else 7.dp,
                tween(260, easing = ArcadeMotion.enter),
                label = "onboardingDot"
            )
            Box(
                Modifier
                    .width(width)
                    .height(7.dp)
                    .clip(CircleShape)
                    .background(if (on) accent else colors.inkFaint)
            )
        }
    }
}

@Composable
fun OnboardingHero(page: OnboardingPage, modifier: Modifier = Modifier, size: Dp = 168.dp, emojiSize: Int = 72) {
    val colors = ArcadeTheme.colors
    // A page with no tint falls back to its accent color for the circle background.
    val heroTint = page.tint ?: page.accent
    // The clip applies to the box's children too, so the pulsing image below is cut to the circle
    // even when scaled past its size.
    Box(
        modifier
            .size(size)
            .clip(CircleShape)
            .background(ArcadeTint.surface(heroTint, colors.isDark), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // The image is as large as the circle and cropped to fill it; the pulse scales it up to 6%
        // larger over a 2400 ms cycle.
        Image(
            painter = painterResource(page.artworkRes),
            contentDescription = null,
            modifier = Modifier.size(size).arcadePulse(maxScale = 1.06f, durationMillis = 2400),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun OnboardingCopy(
    page: OnboardingPage,
    modifier: Modifier = Modifier,
    align: TextAlign = TextAlign.Center,
    titleSize: Int = 30
) {
    val colors = ArcadeTheme.colors
    // Each Text is centered by the column, so align only affects how lines wrap inside a
    // multi-line title or body.
    Column(
        modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The integer titleSize replaces the hero style's font size, so a caller can shrink long
        // titles without changing the rest of the style.
        Text(
            stringResource(page.titleRes),
            color = colors.ink,
            textAlign = align,
            style = ArcadeType.hero.copy(fontSize = titleSize.sp)
        )
        Spacer(Modifier.height(ArcadeSpace.md))
        Text(
            stringResource(page.descriptionRes),
            color = colors.inkMuted,
            textAlign = align,
            style = ArcadeType.bodyText
        )
    }
}

@Composable
fun OnboardingSkip(
    onSkip: () -> Unit,
    visible: Boolean,
    modifier: Modifier = Modifier
) {
    val colors = ArcadeTheme.colors
    // Remembered so the same interaction source survives recomposition; with a null indication the
    // link shows no ripple.
    val interaction = remember { MutableInteractionSource() }
    // The fixed 40 dp height keeps the space reserved while the text is faded out, so content
    // below does not jump.
    Box(modifier.height(40.dp), contentAlignment = Alignment.Center) {
        AnimatedVisibility(visible, enter = fadeIn(tween(160)), exit = fadeOut(tween(160))) {
            Text(
                stringResource(R.string.onboarding_skip),
                modifier = Modifier
                    .clickable(interaction, null, onClick = onSkip)
                    .padding(horizontal = ArcadeSpace.md, vertical = ArcadeSpace.sm),
                color = colors.inkMuted,
                style = ArcadeType.label.copy(fontSize = 14.sp)
            )
        }
    }
}

/**
 * Labels default to resources resolved at the call site, which is allowed because default
 * arguments of a composable are evaluated in composition.
 */
@Composable
fun OnboardingCta(
    onClick: () -> Unit,
    isLast: Boolean,
    accent: Color,
    modifier: Modifier = Modifier,
    lastLabel: String = stringResource(R.string.onboarding_get_started),
    nextLabel: String = stringResource(R.string.onboarding_continue)
) {
    // isLast only chooses the label; the same onClick runs on every page, so the caller decides
    // whether it advances or finishes.
    ArcadePillButton(
        text = if (isLast) lastLabel else nextLabel,
        modifier = modifier,
        onClick = onClick,
        style = ArcadeButtonStyle.Primary,
        color = accent
    )
}

@Composable
fun OnboardingLegalSlot(
    visible: Boolean,
    modifier: Modifier = Modifier,
    onTerms: () -> Unit = {},
    onPrivacy: () -> Unit = {}
) {
    val colors = ArcadeTheme.colors
    // One interaction source is shared by both links, and neither shows a ripple because the
    // indication is null.
    val interaction = remember { MutableInteractionSource() }
    // The 44 dp box keeps room for the consent line while hidden, so the button above does not
    // move when it appears.
    Box(modifier.height(44.dp), contentAlignment = Alignment.Center) {
        // Fades in over 260 ms but out over 160 ms, so it disappears faster than it appears.
        AnimatedVisibility(visible, enter = fadeIn(tween(260)), exit = fadeOut(tween(160))) {
            Row(
                Modifier.padding(top = ArcadeSpace.sm),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    stringResource(R.string.onboarding_consent_prefix),
                    color = colors.inkFaint,
                    style = ArcadeType.caption.copy(fontSize = 11.sp)
                )
                // Terms and privacy use the primary color to mark them as links; with the default
                // no-op callbacks, tapping them does nothing.
                Text(
                    stringResource(R.string.onboarding_terms),
                    Modifier.clickable(interaction, null, onClick = onTerms),
                    color = colors.primary,
                    style = ArcadeType.caption.copy(fontSize = 11.sp)
                )
                Text(
                    stringResource(R.string.onboarding_consent_and),
                    color = colors.inkFaint,
                    style = ArcadeType.caption.copy(fontSize = 11.sp)
                )
                Text(
                    stringResource(R.string.onboarding_privacy),
                    Modifier.clickable(interaction, null, onClick = onPrivacy),
                    color = colors.primary,
                    style = ArcadeType.caption.copy(fontSize = 11.sp)
                )
            }
        }
    }
}
