/*
 * Draws a clickable box in a row that cross-fades between an empty box and a Lottie check
 * animation whenever isSelected changes. Tapping it passes the item to onClickListener.
 */
package review

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import brandi.response.ReviewWriteData

@Composable
fun RowScope.ReviewCheckBanner(
    item: ReviewWriteData.Info.CheckItem,
    isSelected: Boolean,
    onClickListener: (Any?) -> Unit,
    startPadding: Float,
    endPadding: Float
) {
    // The composition is read through a delegate. Its value is null until the asset has loaded, so
    // the animation cannot show before that.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("review_check.json"))
    // The lambda reads its own selected argument rather than isSelected. During the fade, the
    // outgoing copy keeps the old state while the incoming copy shows the new one.
    AnimatedContent(
        targetState = isSelected,
        transitionSpec = { fadeIn() togetherWith fadeOut() }
    ) { selected ->
        Box(
            modifier = Modifier
                .padding(start = startPadding.dp, end = endPadding.dp)
                .clickable { onClickListener(item) }
        ) {
            // An unselected box is still laid out with its padding and still takes clicks. It
            // simply draws nothing.
            if (selected) {
                LottieAnimation(composition = composition)
            }
        }
    }
}
