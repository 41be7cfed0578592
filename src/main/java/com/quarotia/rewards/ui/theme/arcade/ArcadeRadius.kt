/*
 * Keeps the corner-radius steps in dp and builds each Shape once from them, so every caller shares
 * the same instances.
 */
package com.quarotia.rewards.ui.theme.arcade

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Köşe yarıçapı basamakları.
 *
 * Değerler dp cinsindendir.
 */
object ArcadeRadius {

    val card: Dp = 24.dp

    val tile: Dp = 20.dp

    val option: Dp = 18.dp

    val sheet: Dp = 28.dp

    /**
     * Far larger than any chip, so RoundedCornerShape clamps it to half the height and both ends
     * turn fully round.
     */
    val chip: Dp = 999.dp

    // Önceden hazırlanmış shape'ler.
    val cardShape: Shape = RoundedCornerShape(card)
    val tileShape: Shape = RoundedCornerShape(tile)
    val optionShape: Shape = RoundedCornerShape(option)
    val chipShape: Shape = RoundedCornerShape(chip)

    /** Sadece üst köşeleri yuvarlak alt-sheet shape'i. */
    val sheetShape: Shape = RoundedCornerShape(topStart = sheet, topEnd = sheet)
}
