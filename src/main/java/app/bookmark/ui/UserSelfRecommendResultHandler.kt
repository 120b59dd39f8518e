package app.bookmark.ui

import app.model.Result
import brandi.response.ProductListData
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailViewModel

/**
 * Result handler for [UserSelfRecommendRoutine]. The loaded items are
 * appended and the visibility flag is always set to `false`.
 */
internal class UserSelfRecommendResultHandler(
    private val viewModel: FolderDetailViewModel,
) {
    suspend fun emit(value: Result<ProductListData>) {
        when (value) {
            is Result.Success -> {
                val items = value.data?.data
                // Null items leave the list unchanged.
                if (items != null) {
                    with(viewModel) { stateFlows.recommendProducts.addAllItems(items) }
                }
                // Unlike search results, success never signals more items, even for a full page.
                viewModel.onVisibilityChanged(false)
            }
            is Result.Error -> {
                viewModel.onVisibilityChanged(false)
            }
        }
    }
}
