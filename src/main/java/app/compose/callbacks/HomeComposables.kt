/*
 * Holds reusable composable lambdas for the home screen: a payback header, fixed-height spacers
 * for lazy lists, a search icon and a visit-stamp strip. Each one is a value rather than a
 * function, so callers pass it directly as item or slot content. The stamp strip gets
 * MainViewModel through Koin and collects its number state. It renders only while mileage data is
 * present and recomposes on each new state.
 */
package app.compose.callbacks

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.compose3.PretendardText
import util.findActivity
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Stateless holder; every member except VisitStampSection draws fixed resources and sizes.
 */
object HomeComposables {

    /**
     * Icon and label sit in a row 4dp apart, vertically centred. ContentScale.None draws the
     * drawable unscaled inside its 28dp box, and the null description keeps it out of
     * accessibility.
     */
    val PaybackHeader: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(
                    id = R.drawable.ic_payback_fill_r
                ),
                contentDescription = null,
                contentScale = ContentScale.None,
                modifier = Modifier
                    .then(
                        other = Modifier.size(
                            size = 28.dp
                        )
                    )
            )
            PretendardText(
                text = "페이백",
                style = TextStyle(
                    color = Color(0xFF000000),
                    fontSize = (
                            19
                            )
                        .sp,
                    fontWeight = FontWeight(
                        weight = 700
                    ),
                )
            )
        }
    }

    /**
     * Typed as a LazyItemScope extension so it can be passed straight to a lazy list item call; it
     * gives a 2dp gap.
     */
    val SmallSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier
                .then(
                    other = Modifier.height(
                        height = 2.dp
                    )
                )
        )
    }

    /**
     * Same shape as SmallSpacerItem, with a 16dp gap.
     */
    val LargeSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier
                .then(
                    other = Modifier.height(
                        height = 16.dp
                    )
                )
        )
    }

    /** The small spacer item, as the store list's item builder names it. */
    val smallSpacer: @Composable LazyItemScope.() -> Unit
        get() = SmallSpacerItem

    /** The large spacer item, as the store list's item builder names it. */
    val largeSpacer: @Composable LazyItemScope.() -> Unit
        get() = LargeSpacerItem

    /**
     * Decorative search glyph with no size set, so ContentScale.Inside keeps the drawable at most
     * its own size and shrinks it only when the slot is smaller.
     */
    val SearchIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(
                id = R.drawable.ic_search_line
            ),
            contentDescription = null,
            contentScale = ContentScale.Inside
        )
    }

    /**
     * Declared on AnimatedVisibilityScope so it can serve as AnimatedVisibility content. The view
     * model is requested with the activity found from the current context as its owner, so every
     * caller using that owner gets one instance; the cast throws if that activity is not a
     * ViewModelStoreOwner. When usersMileageData is null, nothing is emitted.
     */
    val VisitStampSection: @Composable AnimatedVisibilityScope.() -> Unit =
        {
            val viewModel = koinViewModel<MainViewModel>(
                viewModelStoreOwner = LocalContext.current.findActivity() as ViewModelStoreOwner
            )
            val state = viewModel.numberState.collectAsState().value

            val stampData = state.usersMileageData

            stampData?.let { data ->
                val todayCompletedCount = data.todayVisitCount
                // Example: todayVisitCount 0 and totalVisitCount 3 give totalCount 3, the
                // completed text and "3/3"; 1 and 3 give totalCount 4, the other text and "3/4".
                val todayNeedCount = data.totalVisitCount
                // The mission total is the sum of both counters.
                val totalCount = todayCompletedCount + todayNeedCount

                // The Box overlays its two children on one 36dp yellow strip with a 16dp inset on
                // both sides: the text aligned to the start, the counter row to the end.
                Box(
                    modifier = Modifier.fillMaxWidth()
                        .height(36.dp)
                        .background(color = Color(0xFFFFED22), shape = RectangleShape)
                        .padding(start = 16.dp, end = 16.dp)
                ) {
                    // The completed text is chosen exactly when todayNeedCount equals totalCount,
                    // which, given the sum above, means todayCompletedCount is 0.
                    PretendardText(
                        text = if (todayNeedCount == totalCount) "오늘 방문미션 완료 \uD83D\uDE0E" else "오늘 방문미션 받기",
                        modifier = Modifier.align(Alignment.CenterStart),
                        style = TextStyle(
                            color = Color(0xFF000000),
                            fontSize = 13.sp,
                            fontWeight = FontWeight(
                                weight = 600
                            ),
                        )
                    )

                    // Stamp icon and counter, 2dp apart, packed against the end edge.
                    Row(
                        modifier = Modifier.align(Alignment.CenterEnd),
                        horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.End),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(
                                id = R.drawable.frame_86056_2
                            ),
                            contentDescription = "image description",
                            modifier = Modifier.size(16.dp),
                            contentScale = ContentScale.Inside
                        )

                        // Built as an annotated string so only part of the counter takes the bold
                        // span.
                        PretendardText(
                            text = buildAnnotatedString {
                                // The 700 weight applies only to todayNeedCount; the slash and
                                // total that follow use the outer style's weight.
                                withStyle(
                                    TextStyle(
                                        fontWeight = FontWeight(
                                            weight = 700
                                        )
                                    ).toSpanStyle()
                                ) {
                                    append("$todayNeedCount")
                                }
                                append("/${totalCount}")
                            },
                            style = TextStyle(
                                color = Color(0xFF000000),
                                fontSize = 13.sp,
                                letterSpacing = 0.sp,
                            )
                        )
                    }
                }
            }
        }
}
