/*
 * Names five visual button styles as plain enum constants with no attached data.
 */
package com.quarotia.rewards.ui.common.arcade

enum class ArcadeButtonStyle {
    Primary,
    Gradient,
    Soft,
    Outline,
    Ghost,
}
