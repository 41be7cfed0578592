/*
 * Nests per-screen colors; companion values are read without instances, e.g.
 * Screens.QuizResultScreen.titleFail.
 */
package com.quarotia.rewards.ui.theme

import androidx.compose.ui.graphics.Color

class Screens {
    class QuizResultScreen {
        companion object {
            val titleSuccess: Color = Color(0xFFFF8225)
            val titleFail: Color = Color(0xFFB43F3F)
        }
    }
}
