/*
 * Draws a bookmarked store's title row: a round 40dp image, the store name on one ellipsized line
 * and, when the seller has a new coupon, a playing Lottie nudge. The whole column is one click
 * target that runs StoreTitleClickAction with goToStore. Visibility tracking under a key built
 * from the index feeds StoreTitleVisibleAction, which receives the toggled state that
 * VisibleStateEffect later reads. A divider below the row follows a condition derived from the
 * list state.
 */
package app.obbenex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage as CoreAsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import app.ui.extension.singleClickable
import app.ui.items.ImpressionItemEffect as TrackItemVisibility
import app.ui.items.ImpressionIndicator as VisibleStateEffect
import brandi.response.BookMarkRoute.Seller
import app.theme.BackgroundColor
import app.theme.DividerColor
import app.epoxy.HeaderScrollCondition
import app.theme.AppTypography as CoreTypography
import app.ui.compose3.PretendardText as CoreText

object StoreTitleSection {
    @Composable
    fun renderStoreTitle(
        sellerListItem : Seller,
        goToStore : GoToStoreReference,
        index : Int,
        variableText : String,
        listState : LazyListState
    ) {
        // The composition is remembered and loads from the asset. Its value stays null until
        // loading finishes, and the nudge draws nothing until then.
        val compositionResult = rememberLottieComposition(LottieCompositionSpec.Asset("new_coupon_nudge.json"))
        // Passing true keeps the animation playing. Progress is read inside a lambda below, so
        // frames advance without recomposing the row.
        val lottieState = animateLottieCompositionAsState(compositionResult.value, true)

        // Whether the divider under the title row is shown, derived from the list state
        val showDivider = remember { derivedStateOf(HeaderScrollCondition(listState, 1, sellerListItem)) }
        // Remembered so the flag survives recomposition; StoreTitleVisibleAction receives the
        // state object itself, not its current value.
        val toggled= remember { mutableStateOf(false) }
        TrackItemVisibility(
            "STORE_TITLE-$index",
            listState,
            StoreTitleVisibleAction(index, variableText, sellerListItem, toggled)
        )

        // The Box stacks VisibleStateEffect over the column rather than placing it below.
        Box {
            Column(
                modifier = Modifier
                    .background(BackgroundColor)
                    .singleClickable(
                        false,
                        null,
                        StoreTitleClickAction(sellerListItem, goToStore, index, variableText)
                    )
            )
            {
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ){
                    CoreAsyncImage(
                        sellerListItem.imageUrl,
                        null,
                        Modifier
                            .size(40.dp)
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop
                    )
                    // weight(1f) gives the name whatever width is left after the image and any
                    // nudge, so a long name is cut with an ellipsis.
                    CoreText(
                        text = sellerListItem.name.toString(),
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = CoreTypography.titleStyle.copy(fontWeight = FontWeight.SemiBold)
                    )
                    // The composition above is loaded for every seller, but only a seller with
                    // hasNewCoupon shows it, at 131 by 17dp.
                    if (sellerListItem.hasNewCoupon) {
                        LottieAnimation(
                            composition = compositionResult.value,
                            progress = { lottieState.progress },
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .width(131.dp)
                                .height(17.dp),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
                // Reading value here subscribes this row, so it recomposes only when the derived
                // condition's result changes.
                if (showDivider.value) {
                    Divider(color = DividerColor, thickness = 1.dp)
                }
            }
            VisibleStateEffect(toggled.value)
        }
    }
}
