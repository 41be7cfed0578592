package com.quarotia.rewards.ui.theme

import androidx.compose.material3.Typography

/**
 * Material type scale handed to MaterialTheme: the library defaults. Arcade screens set their text
 * through ArcadeType.
 */
val typography = Typography()
