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
import app.delivery.IntSelectionHandler
import brandi.response.ExchangeItem

/** 주문 상태 버튼 줄 — '전체' 버튼은 고정, 나머지는 가로 스크롤 목록 */
@Composable
fun OrderStatusRow(selectedKey: Int, orderStates: List<ExchangeItem>, onClick: IntSelectionHandler) {
    // 상태 버튼별 너비(px)
    val itemWidths = Array(orderStates.size) { 0 }

    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // 목록이 스크롤된 상태일 때만 시작 쪽 페이드 표시
    val showStartFade by remember(listState) {
        derivedStateOf {
            listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0
        }
    }

    // 선택이 바뀌면 선택된 버튼 앞쪽 버튼들의 너비만큼 스크롤
    LaunchedEffect(selectedKey) {
        // selectedKey counts how many leading widths to add, clamped to the array size. For
        // example, widths [120, 90, 100] with selectedKey 2 give a 210 px offset.
        val scrollOffset = itemWidths.take(selectedKey.coerceIn(0, itemWidths.size)).sum()
        // The list scrolls to item 0 plus that pixel offset, not to a separate item index.
        scope.launch { listState.animateScrollToItem(0, scrollOffset) }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        // The ALL button sits outside the lazy list, so it never scrolls. Its width fills slot 0.
        val allStatus = ExchangeItem.ALL
        DrawStatusButton(
            modifier = Modifier
                .onGloballyPositioned { coordinates ->
                    if (itemWidths.isNotEmpty()) itemWidths[0] = coordinates.size.width
                }
                .padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
            status = allStatus,
            selected = allStatus.code == selectedKey,
            isFixed = true,
            onClick = onClick
        )
        // At the list start the start-fade width is 0, so no fade shows there. The end fade is
        // always 28.dp.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 8.dp)
                .startFadingEdge(Color.White, if (showStartFade) 28.dp else 0.dp, 30f)
                .endFadingEdge(Color.White, 28.dp),
            state = listState
        ) {
            // ALL entries are skipped, so their slots keep only what the fixed button wrote.
            itemsIndexed(orderStates) { index, state ->
                if (state != ExchangeItem.ALL) {
                    DrawStatusButton(
                        modifier = Modifier.onGloballyPositioned { coordinates ->
                            itemWidths[index] = coordinates.size.width
                        },
                        status = state,
                        selected = state.code == selectedKey,
                        isFixed = false,
                        onClick = onClick
                    )
                }
            }
        }
    }
}
