/*
 * Holds one art preset's raw colours and maps them onto theme roles through computed properties,
 * so each role always reflects the current preset values. Some raw colours feed roles in both
 * modes crosswise; for example, bgDeep is the dark page and also the light ink.
 */
package com.quarotia.rewards.ui.theme.arcade

import androidx.compose.ui.graphics.Color

/**
 * One art preset (see [ArcadePresets]). The theme reads the derived roles below, which are taken
 * from the preset's own colours: the bg* shades carry the dark mode, the paper* shades the light
 * mode, the track colours the accent and the mode colours the CTA gradient.
 */
data class ArcadePreset(
    val trackMid: Color,
    val trackEnd: Color,
    val trackHi: Color,
    val trackAccent: Color,
    val trackDebt: Color,
    val bgDeep: Color,
    val bgMid: Color,
    val bgTop: Color,
    val bgTopLight: Color,
    val bgTopDark: Color,
    val paperLight: Color,
    val paperMutedLight: Color,
    val paperDark: Color,
    val paperMutedDark: Color,
    val inkLight: Color,
    val inkDark: Color,
    val trackRoadBand: Color,
    val trackRoadEdge: Color,
    val modeRetroLight: Color,
    val modeRetroDark: Color,
    val modeUnlockLight: Color,
    val modeUnlockDark: Color,
) {
    // Dark mode: deep page, raised top shades for surfaces, light ink with muted paper text.
    val backgroundDark: Color get() = bgDeep
    /**
     * Surfaces step up from the page: bgTop for surfaces and bgTopLight for cards.
     */
    val surfaceDark: Color get() = bgTop
    val cardDark: Color get() = bgTopLight
    val textPrimaryDark: Color get() = inkLight
    val textSecondaryDark: Color get() = paperMutedLight

    // Light mode: paper page and surfaces, the deep shade as ink, the road edge grey as muted text.
    val backgroundLight: Color get() = paperLight
    /**
     * Light surfaces take paperMutedDark and cards take paperDark. dividerLight, taken from
     * inkDark, has no dark-mode counterpart here.
     */
    val surfaceLight: Color get() = paperMutedDark
    val cardLight: Color get() = paperDark
    val textPrimaryLight: Color get() = bgDeep
    val textSecondaryLight: Color get() = trackRoadEdge
    val dividerLight: Color get() = inkDark

    /** Accent on dark; the darker track end is the accent on light. */
    val accentStart: Color get() = trackMid
    val accentDark: Color get() = trackEnd

    /**
     * The CTA gradient runs from modeRetroLight to modeRetroDark in both modes.
     */
    val ctaStart: Color get() = modeRetroLight
    val ctaEnd: Color get() = modeRetroDark
}
