/*
 * Loads one page of products matching a name and appends it to tagList. It advances nextCursor and
 * reports through setHasMore whether another page may follow. Error results go to
 * handleServerData.
 */
package app.producttag

import kotlinx.coroutines.flow.collectLatest
import app.model.Result
import brandi.response.ProductListData
import app.util.appendToLiveList

suspend fun ProductTagListViewModel.getTagsProductByName(str: String) {
    val query = buildQueryParams()
    val repository = this.repository
    repository.getTagProductsByName(str, query).filteredFlow().catchFlow().collectLatest {
        if (it is Result.Success) {
            val result = it.data
            if (result != null) {
                val list = result.data
                if (list != null) {
                    val productDataBean: ProductListData.ProductDataBean? = list.lastOrNull()
                    val id = productDataBean?.id
                    // The last item's id becomes the lt cursor for the next page. An empty list
                    // sets it to null, so the next query starts again at offset 0.
                    nextCursor = id
                    // Exactly 30 items, the limit set in buildQueryParams, means more may follow.
                    // For example, 12 items ends paging.
                    setHasMore(list.size == 30)
                    tagList.appendToLiveList(list)
                }
            }
        } else {
            if (it !is Result.Error) {
                throw NoWhenBranchMatchedException()
            }
            handleServerData(it, "getTagsProductByName")
        }
    }
}
