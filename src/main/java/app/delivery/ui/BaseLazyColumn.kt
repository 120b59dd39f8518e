package app.delivery.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp
import app.base.list.FilterRepositoryHolder
import app.theme.AppColors

/**
 * A LazyColumn on the holder's list state. With showScrollbar, a thin bar at the end edge tells
 * which part of the list is on screen (its top at the first visible item's share of all items,
 * its length the visible items' share) while the list is longer than the screen.
 */
@Composable
fun BaseLazyColumn(
    modifier: Modifier = Modifier,
    showScrollbar: Boolean = true,
    state: FilterRepositoryHolder,
    content: LazyListScope.() -> Unit,
) {
    val listState = state.listState
    val scrollbarModifier = if (showScrollbar) {
        Modifier.drawWithContent {
            drawContent()
            val info = listState.layoutInfo
            val total = info.totalItemsCount
            val visible = info.visibleItemsInfo.size
            if (total > 0 && visible < total) {
                val barWidth = 3.dp.toPx()
                val barHeight = size.height * visible / total
                val barTop = size.height * listState.firstVisibleItemIndex / total
                drawRect(
                    color = AppColors.gray,
                    topLeft = Offset(size.width - barWidth, barTop),
                    size = Size(barWidth, barHeight),
                )
            }
        }
    } else {
        Modifier
    }
    LazyColumn(modifier = modifier.then(scrollbarModifier), state = listState, content = content)
}
