/*
 * Renders a horizontally scrolling, two-row grid of quick-menu icons. renderQuickMenuSlider trims
 * the list to an even count, splits it into two equal rows and sizes each cell from the screen
 * width, then calls renderQuickMenuItem for every cell. Each cell works out a 1-based position
 * from its row and column and passes it, with the item, to its click action. The whole grid sits
 * in one LazyRow item, so both rows scroll together as a single block. sideMargin and itemSpacing
 * are layout constants that both functions read.
 */
package app.productui

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.base.ui.NoOpNestedScrollConnection
import logging.AppLogger
import app.ui.extension.itemClickable
import app.theme.AppColors
import brandi.response.BrandiHomeData.TodayDataBean.QuickMenuDataBean
import app.ui.compose3.PretendardText as AppText
import app.theme.appTypography

@Composable
fun renderQuickMenuSlider(_quickMenuList: List<QuickMenuDataBean>) {
    val totalSize = _quickMenuList.size

    // An odd trailing item is dropped
    val quickMenuList = if (_quickMenuList.size % 2 != 0 && _quickMenuList.isNotEmpty()) {
        _quickMenuList.subList(0, _quickMenuList.size - 1)
    } else {
        _quickMenuList
    }

    // Items per row are half of the even count, so 6 items give 3 per row.
    val menu2Row = quickMenuList.size / 2

    // About 5.5 cells fit across the screen, so a partly visible cell shows there is more to
    // scroll; on a 360dp screen each cell is (360 - 11) / 5.5 ≈ 63.5dp.
    val itemWidthDp = (LocalConfiguration.current.screenWidthDp.dp - sideMargin) / 5.5f

    // totalSize is used only here, to log the count before and after trimming.
    AppLogger.log("QuickMenuSlider >> $totalSize -> ${quickMenuList.size}")

    // Chunking by half the size yields exactly two lists, one per row. The zero guard is needed
    // because chunked throws on a size of 0, which an empty list would otherwise reach.
    val quickMenuItemList = if (menu2Row > 0) quickMenuList.chunked(menu2Row) else emptyList()
    if (quickMenuList.isNotEmpty()) {
        // Centers the grid horizontally when the wrap-content LazyRow is narrower than the screen.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentAlignment = Alignment.Center
        ) {
            LazyRow(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(top = 16.dp, bottom = 2.dp)
                    .nestedScroll(NoOpNestedScrollConnection()),
                state = rememberLazyListState()
            ) {
                // A single item holds the whole Column, so LazyRow lays it out as one wide block
                // and the two rows scroll in step.
                item {
                        Column {
                            quickMenuItemList.forEachIndexed { rowIndex, rowItems ->
                                Row {
                                    // index is the column within the row; together with rowIndex
                                    // and itemsPerRow it lets the item derive its overall
                                    // position.
                                    rowItems.forEachIndexed { index, item ->
                                        renderQuickMenuItem(
                                            item = item,
                                            itemWidthDp = itemWidthDp,
                                            index = index,
                                            rowIndex = rowIndex,
                                            itemsPerRow = menu2Row
                                        )
                                    }
                                }
                            }
                        }
                }
            }
        }
    }
}

/**
 * 개별 아이템 렌더링 (@Composable)
 * UI 요소를 직접 배치합니다.
 */
@JvmName("renderQuickMenuItem")
@Composable
fun renderQuickMenuItem(
    item: QuickMenuDataBean,
    itemWidthDp: Dp,
    index: Int,
    rowIndex: Int,
    itemsPerRow: Int
) {
    // 1-based position of the item across all rows
    val position = index + 1 + rowIndex * itemsPerRow
    // RoundedCornerShape with an Int argument takes a percentage, so icon corners are rounded by
    // 8% of the icon size on small-layout screens and by 16% elsewhere.
    val iconSize = if ((LocalContext.current.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) 8 else 16

    // The width is fixed to the computed cell width and the horizontal padding sits inside it, so
    // neighbouring cells end up 2 × itemSpacing apart.
    Box(
        modifier = Modifier
            .width(itemWidthDp)
            .padding(horizontal = itemSpacing)
            .itemClickable {
                // PageMoveAction2 is built from the item and its position and invoked on click;
                // with 3 items per row, the third item of the second row gets 2 + 1 + 1 × 3 = 6.
                PageMoveAction2(item, position).invoke()
            }
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 0.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // aspectRatio(1f) makes the icon square at the padded cell width. ContentScale.None
            // draws the loaded image at its own size without scaling, and the rounded clip trims
            // whatever falls outside the square.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(item.imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 5.5.dp)
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(iconSize)),
                contentScale = ContentScale.None
            )

            // Title Text
            AppText(
                text = item.title ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
                maxLines = 1,
                style = appTypography.caption.copy(
                    color = AppColors.textPrimary,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
            )
        }

        // The badge is added after the Column in the same Box, so it draws on top of the icon at
        // the top-end corner; a null or empty badgeName adds nothing.
        item.badgeName?.let { badgeName ->
            if (badgeName.isNotEmpty()) {
                Column(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(end = 2.dp),
                    horizontalAlignment = Alignment.End
                ) {
                    AppText(
                        text = badgeName,
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(AppColors.badgeBackground)
                            .padding(horizontal = 3.dp, vertical = 2.dp),
                        style = appTypography.overline.copy(
                            color = AppColors.textOnBadge,
                            fontSize = 9.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }
        }
    }
}

/**
 * Subtracted from the screen width before the width is divided into cells.
 */
val sideMargin: Dp = 11.dp
/**
 * Applied on both sides inside each cell's fixed width.
 */
val itemSpacing: Dp = 3.dp
