/*
 * Renders the parts of a filter bar in Compose: a host tab with optional start and end slots and a
 * bottom divider, a filter button with a count badge, a sort button, a thin separator, and a row
 * of segmented text chips. TextFilterList draws each string through SortItem, highlights the one
 * equal to selectedText and picks corner rounding by its place in the list. No selection state is
 * held here. Clicks leave through onClick and onSelect, and callers must pass the current
 * selection back in.
 */
package app.category3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.brandicorp.brandi3.R
import kotlinx.collections.immutable.ImmutableList as ReadOnlyList
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as appClickable

/**
 * Places leadingContent at the start with 16dp padding and trailingContent at the end with 12dp
 * padding, both vertically centred, with a 1dp divider along the bottom edge. A null slot is not
 * drawn.
 */
@Composable
fun FilterTab(
    modifier: Modifier? = null,
    listState: LazyListState? = null,
    showDivider: Boolean = true,
    dividerThickness: Int = 1,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)?,
) {
    // With a listState, this is true only once the list has scrolled: the index is above 0, or
    // there is an offset inside the first item. At the very top it is false. Without a listState
    // it falls back to showDivider. derivedStateOf recomposes only when this Boolean flips, not on
    // every scroll pixel.
    val indicatorVisible by remember {
        derivedStateOf {
            listState?.let { it.firstVisibleItemIndex > 0 || it.firstVisibleItemScrollOffset > 0 } ?: showDivider
        }
    }
    // A given modifier replaces the default 44dp white bar; both swallow clicks.
    val clickableModifier = modifier?.clickable(onClick = {})
        ?: Modifier
            .fillMaxWidth()
            .height(44.dp)
            .background(AppColors.White)
            .clickable(onClick = {})
    Box(
        modifier = clickableModifier,
        contentAlignment = Alignment.Center,
    ) {
        if (leadingContent != null) {
            Row(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .align(Alignment.CenterStart),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                leadingContent()
            }
        }
        if (trailingContent != null) {
            Row(
                modifier = Modifier
                    .padding(end = 12.dp)
                    .align(Alignment.CenterEnd),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                trailingContent()
            }
        }
        // Both must hold, so with showDivider false the divider stays hidden even after scrolling.
        if (showDivider && indicatorVisible) {
            HorizontalDivider(
                modifier = Modifier.align(Alignment.BottomCenter),
                thickness = 1.dp,
                color = Color(0xFFF2F4F7),
            )
        }
    }
}

/**
 * Shows a fixed label and a filter icon. When filterCount is non-empty, it adds a 14dp circular
 * badge at the icon's top end. The whole row is one click target.
 */
@Composable
fun FilterCountButton(onClick: () -> Unit, filterCount: String) {
    // Remembering keyed on onClick keeps the same handler instance across recompositions until
    // onClick changes.
    val onClickHandler = remember(onClick) { { onClick() } }
    Row(
        modifier = Modifier.appClickable(onClick = onClickHandler),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PretendardText(
            text = "\ud544\ud130",
            style = AppTheme.typography.buttonText.copy(
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            ),
        )
        Box(modifier = Modifier.height(30.dp)) {
            Image(
                painter = painterResource(R.drawable.ic_filter_20_pt),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(start = 2.dp, end = 4.dp),
            )
            // An empty string hides the badge. Any other text, including "0", shows it.
            if (filterCount.length > 0) {
                Box(
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .wrapContentSize()
                        .align(Alignment.TopEnd)
                        .clip(CircleShape)
                        .size(14.dp, 14.dp)
                        .background(Color(0xFFFF204B)),
                ) {
                    PretendardText(
                        text = filterCount,
                        modifier = Modifier.align(Alignment.Center),
                        style = AppTheme.typography.badgeText.copy(
                            color = AppColors.White,
                            fontSize = 9.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                        ),
                    )
                }
            }
        }
    }
}

/**
 * Squeezes a HorizontalDivider into a 2dp by 14dp area, with 2dp padding before and 10dp after, as
 * a short separator between controls.
 */
@Composable
fun CountBadge() {
    HorizontalDivider(
        modifier = Modifier
            .padding(start = 2.dp, end = 10.dp)
            .width(2.dp)
            .height(14.dp)
            .clip(RoundedCornerShape(12)),
        color = Color(0xFFEBEEF2),
    )
}

/**
 * Shows the given label followed by a sort icon. The whole row forwards clicks through a
 * remembered handler, as in FilterCountButton.
 */
@Composable
fun SortButton(onClick: () -> Unit, text: String) {
    val onClickHandler = remember(onClick) { { onClick() } }
    Row(
        modifier = Modifier.appClickable(onClick = onClickHandler),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PretendardText(
            text = text,
            style = AppTheme.typography.buttonText.copy(
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            ),
        )
        Image(
            painter = painterResource(R.drawable.ic_sort_20_pt),
            contentDescription = "",
            modifier = Modifier.padding(start = 2.dp, end = 4.dp),
        )
    }
}

/**
 * Draws one 26dp-high chip whose fill, text colour and border flip with selected. The caller's
 * modifier supplies the offset and click handling.
 */
@Composable
fun SortItem(modifier: Modifier, selected: Boolean, position: ItemPosition, filterText: String) {
    LaunchedEffect(selected) {
        modifier.zIndex(if (selected) 1.0f else 0.0f)
    }

    val color = if (selected) Color(0xFF5F6773) else AppColors.White
    val colorText = if (selected) AppColors.White else Color(0xFF808893)
    val borderColor = Color(if (selected) 0xFF5F6773 else 0xFFEDEEF3)
    // Only the outer ends of the strip are rounded, so adjacent chips read as one segmented
    // control.
    val shapeCorner = when (position) {
        ItemPosition.First -> RoundedCornerShape(topStart = 4.dp, bottomStart = 4.dp)
        ItemPosition.Middle -> RectangleShape
        ItemPosition.Last -> RoundedCornerShape(topEnd = 4.dp, bottomEnd = 4.dp)
    }
    Box(
        modifier = modifier
            .height(26.dp)
            .border(1.dp, borderColor, shapeCorner)
            .background(color, shapeCorner),
    ) {
        PretendardText(
            text = filterText,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
            style = AppTheme.typography.chipText.copy(
                color = colorText,
                textAlign = TextAlign.Center,
            ),
        )
    }
}

/**
 * Lays the strings out left to right as chips and reports the tapped string through onSelect. If
 * selectedText matches no item, no chip is highlighted.
 */
@Composable
fun TextFilterList(
    textFilterList: ReadOnlyList<String>,
    onSelect: (item: String) -> Unit,
    selectedText: String,
) {
    Row {
        textFilterList.forEachIndexed { index, item ->
            // Shift each item left by its index so neighbouring borders overlap.
            var offsetX = if (index > 0) -index + 0f else 0f
            // For example, index 2 gets x = -2dp and index 3 gets -3dp, so each 1dp border sits
            // over its left neighbour's. offset does not change measured size, so the row keeps
            // its unshifted total width.
            val xModifier = Modifier.offset(x = offsetX.dp, y = 0.dp)
            // Keyed on both onSelect and item, so each chip keeps a handler bound to its own
            // string.
            val onClickHandler = remember(onSelect, item) { { onSelect(item) } }
            SortItem(
                modifier = xModifier.appClickable(onClick = onClickHandler),
                selected = item == selectedText,
                position = if (item == textFilterList.first()) {
                    ItemPosition.First
                } else if (item == textFilterList.last()) {
                    ItemPosition.Last
                } else {
                    ItemPosition.Middle
                },
                filterText = item,
            )
        }
    }
}
