/*
 * Holds two composables that share a name. The first shows a fixed "all" status button beside a
 * horizontally scrolling LazyRow of the remaining statuses. It records each button's laid-out
 * width in a shared array and uses those widths to scroll the list whenever selectedKey changes.
 * The start fade appears only once the list has been scrolled. The second builds a 50dp title row
 * and can add a "MM/dd 도착 완료" label drawn from the delivery time.
 */
package app.order.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import brandi.response.ExchangeItem
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import brandi.response.DeliveryDetailUiState
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import java.text.SimpleDateFormat
import java.util.Calendar

/** 주문 상태 버튼 줄 — '전체' 버튼은 고정, 나머지는 가로 스크롤 목록 */
@Composable
fun OrderStatusRow(selectedKey: Int, orderStates: List<ExchangeItem>, onClick: (Int) -> Unit) {
    // 상태 버튼별 너비(px)
    val itemWidths = remember(orderStates.size) { Array(orderStates.size) { 0 } }

    // The same list state drives both the start-fade check and the programmatic scroll below.
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // 목록이 스크롤된 상태일 때만 시작 쪽 페이드 표시
    val showStartFade by remember(listState) {
        // derivedStateOf makes readers recompose only when this boolean flips, not on every
        // scrolled pixel.
        derivedStateOf {
            listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0
        }
    }

    // 선택이 바뀌면 선택된 버튼 앞쪽 버튼들의 너비만큼 스크롤
    LaunchedEffect(selectedKey) {
        // selectedKey is used as a count of leading widths and is clamped to the array size. For
        // example, widths [80, 60, 70] with selectedKey 2 give an offset of 140px from item 0.
        // Widths that have not been laid out yet count as 0.
        val scrollOffset = itemWidths.take(selectedKey.coerceIn(0, itemWidths.size)).sum()
        // The scroll runs in the composition's scope rather than the effect's own, so a restarted
        // effect does not cancel it. A newer scroll call takes over the list instead.
        scope.launch { listState.animateScrollToItem(0, scrollOffset) }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        val allStatus = ExchangeItem.ALL
        // The "all" button sits outside the list so it never scrolls away. Its width is written
        // into slot 0 when the array is non-empty. Here selected is fixed at true, list items pass
        // false, and enabled carries the match with selectedKey.
        DrawStatusButton(
            modifier = Modifier
                .onGloballyPositioned { coordinates ->
                    if (itemWidths.isNotEmpty()) itemWidths[0] = coordinates.size.width
                }
                .padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
            orderState = allStatus,
            enabled = allStatus.code == selectedKey,
            selected = true,
            onChange = onClick
        )
        // With the start fade at 0dp, the drawer's overlay has zero width until the list scrolls.
        // The end fade is always 28dp.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 8.dp)
                .startFadingEdge(Color.White, if (showStartFade) 28.dp else 0.dp, 30f)
                .endFadingEdge(Color.White, 28.dp),
            state = listState
        ) {
            // ALL entries are skipped but keep their index, so each width stays at its entry's
            // position in orderStates.
            itemsIndexed(orderStates) { index, state ->
                if (state != ExchangeItem.ALL) {
                    DrawStatusButton(
                        modifier = Modifier.onGloballyPositioned { coordinates ->
                            itemWidths[index] = coordinates.size.width
                        },
                        orderState = state,
                        enabled = state.code == selectedKey,
                        selected = false,
                        onChange = onClick
                    )
                }
            }
        }
    }
}

@Composable
fun OrderStatusRow(
    modifier: Modifier,
    showDate: Boolean,
    orderDetailData: DeliveryDetailUiState.FieldStyle.FieldColors,
    isCancelable: Boolean,
    title: String
) {
    val itemVO = orderDetailData
    val style = itemVO.status
    val delivery = itemVO.delivery
    // Status "9" counts as arrived and switches the title to the highlight colour.
    val isArrived = style.equals("9", ignoreCase = true)

    // The arrival date is only shown for status "6" or "9" with a known delivery time
    val isDept: Boolean = isCancelable && showDate && delivery != null && !delivery.deliveredAt.isNullOrEmpty() &&
        (style.equals("6", ignoreCase = true) || style.equals("9", ignoreCase = true))

    Row(
        modifier = modifier.fillMaxWidth().height(50.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PretendardText(
            text = title,
            style = AppTypography.title.copy(
                color = if (isArrived) AppColors.highlight else AppColors.textPrimary,
                fontWeight = FontWeight.SemiBold
            )
        )

        if (isDept) {
            // The delivery time is given in seconds
            val timeMillis = (delivery?.deliveredAt?.toLong() ?: 0L) * 1000L
            val calendar = Calendar.getInstance()

            calendar.timeInMillis = timeMillis
            // SimpleDateFormat uses the device's default locale and time zone, so the displayed
            // day depends on the device's zone.
            val date = SimpleDateFormat("MM/dd").format(calendar.time)

            val str = date + " 도착 완료"

            PretendardText(
                text = str,
                modifier = Modifier.padding(start = 10.dp),
                style = AppTypography.caption.copy(color = AppColors.highlight)
            )
        }
    }
}
