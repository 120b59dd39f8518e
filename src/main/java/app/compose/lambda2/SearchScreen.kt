/*
 * Draws a centred search placeholder: a Lottie animation from the search.json asset that loops
 * forever, with white gradient strips over its top and bottom edges. A styled title sits below it.
 * A fixed-width button labelled with the subtitle appears only when a subtitle is given. The
 * button's interaction source is collected as a pressed state. That state drives both the darker
 * background chosen here and the lighter text colour chosen inside SearchButtonContent, so the two
 * change together while the button is held.
 */
package app.compose.lambda2

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText

object SearchScreen {
    @Composable
    fun render(
        titleText: String,
        subtitleText: String = "",
        titleColor: Color,
        titleFontWeight: FontWeight,
        titleFontSize: TextUnit,
        animationWidth: Dp,
        animationHeight: Dp,
    ) {
        // The delegated composition is null until the asset has loaded.
        val composition by rememberLottieComposition(LottieCompositionSpec.Asset("search.json"))
        // Remembered so the same source survives recomposition; a fresh one each pass would drop
        // the collected pressed state.
        val interactionSource = remember { MutableInteractionSource() }
        // True only while the button is pressed. The State itself, not its value, goes to
        // SearchButtonContent so the label reads it there.
        val isAllStoresPageEnabled = interactionSource.collectIsPressedAsState()
        // Pressed gives a fixed dark colour, otherwise the theme background. Reading the value
        // here makes render recompose on each press change.
        val buttonColor = if (isAllStoresPageEnabled.value) Color(0xFF16191D) else AppColors.buttonBackground

        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Box stacks its children, so the two 200 dp strips are drawn over the centred
            // animation rather than beside it.
            Box {
                LottieAnimation(
                    composition = composition,
                    modifier = Modifier.width(animationWidth).height(animationHeight).align(Alignment.Center),
                    iterations = LottieConstants.IterateForever,
                )

                // Gradients fading the top and bottom edges of the animation
                Spacer(
                    modifier = Modifier
                        .width(200.dp)
                        .height(36.dp)
                        .background(Brush.verticalGradient(listOf(Color(0xFFFFFFFF), Color(0x00FFFFFF))), RectangleShape)
                        .align(Alignment.TopCenter),
                )
                // Mirror of the top strip: transparent at its top edge, opaque white at its bottom
                // edge.
                Spacer(
                    modifier = Modifier
                        .width(200.dp)
                        .height(36.dp)
                        .background(Brush.verticalGradient(listOf(Color(0x00FFFFFF), Color(0xFFFFFFFF))), RectangleShape)
                        .align(Alignment.BottomCenter),
                )
            }

            // lineHeight stays at 24 sp whatever titleFontSize is passed in.
            PretendardText(
                text = titleText,
                modifier = Modifier.padding(top = 24.dp),
                style = AppTypography.title.copy(
                    color = titleColor,
                    fontSize = titleFontSize,
                    fontWeight = titleFontWeight,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                ),
            )

            // An empty subtitle, the default, omits the button entirely. The interaction source
            // then has nothing emitting presses and stays unpressed.
            if (subtitleText.length > 0) {
                // Every elevation is zero, so pressing changes only the colours and never the
                // shadow.
                Button(
                    onClick = {},
                    modifier = Modifier.padding(top = 24.dp).defaultMinSize(minHeight = 42.dp).width(208.dp),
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
                    // Creates the label object and invokes it in one step, sharing the pressed
                    // state so the text lightens while the background darkens.
                    SearchButtonContent(subtitleText, isAllStoresPageEnabled)()
                }
            }
        }
    }
}
