/*
 * Draws a 40dp header row for a lazy list: the left shows the total coupon count with the number
 * in a highlight colour, and the right shows the label of the selected sort order beside a sort
 * icon. Tapping the right-hand group only sets the shared expanded flag to true, and whoever owns
 * that MutableState reacts to it. The sort label is read from the screen state and resolved
 * against the OrderScreen passed in, so the caller must supply both.
 */
package app.order

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as customClickable
import com.brandicorp.brandi3.R

class CouponCountHeader (
    private val expandedState: MutableState<Boolean>,
    private val count :Int,
    private val labelProvider:OrderScreen,
    private val viewState:ScreenState
) {
    // Sticky header content: total count on the left, sort selector on the right.
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Box(
            modifier = Modifier
                .background(AppColors.headerBackground, RectangleShape)
                .fillMaxWidth()
                .height(40.dp)
                .padding(start = 16.dp, end = 16.dp)
        ) {
            PretendardText(
                text = buildAnnotatedString {
                    // With a count of 12 the built string reads 총 12개, and only the digits get the
                    // highlight span.
                    append("총 ")
                    withStyle(TextStyle(color = AppColors.countHighlight).toSpanStyle()) {
                        append(count.toString())
                    }
                    append("개")
                },
                modifier = Modifier.align(Alignment.CenterStart),
                style = TextStyle(
                    color = Color(4280296489L),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(700),
                    textAlign = TextAlign.Right
                )
            )

            // Keyed on the state object, so the same lambda survives recompositions and is rebuilt
            // only if a different MutableState is passed.
            val onSortClick = remember(expandedState) { { expandedState.value = true } }
            Row(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .customClickable(onClick = onSortClick)
            ) {
                // The label comes from resolving the state's selected order against the label
                // provider, not from the order itself.
                PretendardText(
                    text = viewState.selectedOrder.resolveValue(labelProvider).label,
                    modifier = Modifier.padding(top = 2.dp, end = 2.dp),
                    style = TextStyle(
                        color = Color(4280296489L),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(700),
                        textAlign = TextAlign.Center
                    )
                )

                // A null contentDescription marks the icon as decorative for accessibility, and
                // ContentScale.None draws the drawable unscaled within the 20dp box.
                Image(
                    painter = painterResource(R.drawable.ic_sort_20_pt),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp).align(Alignment.CenterVertically),
                    contentScale = ContentScale.None
                )
            }
        }
    }
}
