package app.shop.actions

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The store detail's expanding top bar: [offsetHeight] tall while the first list item is on top,
 * shrinking as that item scrolls away ([offsetState] is its scroll offset), and never under
 * [collapsedHeight]. The last collapsing height is kept in [expandingState] so a screen coming
 * back starts at it.
 */
class TopBarState(
    @JvmField val scrollConnection: CoroutineScope,
    /** True while the first list item is on top. */
    @JvmField val enabled: Boolean,
    @JvmField val offsetHeight: Float,
    @JvmField val offsetState: State<Int>,
    @JvmField val expandingState: ExpandingTopBarState,
    @JvmField val heightState: MutableFloatState,
    /** Counts pre-scrolls; expanding after the first item left waits for the third. */
    @JvmField val indexState: MutableIntState,
) {
    @JvmField val collapsedHeight: Float = 52f

    val height: Float
        get() = heightState.floatValue

    /**
     * Consumes nothing: every pre-scroll only moves the bar's height. While the first item is on
     * top the height is offsetHeight minus its offset (and is saved); once it has left, the bar
     * goes back to offsetHeight from the third pre-scroll on (a count over 6 is pulled back to 3).
     */
    val nestedScrollConnection: NestedScrollConnection = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            if (!enabled && indexState.intValue >= 3) {
                if (indexState.intValue > 6) {
                    indexState.intValue = 3
                }
                scrollConnection.launch { heightState.floatValue = offsetHeight }
            } else if (enabled) {
                scrollConnection.launch {
                    heightState.floatValue = offsetHeight - offsetState.value
                    expandingState.lastTopBarHeight = height
                }
            }
            indexState.intValue = indexState.intValue + 1
            return Offset.Zero
        }
    }

    /** How far the bar is open: 0 at collapsedHeight + 20, 1 at offsetHeight (not clamped), animated. */
    @Composable
    fun animatedFraction(): State<Float> {
        val start = collapsedHeight + 20f
        return animateFloatAsState((height - start) / (offsetHeight - start), label = "ExpandingTopBar")
    }
}

/**
 * A [TopBarState] for the store detail list. A saved height (not negative) from an earlier visit
 * is where the bar starts; otherwise it starts at [expandedHeight].
 */
@Composable
fun rememberExpandingTopBarScrollBehavior(
    isExpanded: Boolean,
    expandedHeight: Float,
    firstItemOffset: State<Int>,
    coroutineScope: CoroutineScope,
    expandingTopBarState: ExpandingTopBarState,
): TopBarState {
    val heightState = remember(expandedHeight) {
        val saved = expandingTopBarState.lastTopBarHeight
        mutableFloatStateOf(if (saved >= 0f) saved else expandedHeight)
    }
    val indexState = remember { mutableIntStateOf(0) }
    return remember(isExpanded, expandedHeight, firstItemOffset, coroutineScope, expandingTopBarState) {
        TopBarState(coroutineScope, isExpanded, expandedHeight, firstItemOffset, expandingTopBarState, heightState, indexState)
    }
}

/**
 * The top bar over the store detail list. An expandable bar is at least 52 tall and follows the
 * behaviour's height; otherwise it is 52 tall.
 */
@Composable
fun ExpandingTopBar(
    scrollBehavior: TopBarState,
    isExpandable: Boolean,
    title: @Composable () -> Unit,
    isTitleVisible: Boolean,
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppColors.background,
    dividerColor: Color = AppColors.dividerColor,
    shadowElevation: Dp = 0.dp,
    alpha: Float = 1f,
) {
    val fraction = scrollBehavior.animatedFraction().value
    val topBarHeight = if (isExpandable) maxOf(scrollBehavior.height, 52f) else 52f
    Surface(modifier = modifier, color = backgroundColor, elevation = shadowElevation) {
        TopBarContent(topBarHeight, isTitleVisible, isExpandable, title, fraction, alpha, dividerColor)
    }
}

/**
 * The bar's body: the title on the bar's bottom 52, faded in as the bar closes (fully shown once
 * the open fraction is 0 or less, or when the bar cannot expand), and a divider under it.
 */
@Composable
fun TopBarContent(
    topBarHeight: Float,
    isTitleVisible: Boolean,
    isExpandable: Boolean,
    title: @Composable () -> Unit,
    fraction: Float,
    alpha: Float,
    dividerColor: Color,
) {
    Box(modifier = Modifier.fillMaxWidth().height(topBarHeight.dp)) {
        if (isTitleVisible) {
            val titleAlpha = if (isExpandable) (1f - fraction).coerceIn(0f, 1f) else 1f
            Box(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .height(52.dp)
                    .padding(horizontal = 16.dp)
                    .alpha(titleAlpha * alpha),
                contentAlignment = Alignment.CenterStart,
            ) {
                title()
            }
        }
        Divider(modifier = Modifier.align(Alignment.BottomCenter), color = dividerColor, thickness = 1.dp)
    }
}
