/*
 * Scrolls the list to the first item of the store after the one currently shown. The store key is
 * the second dash-separated part of the current item's key. Its position among itemKeyIndexMap's
 * keys, in insertion order, picks the next key, and that key's value is the target index.
 */
package app.obbenex

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

/**
 * 앞으로가기 스크롤버튼입니다.
 */
suspend fun BottomPagingButtonNext(
    currentListItem: State<LazyListItemInfo?>,
    listState: LazyListState,
    itemKeyIndexMap: LinkedHashMap<String, Int>,
){
    val currentItem = currentListItem.value ?: return
    val currentStoreKey = currentItem.key.toString().split("-")
        .getOrNull(1) ?: return
    // An unknown key gives -1, so the first key in the map becomes the next store.
    val currentIndex = itemKeyIndexMap.keys.indexOf(currentStoreKey)
    val nextStoreKey = itemKeyIndexMap.keys.toList().getOrNull(currentIndex + 1)

    // 마지막 스토어이면 이동하지 않습니다.
    if (currentIndex == itemKeyIndexMap.keys.size - 1) {
        return
    }

    //해당 스토어 첫번째 상품의 Index를 사용해서 해당 이동하는 코드입니다.
    val targetIndex = nextStoreKey?.let { itemKeyIndexMap[it] } ?: return
    listState.scrollToItem(targetIndex, 0)

}
