/*
 * Builds the app's text styles on two variable font resources. Each family lists several weights
 * that all point at one resource, with the weight axis set from the requested weight. The private
 * display and body builders turn a size, a line-height multiplier and a spacing into a TextStyle
 * with centered, untrimmed line height. The score and stat styles add tabular figures through font
 * feature settings.
 */
package com.quarotia.rewards.ui.theme.arcade

import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp

import com.quarotia.rewards.R

// OpenType tabular numerals, used on the numeric styles.
private const val TABULAR = "tnum"

/**
 * The arcade type scale.
 *
 * Two families ship as font resources:
 *   - Display: Fredoka (variable).
 *   - Body:    Plus Jakarta Sans (variable).
 *
 * title/heading/hero/score/stat use Display; score and stat use tabular
 * numerals. question/option/bodyText/caption/label/caps use Body.
 */
object ArcadeType {

    /**
     * Object properties initialize top to bottom, so the families and lineHeightStyle must stay
     * above the styles that read them through display and body.
     */
    val Display = FontFamily(
        displayFont(FontWeight.Light),
        displayFont(FontWeight.Normal),
        displayFont(FontWeight.Medium),
        displayFont(FontWeight.SemiBold),
        displayFont(FontWeight.Bold),
    )
    val Body = FontFamily(
        bodyFont(FontWeight.ExtraLight),
        bodyFont(FontWeight.Light),
        bodyFont(FontWeight.Normal),
        bodyFont(FontWeight.Medium),
        bodyFont(FontWeight.SemiBold),
        bodyFont(FontWeight.Bold),
        bodyFont(FontWeight.ExtraBold),
    )

    /**
     * Sets the wght axis to the requested weight clamped to 300..700, so Bold (700) stays 700,
     * while a Thin (100) entry would render at 300.
     */
    @OptIn(ExperimentalTextApi::class)
    private fun displayFont(weight: FontWeight) = Font(
        resId = R.font.fredoka_variable,
        weight = weight,
        variationSettings = FontVariation.Settings(FontVariation.weight(weight.weight.coerceIn(300, 700))),
    )

    /**
     * Same as displayFont with the clamp widened to 200..800, so ExtraLight (200) and ExtraBold
     * (800) pass through unchanged.
     */
    @OptIn(ExperimentalTextApi::class)
    private fun bodyFont(weight: FontWeight) = Font(
        resId = R.font.plus_jakarta_sans_variable,
        weight = weight,
        variationSettings = FontVariation.Settings(FontVariation.weight(weight.weight.coerceIn(200, 800))),
    )

    // Center the glyphs in the line box, without trimming the first or last line.
    private val lineHeightStyle =
        LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)

    /** 28sp Display SemiBold, lh 1.15. */
    val title = display(28, FontWeight.SemiBold, lineHeight = 1.15f)

    /** 20sp Display SemiBold, lh 1.2. */
    val heading = display(20, FontWeight.SemiBold, lineHeight = 1.2f)

    /** 48sp Display SemiBold, lh 1, ls -0.5sp. */
    val hero = display(48, FontWeight.SemiBold, lineHeight = 1.0f, letterSpacing = -0.5f)

    /** 22sp Display SemiBold, lh 1, tabular. */
    val score = display(22, FontWeight.SemiBold, lineHeight = 1.0f).copy(fontFeatureSettings = TABULAR)

    /** 24sp Display SemiBold, lh 1.1, tabular. */
    val stat = display(24, FontWeight.SemiBold, lineHeight = 1.1f).copy(fontFeatureSettings = TABULAR)

    /**
     * Line height is size times multiplier: 20 × 1.35 gives 27sp here.
     */
    val question = body(20, FontWeight.Bold, lineHeight = 1.35f)
    val option = body(16, FontWeight.SemiBold, lineHeight = 1.3f)
    val bodyText = body(15, FontWeight.Medium, lineHeight = 1.45f)
    val caption = body(13, FontWeight.Medium, lineHeight = 1.4f)
    val label = body(15, FontWeight.Bold, lineHeight = 1.2f)
    /**
     * Adds 0.6sp tracking, and 10 × 1.1 gives an 11sp line.
     */
    val caps = body(10, FontWeight.Bold, lineHeight = 1.1f, letterSpacing = 0.6f)

    /**
     * Sized variant of score: score(22) builds the same style as the score property, and with a
     * multiplier of 1 the line height always equals the size, e.g. 40sp for score(40).
     */
    fun score(size: Int) = display(size, FontWeight.SemiBold, lineHeight = 1.0f).copy(fontFeatureSettings = TABULAR)

    /**
     * A null multiplier keeps TextStyle.Default's line height instead of computing one; otherwise
     * title, for example, gets 28 × 1.15 = 32.2sp. letterSpacing is taken as sp, so hero's -0.5f
     * becomes -0.5sp.
     */
    private fun display(
        size: Int,
        weight: FontWeight = FontWeight.SemiBold,
        lineHeight: Float? = null,
        letterSpacing: Float = 0f,
    ) = TextStyle(
        fontFamily = Display,
        fontWeight = weight,
        fontSize = size.sp,
        lineHeight = if (lineHeight != null) (size * lineHeight).sp else TextStyle.Default.lineHeight,
        lineHeightStyle = lineHeightStyle,
        letterSpacing = letterSpacing.sp,
    )

    /**
     * Mirrors display with the Body family and Medium as the default weight.
     */
    private fun body(
        size: Int,
        weight: FontWeight = FontWeight.Medium,
        lineHeight: Float? = null,
        letterSpacing: Float = 0f,
    ) = TextStyle(
        fontFamily = Body,
        fontWeight = weight,
        fontSize = size.sp,
        lineHeight = if (lineHeight != null) (size * lineHeight).sp else TextStyle.Default.lineHeight,
        lineHeightStyle = lineHeightStyle,
        letterSpacing = letterSpacing.sp,
    )
}
