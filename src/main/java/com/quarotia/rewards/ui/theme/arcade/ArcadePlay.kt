package com.quarotia.rewards.ui.theme.arcade

import androidx.compose.ui.graphics.Color

/**
 * Game-feel semantic tokens. These are pure values — no theme dependency.
 */
object ArcadePlay {
    val correct = Color(0xFF22C55E)   // green-500
    val wrong = Color(0xFFFF4D4F)
    val streak = Color(0xFFFF6B3D)    // orange
    val gold = Color(0xFFFFC53D)
    val sky = Color(0xFF35C2F5)
    val violet = Color(0xFF7C5CFF)

    /** Podium medal tints: 1st gold / 2nd silver / 3rd bronze. */
    val podiumGold = Color(0xFFFFC53D)
    val podiumSilver = Color(0xFFB8C2D9)
    val podiumBronze = Color(0xFFD08B5B)

    /**
     * Ranks outside 1 to 3, including 0 and negative numbers, return null, so callers must handle
     * the case with no tint.
     */
    fun podium(rank: Int): Color? = when (rank) {
        1 -> podiumGold
        2 -> podiumSilver
        3 -> podiumBronze
        else -> null
    }
}
