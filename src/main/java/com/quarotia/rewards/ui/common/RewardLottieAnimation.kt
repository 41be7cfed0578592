/*
 * Plays a Lottie animation, 200 dp and top-centred, twice while isVisible is true, then calls
 * onAnimationComplete two seconds after playback ends.
 */
package com.quarotia.rewards.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.quarotia.rewards.R
import kotlinx.coroutines.delay

@Composable
fun RewardLottieAnimation(
    isVisible: Boolean,
    onAnimationComplete: () -> Unit
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.animation_1726644495221))
    // Playback runs only while isVisible is true, and progress stays at 1f once both iterations
    // finish.
    val progress by animateLottieCompositionAsState(
        composition,
        isVisible,
        iterations = 2
    )

    if (isVisible) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopCenter
        ) {
            // Passing progress as a lambda lets each frame read the latest value.
            LottieAnimation(
                composition,
                { progress },
                modifier = Modifier.size(200.dp)
            )
        }

        // Once the animation has finished, wait briefly before notifying the caller
        LaunchedEffect(progress) {
            // The effect restarts on every progress change, so this check passes once progress
            // settles at 1f.
            if (progress == 1f) {
                // If isVisible turns false during this wait, the effect is cancelled and the
                // callback never runs.
                delay(2000)
                onAnimationComplete()
            }
        }
    }
}
