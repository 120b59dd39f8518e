/*
 * Loads one page of products for a tag and appends it to tagList. Like the name search, it moves
 * nextCursor to the last id and sets hasMore when a full page of 30 returns. Errors go to
 * handleServerData.
 */
package app.producttag

import kotlinx.coroutines.flow.collectLatest
import app.model.Result
import brandi.response.ProductListData
import app.util.appendToLiveList

suspend fun ProductTagListViewModel.getTagsProduct(str: String) {
    val query = buildQueryParams()
    val repository = this.repository
    repository.getTagProducts(str, query).filteredFlow().catchFlow().collectLatest {
        if (it is Result.Success<*>) {
            // The Success payload is cast to ProductListData. A null payload or a null list leaves
            // the cursor and tagList unchanged.
            val result = it.data as ProductListData?
            if (result != null) {
                val list = result.data
                if (list != null) {
                    val productDataBean: ProductListData.ProductDataBean? = list.lastOrNull()
                    val id = productDataBean?.id
                    nextCursor = id
                    setHasMore(list.size == 30)
                    tagList.appendToLiveList(list)
                }
            }
        } else {
            if (it !is Result.Error) {
                throw NoWhenBranchMatchedException()
            }
            handleServerData(it, "getTagsProduct")
        }
    }
}
