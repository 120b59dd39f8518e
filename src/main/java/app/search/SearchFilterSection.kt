/*
 * Lays out the search filter bar: an optional clear button followed by a horizontally scrolling
 * row of filter chips. Each chip is handed the shared buttonWidths state. Once every slot in that
 * state holds a nonzero value, an effect plays a one-time intro that jumps to the last chip and
 * then animates back toward the start. The intro runs only while no filter has text or a count and
 * isDoneAnimation is false. Setting that flag at the end keeps the intro from repeating, and the
 * wide end padding used during it is then shrunk to the normal 12 dp.
 */
package app.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.animation.core.tween
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.dialog.filter.FilterSectionType
import app.search.result.SearchFilter
import app.theme.AppColors
import app.ui.extension.horizontalFadingEdge as fadingEdge
import app.ui.extension.clickable as simpleClickable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun SearchFilterSection(
    filterList: List<SearchFilter>,
    isDoneAnimation: MutableState<Boolean>,
    onSelected: (FilterSectionType) -> Unit,
    onDismissed: (FilterSectionType) -> Unit,
    onCleared: () -> Unit,
) {
    // filterList에 텍스트가 하나 이상 변경 되었는지
    val hasSelected = filterList.any { it.buttonText.isNotEmpty() || it.count > 0 }

    val screenWidth = LocalConfiguration.current.screenWidthDp

    val density = LocalDensity.current
    // Computed once. With nothing selected and the intro not yet played, half the screen width in
    // dp leaves room past the last chip so the row can scroll that far; otherwise it uses the
    // usual 12 dp.
    val endPadding = remember { mutableStateOf(if(hasSelected || isDoneAnimation.value) 12 else screenWidth / 2) }
    // One slot per chip, where zero means not yet measured; the size comes from the first
    // filterList, because remember has no key.
    val buttonWidths = remember { mutableStateOf(Array(filterList.size) { 0 }) }
    val lazyColumnState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // When the clear button is in front, the chips start right after it with no extra gap.
    val startPadding = if (hasSelected) 0 else 12

    // Restarts only when buttonWidths.value is replaced by a different array object, since arrays
    // compare by identity.
    LaunchedEffect(buttonWidths.value) {
        if(!hasSelected && !isDoneAnimation.value) {
            if (lazyColumnState.firstVisibleItemIndex != 0) {
                for (buttonWidth in buttonWidths.value) {
                    if (buttonWidth == 0) {
                        lazyColumnState.scrollToItem(0)
                        break
                    }
                }
            }

            // Stop here while any slot is still zero; the intro needs every chip width first.
            if(!buttonWidths.value.all { it != 0 }) return@LaunchedEffect

            // 모든 칩 너비가 측정되면 마지막 칩까지 스크롤한 뒤 처음 위치로 되돌아오는 애니메이션 실행
            scope.launch {
                // Runs in the composition's scope rather than the effect's, so a later key change
                // that cancels this effect does not cancel an animation already started.
                lazyColumnState.scrollToItem(filterList.lastIndex)
                delay(500)
                val buttonWidthSum = buttonWidths.value.sum()

                // The paddings are dp values, while scroll offsets are pixels, so both are
                // converted with the current density.
                val endPaddingPx = with(density) { endPadding.value.dp.toPx() }
                val startPaddingPx = with(density) { startPadding.dp.toPx() }
                // Example: four chips at 200 px sum to 800. With a 180 dp end padding and a 12 dp
                // start padding at density 2 (360 px and 24 px), the row scrolls back by 800 - 360
                // + 24 = 464 px.
                lazyColumnState.animateScrollBy(
                    -(buttonWidthSum - endPaddingPx + startPaddingPx),
                    tween(durationMillis = 520, easing = ElasticEasing())
                )
                // Drop the wide padding now that the intro is over; on a later first composition,
                // isDoneAnimation also makes the initial value 12.
                endPadding.value = 12
                // Blocks the intro in every later run of the effect and in later compositions that
                // share this state.
                isDoneAnimation.value = true
            }
        }
    }


    Row(
        modifier = Modifier
            .simpleClickable(
                onClick = {}     // 아무 동작 안함
            )
            .fillMaxWidth()
            .background(AppColors.background)
            .padding(top = 8.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically
            ) {
        // The clear button appears only when at least one filter has text or a count.
        if (hasSelected) {
            SearchFilterClearButton(
                Modifier
                    .background(AppColors.background)
                    .padding(start = 16.dp, top = 2.dp, end = 4.dp, bottom = 2.dp),
                onCleared
            )
        }
        // The fade edges are tied to the first and last chip keys, which must match the item keys
        // built below.
        LazyRow(
            modifier = Modifier
                .background(AppColors.background)
                .fillMaxWidth()
                .wrapContentHeight()
                .fadingEdge(
                    lazyColumnState,
                    24.dp,
                    AppColors.background,
                    "SearchFilterChip0",
                    "SearchFilterChip${filterList.size - 1}"
                ),
            state = lazyColumnState,
            contentPadding = PaddingValues(
                start = startPadding.dp,
                top = 0.dp,
                end = endPadding.value.dp,
            )
        ) {
            // Keys follow list position, so the chip index, its width slot and the fade-edge keys
            // all line up.
            filterList.forEachIndexed { index, filter ->
                item(key = "SearchFilterChip$index") {
                    SearchFilterItemContent(
                        index = index,
                        filter = filter,
                        onSelected = onSelected,
                        onDismissed = onDismissed,
                        values = buttonWidths
                    )
                }
            }
        }
    }
}
