package com.quarotia.rewards.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy

/**
 * A fixed-column grid that column-flows its children (child `i` occupies column
 * `i % columns`). Each column gets an equal share of the width; children keep their own
 * heights and stack from the top of their column, so a tall child pushes only its own
 * column down. No spacing is added between children.
 */
@Composable
fun VerticalGrid(
    modifier: Modifier = Modifier,
    columns: Int = 2,
    content: @Composable () -> Unit,
) {
    val measure = remember(columns) {
        MeasurePolicy { measurables, constraints ->
            val columnWidth = constraints.maxWidth / columns
            // Integer division drops the remainder, e.g. 301 px over 2 columns gives 150 px each
            // and leaves 1 px unused.
            val childConstraints = constraints.copy(minWidth = columnWidth, maxWidth = columnWidth)
            val placeables = measurables.map { it.measure(childConstraints) }
            val cursor = IntArray(columns)
            // Heights 10, 20, 30 in 2 columns give totals 40 and 20, so the grid is 40 tall.
            for ((i, p) in placeables.withIndex()) cursor[i % columns] += p.height
            val height = (cursor.maxOrNull() ?: constraints.minHeight).coerceAtMost(constraints.maxHeight)
            layout(constraints.maxWidth, height) {
                // Offsets restart at zero because cursor already holds the full totals.
                val y = IntArray(columns)
                for ((i, p) in placeables.withIndex()) {
                    val col = i % columns
                    p.placeRelative(col * columnWidth, y[col])
                    y[col] += p.height
                }
            }
        }
    }
    Layout(content, modifier, measure)
}
