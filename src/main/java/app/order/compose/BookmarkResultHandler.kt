/*
 * Handles each result from the sold-out bookmark request. On success it sets every product's
 * dbBookmark from checkBookmarked(), pushes the result into the view model's product state and
 * ends loading. On error it hands the result to the view model's server-data handling.
 */
package app.order.compose

import app.common.ApiResult
import brandi.response.ProductListData
import app.state.ResultListUpdater
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.sold_out.SoldOutViewModel

class BookmarkResultHandler(
    val viewModel: SoldOutViewModel,
) : suspend (ApiResult) -> Unit {
    @Override
    override suspend fun invoke(p1: ApiResult) {
        when (p1) {
            is ApiResult.Success -> {
                // If data is a non-null value of another type, this throws ClassCastException.
                // Null data skips the marking, but the state update and loading reset still run.
                val data = p1
                    .data as ProductListData?
                if (data != null) {
                    val list = data.data
                    if (list != null) {
                        for (productBean in list) {
                            productBean.dbBookmark = productBean.checkBookmarked()
                        }
                    }
                }

                viewModel.setState(
                    viewModel.state.products,
                    ResultListUpdater(p1, 1),
                )
                viewModel.showLoading(false)
                viewModel.isLoading = false
            }
            is ApiResult.Error -> {
                viewModel.handleServerData(
                    p1,
                    "requestGetBookmarksSoldOut",
                )
            }
        }
    }
}
