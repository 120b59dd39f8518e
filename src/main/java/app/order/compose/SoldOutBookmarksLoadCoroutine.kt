/*
 * Loads the sold-out bookmarks and replaces the product list with them; errors go to
 * handleServerData with no key.
 */
package app.order.compose

import app.model.Result

suspend fun SoldOutEditViewModel.requestGetBookmarksSoldOut() {
    dataSource.getBookmarks("sold-out")
        .catchFlow()
        .filteredFlow()
        .collect { result ->
            when(result){
                is Result.Success -> {
                    // Each item's isDbBookmark is set before the list is replaced. A null payload
                    // replaces the list with an empty one.
                    result.data?.data?.forEach { item ->
                        item.isDbBookmark = item.checkBookmarked()
                    }
                    updateList(state.productList) { result.data?.data.orEmpty() }
                    pendingRefresh = false
                    onVisibilityChanged(false)
                }
                is Result.Error -> handleServerData(result, null)
            }
        }
}
