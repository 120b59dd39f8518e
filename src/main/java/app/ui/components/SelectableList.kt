/*
 * Shows a horizontally scrolling row of caller-drawn items on a solid background, marking the one
 * equal to selectedValue. A tap goes to the optional click listener and then to onSelectListener;
 * the selection is not stored here, so the caller must pass the new value back. When showDivider
 * is set, item widths recorded during layout let an effect keyed on the selection centre that item
 * on screen.
 */
package app.ui.components

import app.base.ui.NoOpNestedScrollConnection
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.base.list.FilterRepositoryHolder
import app.ui.extension.lazyRowEdgeSpacers
import kotlinx.collections.immutable.ImmutableList as ReadOnlyList

@Composable
fun <T> SelectableList(
    key: String,
    actionCallback: LazyListState = rememberLazyListState(),
    color: Color = Color.White,
    itemList: ReadOnlyList<T>,
    selectedValue: T,
    onSelectListener: (newValue: T) -> Unit,
    filterRepository: FilterRepositoryHolder?,
    showStartSpacer: Boolean,
    showEndSpacer: Boolean,
    showDivider: Boolean,
    dividerWidth: Float = 12f,
    buttonStyle: PaddingValues = PaddingValues(top = 8.dp, bottom = 8.dp),
    onItemClickListener: ((item: T) -> Unit)? = null,
    itemCompose: @Composable (item: T, isSelected: Boolean, onClick: () -> Unit) -> Unit
) {

    // Remembered without keys, so later changes to showStartSpacer, key or filterRepository do not
    // rebuild it; its value is read below as a Boolean.
    val isFirstComposeFinished = remember {
        derivedStateOf(DividerVisibility(showStartSpacer, key, filterRepository))
    }
    // Pixel widths by item index, written during layout and read by the centring effect; it is a
    // plain list, so writes cause no recomposition.
    val itemWidths = rememberSaveable { mutableListOf<Int>() }

    if (showDivider) {
        // The full screen width in pixels, taken from the configuration and used as the viewport
        // width for centring.
        val firstItemWidth =
            LocalDensity.current.run { LocalConfiguration.current.screenWidthDp.dp.toPx() }
        // Scrolls the selected item to the middle of the screen.
        LaunchedEffect(selectedValue) {
            val index = itemList.indexOf(selectedValue)
            // indexOf uses equals and returns the first match; a value not in the list gives -1
            // and no scroll happens.
            if (index >= 0) {
                val itemWidth = itemWidths.getOrElse(index) { 0 }
                // A negative offset places the item that many pixels past the row's start: a
                // 1080px screen and a 200px item give -440, leaving 440px on each side. An item
                // not yet measured reads as 0, which puts its left edge at the screen centre.
                actionCallback.animateScrollToItem(index, -((firstItemWidth - itemWidth) / 2).toInt())
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color, RectangleShape)
            .nestedScroll(NoOpNestedScrollConnection()),
        contentAlignment = Alignment.Center
    ) {
        LazyRow(
            modifier = Modifier
                .background(color, RectangleShape)
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(buttonStyle)
                .lazyRowEdgeSpacers(
                    actionCallback,
                    if (showEndSpacer) 28.dp else 0.dp,
                    color,
                    "StartSpacer",
                    "EndSpacer"
                ),
            state = actionCallback,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The gap before every item after the first sits inside the measured box, so those
            // recorded widths include dividerWidth and centring counts it.
            itemsIndexed(itemList) { index, item ->
                Box(
                    modifier = Modifier
                        .padding(start = if (index == 0) 0.dp else dividerWidth.dp)
                        .onGloballyPositioned { coordinates ->
                            // Measured widths are used to center the selected item.
                            while (itemWidths.size <= index) {
                                // Pads with zeros so an index can be written even when later items
                                // are laid out before earlier ones.
                                itemWidths.add(0)
                            }
                            itemWidths[index] = coordinates.size.width
                        }
                ) {
                    itemCompose(item, item == selectedValue) {
                        onItemClickListener?.invoke(item)
                        onSelectListener(item)
                    }
                }
            }
        }
        // Drawn after the row in the same Box and aligned to the bottom, so it lies over the row's
        // bottom edge.
        if (showStartSpacer && isFirstComposeFinished.value) {
            Divider(
                modifier = Modifier.align(Alignment.BottomCenter),
                thickness = 1.dp,
                color = Color(0xFFF2F3F5)
            )
        }
    }
}
