package app.producttag

import kotlinx.coroutines.flow.collectLatest
import model.Result
import nm.f0_2
import brandi.response.ProductListData
import util.appendToLiveList

suspend fun ProductTagListViewModel.getTagsProductByName(str: String) {
    val query = buildQueryParams()
    val repository = this.repository
    repository.getTagProductsByName(str, query).filterResultIO().catchFlow().collectLatest {
        if (it is Result.Success) {
            val result = it.data
            if (result != null) {
                val list = result.data
                if (list != null) {
                    val productDataBean: ProductListData.ProductDataBean? = f0_2.O(list)
                    val id = productDataBean?.id
                    // The next page starts from this id; a null id restarts at offset 0.
                    nextCursor = id
                    setHasMore(list.size == 30)
                    appendToLiveList(tagList, list)
                }
            }
        } else {
            // Any result other than Success or Error throws.
            if (it !is Result.Error) {
                throw NoWhenBranchMatchedException()
            }
            handleServerData(it, "getTagsProductByName")
        }
    }
}
