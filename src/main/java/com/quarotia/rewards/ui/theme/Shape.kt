/*
 * Sets Material shapes with custom extra-small and small corner radii; other sizes keep defaults.
 */
package com.quarotia.rewards.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

val Shapes = Shapes(
    extraSmall = RoundedCornerShape(4.dp),
    small = RoundedCornerShape(12.dp)
)
