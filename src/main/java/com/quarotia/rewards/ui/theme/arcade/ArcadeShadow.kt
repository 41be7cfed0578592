/*
 * Picks shadows by theme: card() gives a soft shadow only in light theme and null in dark,
 * raised() switches between a light and a heavier dark variant, and glow() builds a new colored
 * shadow on each call.
 */
package com.quarotia.rewards.ui.theme.arcade

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

/**
 * Gölge katmanları.
 */
object ArcadeShadow {

    /**
     * Alpha byte 0x0F is about 6%, below the 0x1A (about 10%) of RAISED_LIGHT, so resting cards
     * look lower than raised ones.
     */
    private val CARD = Shadow(
        radius = 24.dp,
        color = Color(0x0F101A33),
        offset = DpOffset(0.dp, 8.dp),
    )

    private val RAISED_LIGHT = Shadow(
        radius = 28.dp,
        color = Color(0x1A101A33),
        offset = DpOffset(0.dp, 12.dp),
    )

    private val RAISED_DARK = Shadow(
        radius = 20.dp,
        color = Color(0x66_000000),
        offset = DpOffset(0.dp, 10.dp),
    )

    /** Dinlenen kart gölgesi — düşük yükseklik; koyu temada gölge yok. */
    fun card(isDark: Boolean): Shadow? = if (isDark) null else CARD

    /** Seçili / yükseltilmiş yüzeyler. */
    fun raised(isDark: Boolean): Shadow = if (isDark) RAISED_DARK else RAISED_LIGHT

    /** Veri-güdümlü yan ışık gölgesi. Renk dışarıdan gelir. */
    fun glow(color: Color, alpha: Float = 0.35f): Shadow = Shadow(
        radius = 24.dp,
        color = color.copy(alpha = alpha),
        offset = DpOffset(0.dp, 8.dp),
    )
}
