/*
 * Draws a centred column for an empty list: a looping lottie animation, a title and an optional
 * button. One interaction source goes to the button and is also read for its pressed state. That
 * way the fill colour and the button content both follow the same press.
 */
package app.notice2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.lambda2.SearchButtonContent
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * An empty-list notice: the looping lottie animation of the asset assetName (without ".json"), a
 * title and, when buttonText is not empty, a button that runs onClick (buttonDescription is read
 * out for it). As the search screen's empty state (SearchScreen.render), with the asset and the
 * click given.
 */
@Composable
fun NoticeScreen(
    assetName: String,
    titleText: String,
    buttonText: String,
    buttonDescription: String,
    titleColor: Color = AppColors.textPrimary,
    titleFontWeight: FontWeight = FontWeight.Normal,
    animationWidth: Dp = 180.dp,
    animationHeight: Dp = 242.dp,
    onClick: () -> Unit,
) {
    // The composition is null until the asset loads, so nothing is drawn before then.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("$assetName.json"))
    // remember keeps one source across recompositions. A new source on each pass would lose the
    // press the Button is tracking, so the fill would never switch.
    val interactionSource = remember { MutableInteractionSource() }
    // Kept as State rather than a Boolean, so reading isPressed.value below subscribes this
    // composable. Pressing and releasing then recomposes it with the other fill, and the same
    // State is handed to the button content.
    val isPressed = interactionSource.collectIsPressedAsState()
    // The button gets a darker fill only while it is held down.
    val buttonColor = if (isPressed.value) Color(0xFF16191D) else AppColors.buttonBackground

    // Children are centred across the full width after a 32 dp top gap. The title and the button
    // each add their own 24 dp top spacing.
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // IterateForever restarts the animation each time it ends, for as long as it is composed.
        // With the defaults it is 180 dp wide and 242 dp tall.
        LottieAnimation(
            composition = composition,
            modifier = Modifier.width(animationWidth).height(animationHeight),
            iterations = LottieConstants.IterateForever,
        )
        // The colour and weight parameters are laid over the title style. Centre alignment and the
        // 24 sp line height matter when the title wraps onto several lines.
        PretendardText(
            text = titleText,
            modifier = Modifier.padding(top = 24.dp),
            style = AppTypography.title.copy(
                color = titleColor,
                fontWeight = titleFontWeight,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
            ),
        )
        // An empty buttonText leaves out the whole button, and onClick and buttonDescription then
        // go unused.
        if (buttonText.isNotEmpty()) {
            // All five elevations are zero, so a press shows only the colour change and no shadow.
            // The width is fixed at 208 dp and the height is at least 42 dp.
            Button(
                onClick = onClick,
                modifier = Modifier
                    .padding(top = 24.dp)
                    .defaultMinSize(minHeight = 42.dp)
                    .width(208.dp)
                    .semantics { contentDescription = buttonDescription },
                interactionSource = interactionSource,
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp,
                    disabledElevation = 0.dp,
                    hoveredElevation = 0.dp,
                    focusedElevation = 0.dp,
                ),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = buttonColor),
            ) {
                // SearchButtonContent returns a composable lambda that is invoked at once with the
                // label and the pressed State.
                SearchButtonContent(buttonText, isPressed)()
            }
        }
    }
}
