/*
 * Loads the trash from the repository and writes it into the screen's id list and product list. It
 * then shows content only if products came back. The flow goes through catchFlow and then
 * filteredFlow, and collectLatest drops handling of an older result when a newer one arrives.
 * Errors go to handleServerData.
 */
package app.product.compose

import app.category.ui.ResultHandler
import app.coupon.ModifyStateHandler
import app.model.Result
import brandi.response.ProductListWithIdList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

suspend fun CoroutineScope.requestGetTrashCoroutine(viewModel: TrashViewModel) {
    viewModel.filteredFlow(
        viewModel.catchFlow(viewModel.repository.getBookmarksTrash())
    ).collectLatest { result ->
        val uiState = viewModel.uiState
        when (result) {
            is Result.Success -> {
                // A null payload or null data skips both list updates, but the visibility call
                // below still runs and gets false.
                val payload = result.data as ProductListWithIdList?
                val productListData = payload?.data
                if (productListData != null) {
                    viewModel.updateList(uiState.totalIdList, ModifyStateHandler(2, productListData))
                    viewModel.updateList(uiState.productList, ResultHandler(3, productListData))
                }
                viewModel.onVisibilityChanged(payload?.data?.products.isNullOrEmpty().not())
            }
            is Result.Error -> viewModel.handleServerData(result, null)
        }
    }
}
