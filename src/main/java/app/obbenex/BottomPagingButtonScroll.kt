package app.obbenex

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import app.ui.visibleRatio

/**
 * 뒤로가기 스크롤버튼입니다.
 */
suspend fun BottomPagingButtonScroll(
    currentListItem: State<LazyListItemInfo?>,
    listState: LazyListState,
    itemKeyIndexMap: LinkedHashMap<String, Int>,
    nextData : State<LazyListItemInfo?>,
){
    val currentItem = currentListItem.value ?: return
    // The store key is the second dash-separated part of the item key. Keys without one leave the
    // position unchanged.
    val currentStoreKey = currentItem.key.toString().split("-")
        .getOrNull(1) ?: return
    // An unknown store gives -1. Every later lookup then yields null and nothing moves.
    val currentIndex = itemKeyIndexMap.keys.indexOf(currentStoreKey)

    // For the first store, the target is index 0 only while the next item is less than fully
    // visible.
    if (currentIndex == 0) {
        val nextItem = nextData.value
        if (nextItem != null && visibleRatio(listState, nextItem) < 100f) {
            val targetIndex = 0
            listState.scrollToItem(targetIndex, 0)
        }
        return
    }

    val nextItem = nextData.value ?: return
    val nextKind = nextItem.key.toString().split("-")
        .firstOrNull() ?: return

    //다음이 스토어인경우 100%보였는지 아닌지 체크해주는 로직
    // 스토어100%이상 보이지 않거나 다음이 Divider인경우
    if ((nextKind == "STORE_PRODUCT" &&
                visibleRatio(listState, nextItem) < 100f)
        || (nextKind == "SPACER")
    ) {

        //해당 스토어 첫번째 상품의 Index를 사용해서 해당 이동하는 코드입니다. 단 Divider가 일 경우
        val targetIndex = itemKeyIndexMap.keys.toList()
            .getOrNull(currentIndex)
            ?.let { itemKeyIndexMap[it] }
        // In this branch the target is the current store's own start, not the previous store's.
        if (targetIndex != null) {
            listState.scrollToItem(targetIndex, 0)
        }
        return

    }

    // 순수 첫번째 위치 이동
    if (currentIndex == 1) {
        // For the second store the target is index 0, not the map's first entry.
        listState.scrollToItem(0, 0)
    } else {
        //해당 스토어 첫번째 상품의 Index를 사용해서 해당 이동하는 코드입니다.
        val targetIndex = itemKeyIndexMap.keys.toList()
            .getOrNull(currentIndex - 1)
            ?.let { itemKeyIndexMap[it] }
        if (targetIndex != null) {
            listState.scrollToItem(targetIndex, 0)
        }
    }

}
