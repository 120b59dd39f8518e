package app.order.compose

import app.model.Result

/**
 * Deletes the bookmarks for ids. On success it drops only the selected rows locally and clears the
 * selection. Errors go to handleServerData.
 */
suspend fun SoldOutEditViewModel.requestDeleteProductsBookmarks(ids: ArrayList<String>) {
    dataSource.deleteBookmarks(ids)
        .handleFlowErrors(this)
        .collect { result ->
            when (result) {
                is Result.Success -> {
                    // 응답에 삭제되지 않은 id 가 남아 있으면 실패 처리
                    if (result.data?.data?.del != null && result.data?.data?.del?.ids?.isEmpty() != true) {
                        // This is a failure when a del block exists and its ids list is non-empty
                        // or null. Only a missing del or an empty ids list counts as success.
                        handleDeleteFailure()
                        return@collect
                    }

                    // 선택된 북마크만 지우기
                    val checkedItems = state.productList.value(this).filter {
                        state.selectedProductSet.value(this).contains(it.id)
                    }

                    sendEffect(ProductEvent.ChangeProductBookmark(ArrayList(checkedItems)))
                    checkedItems.forEach { item ->
                        state.productList.removeItem(item)
                    }
                    updateState(state.selectedProductSet) { HashSet() }
                    sendEffect(ProductRemovedMessage())
                }

                is Result.Error -> handleServerData(result, "requestDeleteProductsBookmarks")
            }
        }
}
