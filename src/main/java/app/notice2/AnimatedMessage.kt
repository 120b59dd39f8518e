/*
 * Shows a full-width white column, padded 114 dp from the top, holding a Lottie animation loaded
 * from an app asset and an optional centered bold message below it. The asset name gets ".json"
 * appended, so "empty" loads "empty.json".
 */
package app.notice2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import colors.Light
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import app.ui.compose3.PretendardText as AppText
import app.theme.AppTypography

@Composable
fun AnimatedMessage(
    assetName: String,
    message: String,
) {
    // The composition loads asynchronously, and composition.value stays null until it is ready, so
    // the animation draws nothing at first.
    val composition =
        rememberLottieComposition(LottieCompositionSpec.Asset("$assetName.json"))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(top = 114.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The animation gets a fixed 180 by 242 dp area whatever the screen width.
        LottieAnimation(
            composition = composition.value,
            modifier = Modifier
                .width(180.dp)
                .height(242.dp)
        )
        // An empty message skips the text entirely, so the column holds only the animation.
        if (message.isNotEmpty()) {
            AppText(
                text = message,
                style = AppTypography.headline.copy(
                    color = Light,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 34.sp
                )
            )
        }
    }
}
