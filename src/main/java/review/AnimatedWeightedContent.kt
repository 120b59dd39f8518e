/*
 * Draws one equal-width cell of a row, a circular Lottie badge with the item's description
 * centered below it. When selected, the composition plays forward once on a primary-colored circle
 * above a semibold primary label. When unselected, it plays backwards once on a
 * secondary-background circle above a secondary-text label, and only that state calls onClick with
 * the item. Both branches use the same composition result.
 */
package review

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import brandi.response.ReviewAdditionalInfoData
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.extension.clickable as appClickable
import app.ui.compose3.PretendardText
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult

/**
 * Animated content of a weighted cell: a circular Lottie badge above a centered label.
 * Only the unselected cell reacts to clicks.
 */
@Composable
internal fun RowScope.AnimatedWeightedContent(
    item: ReviewAdditionalInfoData.DataBean.AddBean,
    selected: Boolean,
    onClick: (ReviewAdditionalInfoData.DataBean.AddBean) -> Unit,
    height: Dp,
    imageSize: Dp,
    composition: LottieCompositionResult
) {
    // A null description is shown as empty text in both branches.
    val description = item.description
    // The selected flag picks a whole branch, so the click handler exists only when unselected and
    // tapping a selected cell does nothing here.
    if (selected) {
        // weight(1f) gives each weighted cell an equal share of the row width left after
        // unweighted children.
        Box(
            modifier = Modifier.weight(1f).height(height),
            contentAlignment = Alignment.Center
        ) {
            Column {
                Box(
                    modifier = Modifier
                        .background(AppColors.primary, CircleShape)
                        .align(Alignment.CenterHorizontally)
                ) {
                    // remember keeps the same layer block across recompositions; offscreen
                    // compositing draws the animation into its own layer before it lands on the
                    // circle background.
                    val layerBlock = remember<GraphicsLayerScope.() -> Unit> {
                        { compositingStrategy = CompositingStrategy.Offscreen }
                    }
                    // composition.value is null until loading finishes; with the default speed
                    // this plays forward once.
                    LottieAnimation(
                        composition = composition.value,
                        modifier = Modifier.align(Alignment.Center).size(imageSize).graphicsLayer(layerBlock),
                        iterations = 1
                    )
                }
                PretendardText(
                    text = description ?: "",
                    modifier = Modifier.padding(top = 6.dp).fillMaxWidth().align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    style = AppTypography.caption.copy(color = AppColors.primary, fontWeight = FontWeight.SemiBold)
                )
            }
        }
    } else {
        // Only this branch is clickable, and the tap hands the item itself to onClick.
        Box(
            modifier = Modifier.weight(1f).height(height).appClickable { onClick(item) },
            contentAlignment = Alignment.Center
        ) {
            Column {
                // Clipping to CircleShape before background fills a circle; the selected branch
                // passes the shape to background instead.
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(AppColors.secondaryBackground)
                        .align(Alignment.CenterHorizontally)
                ) {
                    val layerBlock = remember<GraphicsLayerScope.() -> Unit> {
                        { compositingStrategy = CompositingStrategy.Offscreen }
                    }
                    // Plays the animation backwards.
                    LottieAnimation(
                        composition = composition.value,
                        modifier = Modifier.align(Alignment.Center).size(imageSize).graphicsLayer(layerBlock),
                        speed = -1f,
                        iterations = 1
                    )
                }
                // Same label layout as the selected branch, but in secondary text color and
                // default font weight.
                PretendardText(
                    text = description ?: "",
                    modifier = Modifier.padding(top = 6.dp).fillMaxWidth().align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    style = AppTypography.caption.copy(color = AppColors.secondaryText)
                )
            }
        }
    }
}
