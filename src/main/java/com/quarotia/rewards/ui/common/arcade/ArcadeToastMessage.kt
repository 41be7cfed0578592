/*
 * Pairs the toast text with its kind, which defaults to Info.
 */
package com.quarotia.rewards.ui.common.arcade

data class ArcadeToastMessage(
    val text: String,
    val kind: ArcadeToastKind = ArcadeToastKind.Info,
)
