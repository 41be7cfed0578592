/*
 * Draws a family of Compose buttons that react to touch by moving or shrinking their visible face.
 * Five of the six stack two layers in a Box: a shadow block fixed 4dp lower, and a Button whose y
 * offset animates between 0dp and 4dp over 100ms, so a press slides the face down onto the shadow.
 * Each button reads raw MotionEvents through pointerInteropFilter, keeps its pressed state in a
 * remembered target value and calls onClick from its own release branch. The sliding buttons also
 * record the outer Box's measured pixel size, so a drag can be tested against it to cancel the
 * press.
 */
package com.quarotia.rewards.ui.common

import android.view.MotionEvent
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

/**
 * A full-width button whose 44dp slot holds a 40dp shadow and a 40dp face; the extra 4dp of height
 * keeps the offset shadow inside the slot. When isDisabled is true it switches to grey colours and
 * never clicks. When isLoading is true it shows a spinner and never clicks, but the face still
 * animates.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CustomAnimatedButton(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color,
    shadowColor: Color,
    textColor: Color,
    onClick: () -> Unit,
    isDisabled: Boolean = false,
    isLoading: Boolean = false
) {

    // Target offset of the face: 4dp while pressed, 0dp otherwise. The release handler compares
    // this target and not the animated value, so a press still counts when the 100ms slide has not
    // finished.
    var animatedY by remember { mutableStateOf(0.dp) }
    // Pixel size of the outer Box, written after each layout and read by the ACTION_MOVE bounds
    // test; it holds IntSize.Zero until the first layout.
    var buttonSize by remember { mutableStateOf(IntSize.Zero) }

    // These grey values only reach the UI when isDisabled is true; otherwise the caller's colours
    // are chosen in the when-free ifs below.
    val normalForegroundColor = if (isDisabled) Color.LightGray else Color.Gray
    val normalBackgroundColor = if (isDisabled) Color.LightGray.copy(alpha = 0.4f) else Color.White
    val normalShadowColor =
        if (isDisabled) Color.Transparent else Color.LightGray.copy(alpha = 0.2f)
    // Follows animatedY over 100ms, so a press slides the face down 4dp and a release or drag-out
    // slides it back.
    val myAnim by androidx.compose.animation.core.animateDpAsState(
        animatedY, tween(100),
        label = ""
    )

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp)
            .onGloballyPositioned { buttonSize = it.size }
    ) {
        // Shadow layer, always 4dp below the resting face: with the face at 0dp a 4dp strip shows
        // under it, and with the face at 4dp it covers the shadow exactly. When disabled the
        // shadow becomes transparent.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .offset(y = 4.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(
                    color = if (isDisabled) normalShadowColor else shadowColor
                )
        )

        // The interop filter below returns true for every event and calls onClick from its own
        // ACTION_UP branch, which is where the disabled and loading checks live.
        Button(
            onClick = { onClick() },
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .offset(y = myAnim)
                .pointerInteropFilter { event ->
                    when (event.action) {
                        // Press: move the face down onto the shadow.
                        MotionEvent.ACTION_DOWN -> animatedY = 4.dp
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            // wasPressed is false when a drag outside has already lifted the face.
                            // Example: down sets 4dp, a move to x = -10 fails the bounds test and
                            // sets 0dp, so the later ACTION_UP finds 0dp and fires no click.
                            val wasPressed = animatedY == 4.dp
                            animatedY = 0.dp
                            // Only a real release counts; ACTION_CANCEL just lifts the face. A
                            // disabled or loading button still animates but does not call onClick
                            // here.
                            if (event.action == MotionEvent.ACTION_UP && wasPressed && !isDisabled && !isLoading) onClick()
                        }

                        MotionEvent.ACTION_MOVE -> {
                            // Inclusive ranges 0..width and 0..height of the outer Box in pixels,
                            // after truncating the coordinates with toInt; on a 300 px wide box x
                            // = 300.7 becomes 300 and still counts as inside, while before the
                            // first layout the range is 0..0.
                            val isWithin =
                                event.x.toInt() in 0..buttonSize.width && event.y.toInt() in 0..buttonSize.height
                            // Dragging outside lifts the face back up and cancels the click. Moving back inside
                            // does not press it again until a new ACTION_DOWN arrives.
                            if (!isWithin) animatedY = 0.dp
                        }
                    }
                    // Returning true marks every event as consumed by this filter, including
                    // actions that have no branch in the when.
                    true
                },
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = if (isDisabled) normalBackgroundColor else backgroundColor,
                contentColor = if (isDisabled) normalForegroundColor else textColor
            ),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 8.dp)
        ) {
            // While loading, the label is replaced by a 24dp spinner and the release check above
            // suppresses onClick.
            if (isLoading)
                CircularProgressIndicator(modifier = Modifier.size(24.dp))
            else Text(
                text = text.uppercase(),
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium.copy(color = textColor)
            )
        }
    }
}

/**
 * Same layered press model, parameters and disabled and loading rules as CustomAnimatedButton. The
 * only difference is a 6dp corner radius, used on both the shadow and the face so their outlines
 * still line up.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CustomAnimatedButton1(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color,
    shadowColor: Color,
    textColor: Color,
    onClick: () -> Unit,
    isDisabled: Boolean = false,
    isLoading: Boolean = false
) {
    // Pressed target, 4dp or 0dp, compared on release to decide whether a click still counts.
    var animatedY by remember { mutableStateOf(0.dp) }
    // Outer Box size in pixels for the drag test; IntSize.Zero until the first layout.
    var buttonSize by remember { mutableStateOf(IntSize.Zero) }

    // Grey fallbacks that only reach the UI while isDisabled is true.
    val normalForegroundColor = if (isDisabled) Color.LightGray else Color.Gray
    val normalBackgroundColor = if (isDisabled) Color.LightGray.copy(alpha = 0.4f) else Color.White
    val normalShadowColor =
        if (isDisabled) Color.Transparent else Color.LightGray.copy(alpha = 0.2f)
    val myAnim by androidx.compose.animation.core.animateDpAsState(
        animatedY, tween(100),
        label = ""
    )

    // 44dp slot is the 40dp face plus the 4dp drop of the shadow.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp)
            .onGloballyPositioned { buttonSize = it.size }
    ) {
        // Shadow layer, 4dp below the resting face and transparent when disabled.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .offset(y = 4.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(
                    color = if (isDisabled) normalShadowColor else shadowColor
                )
        )

        Button(
            onClick = { onClick() },
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .offset(y = myAnim)
                .pointerInteropFilter { event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> animatedY = 4.dp
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            // A drag outside has already reset the target to 0dp, so the release
                            // then finds no press and skips onClick.
                            val wasPressed = animatedY == 4.dp
                            animatedY = 0.dp
                            // ACTION_CANCEL and disabled or loading states only lift the face,
                            // without clicking.
                            if (event.action == MotionEvent.ACTION_UP && wasPressed && !isDisabled && !isLoading) onClick()
                        }

                        MotionEvent.ACTION_MOVE -> {
                            // Inclusive pixel bounds of the outer Box after toInt truncation; any
                            // point outside lifts the face for the rest of the gesture.
                            val isWithin =
                                event.x.toInt() in 0..buttonSize.width && event.y.toInt() in 0..buttonSize.height
                            if (!isWithin) animatedY = 0.dp
                        }
                    }
                    // Consumes every event so this filter keeps handling the gesture.
                    true
                },
            shape = RoundedCornerShape(6.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = if (isDisabled) normalBackgroundColor else backgroundColor,
                contentColor = if (isDisabled) normalForegroundColor else textColor
            ),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 8.dp)
        ) {
            // Spinner replaces the label while loading.
            if (isLoading)
                CircularProgressIndicator(modifier = Modifier.size(24.dp))
            else Text(
                text = text.uppercase(),
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium.copy(color = textColor)
            )
        }
    }
}


/**
 * Instead of sliding onto a shadow, this button shrinks to 95% while held and paints a horizontal
 * gradient behind an optional icon and an optional label. It has no drag test, so moving off the
 * button while held does not cancel: any ACTION_UP fires onClick unless loading. A disabled button
 * ignores every event.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CustomAnimatedGradientButton1(
    modifier: Modifier = Modifier,
    text: String? = null,
    icon: ImageVector? = null,
    gradientColors: List<Color>,
    textColor: Color,
    onClick: () -> Unit,
    isDisabled: Boolean = false,
    isLoading: Boolean = false
) {
    // Target scale: 0.95 while held, 1.0 otherwise.
    var scale by remember { mutableFloatStateOf(1.0f) }
    var buttonSize by remember { mutableStateOf(IntSize.Zero) }

    // Follows scale over 100ms.
    val animatedScale by androidx.compose.animation.core.animateFloatAsState(
        targetValue = scale,
        animationSpec = tween(100),
        label = ""
    )

    // The scale is applied before shadow and clip, so the 8dp shadow and the 12dp rounding shrink
    // with the face. For a 300dp wide button, 0.95 draws it about 285dp wide around the same
    // centre, while its layout size stays 300dp.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .scale(animatedScale)
            .shadow(8.dp, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
    ) {
        // The container is transparent and the padding zero, so the gradient Box inside fills the
        // whole 48dp face.
        Button(
            onClick = { if (!isDisabled) onClick() },
            modifier = Modifier
                .fillMaxSize()
                .pointerInteropFilter { event ->
                    if (!isDisabled) {
                        // When disabled the when is skipped but the event is still consumed, so
                        // the button neither shrinks nor clicks.
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> scale = 0.95f
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                scale = 1.0f
                                // A release clicks wherever the finger is; ACTION_CANCEL, and a
                                // release while loading, only restore the scale.
                                if (event.action == MotionEvent.ACTION_UP && !isLoading) onClick()
                            }
                        }
                    }
                    true
                },
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = textColor
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            // Spreads gradientColors from left to right across the whole face, with the content
            // centred on it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Brush.horizontalGradient(gradientColors)),
                contentAlignment = Alignment.Center
            ) {
                if (isLoading) {
                    // The spinner is tinted with textColor so it stays visible on the gradient.
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = textColor
                    )
                } else {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // The icon is decorative here, so it has no content description.
                        icon?.let {
                            Icon(
                                imageVector = icon,
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                tint = textColor
                            )
                        }
                        // The 8dp gap appears only when both an icon and text are given; with both
                        // null the Row is empty.
                        if (text != null && icon != null) {
                            Spacer(modifier = Modifier.width(8.dp))
                        }
                        // The label is shown uppercase and bold on a single line.
                        text?.let { str ->
                            Text(
                                text = str.uppercase(),
                                fontWeight = FontWeight.Bold,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodyMedium.copy(color = textColor)
                            )
                        }
                    }
                }
            }
        }
    }
}


/**
 * A square icon button with the slide-onto-shadow press model but no disabled or loading state, so
 * every release that is still pressed calls onClick. The outer Box is size + 4dp on both axes;
 * size = 48dp gives a 52dp box holding a 48dp shadow at y = 4dp and a 48dp face.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CustomSquareButton(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    contentDescription: String,
    backgroundColor: Color,
    shadowColor: Color,
    iconColor: Color,
    size: Dp,
    onClick: () -> Unit
) {
    // Pressed target, 4dp or 0dp, checked on release.
    var animatedY by remember { mutableStateOf(0.dp) }
    // Outer Box pixel size used by the drag test.
    var buttonSize by remember { mutableStateOf(IntSize.Zero) }

    val myAnim by androidx.compose.animation.core.animateDpAsState(
        animatedY, tween(100),
        label = ""
    )

    Box(
        modifier = modifier
            .size(size + 4.dp)
            .onGloballyPositioned { buttonSize = it.size }
    ) {
        // Background shadow box
        Box(
            modifier = Modifier
                .size(size)
                .offset(y = 4.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(
                    color = shadowColor
                )
        )

        // The filter decides when onClick runs; it consumes every event.
        Button(
            onClick = { onClick() },
            modifier = Modifier
                .size(size)
                .offset(y = myAnim)
                .pointerInteropFilter { event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> animatedY = 4.dp
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            val wasPressed = animatedY == 4.dp
                            animatedY = 0.dp
                            // No disabled check here: any ACTION_UP while still pressed calls
                            // onClick.
                            if (event.action == MotionEvent.ACTION_UP && wasPressed) onClick()
                        }

                        MotionEvent.ACTION_MOVE -> {
                            val isWithin =
                                event.x.toInt() in 0..buttonSize.width && event.y.toInt() in 0..buttonSize.height
                            // Leaving the inclusive bounds of the outer Box lifts the face, so the
                            // later release does not click.
                            if (!isWithin) animatedY = 0.dp
                        }
                    }
                    true
                },
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = backgroundColor,
                contentColor = iconColor
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            // contentDescription goes to the icon, the button's only content, for accessibility
            // services.
            Icon(
                imageVector = icon,
                contentDescription = contentDescription,
                modifier = Modifier.size(24.dp),
                tint = iconColor
            )
        }
    }
}

/**
 * Same press model as CustomSquareButton, with its own width, height and corner radius. The outer
 * Box adds the 4dp drop only to the height, so 120 by 40dp gives a 120 by 44dp box. The label is
 * shown as given, not uppercased.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CustomRectButton(
    modifier: Modifier = Modifier,
    text:String,
    textColor: Color,
    contentDescription: String,
    backgroundColor: Color,
    shadowColor: Color,
    iconColor: Color,
    height: Dp,
    width: Dp,
    roundedCorners:Dp,
    onClick: () -> Unit
) {
    // Pressed target, 4dp or 0dp, checked on release.
    var animatedY by remember { mutableStateOf(0.dp) }
    var buttonSize by remember { mutableStateOf(IntSize.Zero) }

    val myAnim by androidx.compose.animation.core.animateDpAsState(
        animatedY, tween(100),
        label = ""
    )

    // Height grows by 4dp for the shadow drop; the width is unchanged.
    Box(
        modifier = modifier
            .height(height + 4.dp)
            .width(width)
            .onGloballyPositioned { buttonSize = it.size }
    ) {
        // Background shadow box
        Box(
            modifier = Modifier
                .height(height)
                .width(width)
                .offset(y = 4.dp)
                .clip(RoundedCornerShape(roundedCorners))
                .background(
                    color = shadowColor
                )
        )

        // The shadow and the face share roundedCorners so their outlines match.
        Button(
            onClick = { onClick() },
            modifier = Modifier
                .height(height)
                .width(width)
                .offset(y = myAnim)
                .pointerInteropFilter { event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> animatedY = 4.dp
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            val wasPressed = animatedY == 4.dp
                            animatedY = 0.dp
                            // Any ACTION_UP that is still pressed clicks; there is no disabled or
                            // loading gate.
                            if (event.action == MotionEvent.ACTION_UP && wasPressed) onClick()
                        }

                        MotionEvent.ACTION_MOVE -> {
                            val isWithin =
                                event.x.toInt() in 0..buttonSize.width && event.y.toInt() in 0..buttonSize.height
                            // Drag-out lifts the face and cancels the pending click.
                            if (!isWithin) animatedY = 0.dp
                        }
                    }
                    true
                },
            shape = RoundedCornerShape(roundedCorners),
            colors = ButtonDefaults.buttonColors(
                containerColor = backgroundColor,
                contentColor = iconColor
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            // The explicit textColor sets the label colour, rather than the Button's content
            // colour.
            Text(
                text = text,
                color = textColor,
                maxLines = 1
            )
        }
    }
}

/**
 * A full-width slide-onto-shadow button with a leading painter icon and an uppercase label. It has
 * the disabled colours of CustomAnimatedButton but no loading state.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CustomButtonWithIcon(
    modifier: Modifier = Modifier,
    text: String,
    iconPainter: Painter,
    backgroundColor: Color,
    shadowColor: Color,
    textColor: Color,
    iconColor: Color? = null,
    onClick: () -> Unit,
    isDisabled: Boolean = false
) {

    // Pressed target, 4dp or 0dp, compared on release.
    var animatedY by remember { mutableStateOf(0.dp) }
    var buttonSize by remember { mutableStateOf(IntSize.Zero) }

    // Grey fallbacks that only reach the UI while isDisabled is true.
    val normalForegroundColor = if (isDisabled) Color.LightGray else Color.Gray
    val normalBackgroundColor = if (isDisabled) Color.LightGray.copy(alpha = 0.4f) else Color.White
    val normalShadowColor =
        if (isDisabled) Color.Transparent else Color.LightGray.copy(alpha = 0.2f)
    // Same 100ms slide as the other layered buttons.
    val myAnim by animateDpAsState(animatedY, tween(100), label = "")

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp)
            .onGloballyPositioned { buttonSize = it.size }
    ) {
        // Shadow layer, 4dp below the resting face and transparent when disabled.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .offset(y = 4.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(
                    color = if (isDisabled) normalShadowColor else shadowColor
                )
        )

        Button(
            onClick = { onClick() },
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .offset(y = myAnim)
                .pointerInteropFilter { event ->
                    when (event.action) {
                        // This uses the same press model as CustomAnimatedButton. The disabled
                        // colours apply, and a release does not call onClick while disabled.
                        MotionEvent.ACTION_DOWN -> animatedY = 4.dp
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            // A cancel, or a drag-out that already reset the target, leaves no
                            // click on release.
                            val wasPressed = animatedY == 4.dp
                            animatedY = 0.dp
                            if (event.action == MotionEvent.ACTION_UP && wasPressed && !isDisabled) onClick()
                        }

                        MotionEvent.ACTION_MOVE -> {
                            val isWithin =
                                event.x.toInt() in 0..buttonSize.width && event.y.toInt() in 0..buttonSize.height
                            // Inclusive pixel bounds of the outer Box after toInt truncation.
                            if (!isWithin) animatedY = 0.dp
                        }
                    }
                    true
                },
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = if (isDisabled) normalBackgroundColor else backgroundColor,
                contentColor = if (isDisabled) normalForegroundColor else textColor
            ),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 8.dp)
        ) {
            // The Row fills the width and starts at the left. The Button's horizontal padding is
            // 0dp, so the icon's 8dp start padding and the 8dp spacer are the only insets.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null iconColor becomes Color.Unspecified, which draws the painter in its own
                // colours instead of tinting it.
                Icon(
                    painter = iconPainter,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .size(24.dp),
                    tint = iconColor ?: Color.Unspecified
                )

                Spacer(modifier = Modifier.width(8.dp))

                // The uppercase single-line label follows the icon and is coloured with textColor.
                Text(
                    text = text.uppercase(),
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium.copy(color = textColor)
                )
            }
        }
    }
}
