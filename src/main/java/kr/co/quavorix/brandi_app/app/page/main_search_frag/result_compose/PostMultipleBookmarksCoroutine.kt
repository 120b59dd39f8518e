/*
 * Posts the given products as bookmarks into one folder through the view model's repository, and
 * turns each result into UI effects. The request flow passes through filteredFlow and is collected
 * with collectLatest, so a newer emission cancels handling of the one before it. On success it
 * clears the folder-nudge product list and shows a toast naming the folder and the product count.
 * On error it shows the error's message as a toast.
 */
package kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose

import app.home.clearProductList
import app.model.Result
import brandi.response.BookmarkFolderData
import brandi.response.ProductListData
import kotlinx.coroutines.flow.collectLatest
import org.json.JSONObject
import app.model.message

class PostMultipleBookmarksCoroutine(
    private val viewModel: SearchResultViewModel,
    private val folder: BookmarkFolderData,
    private val products: List<ProductListData.ProductDataBean>,
) {
    suspend operator fun invoke() {
        viewModel.filteredFlow(
            viewModel.repository
                .postSellersMultipleBookmarks(
                    // folderId, isOversee, products, isUpdate (the Java interface takes no names)
                    folder.folderId,
                    false,
                    products,
                    true
                )
        ).collectLatest { result ->
            val folderName = folder.folderName
            when (result) {
                is Result.Success<*> -> {
                    viewModel.updateList(viewModel.flows.productListForFolderNudge, clearProductList)
                    // The toast text uses the size of the list that was sent, and the folder
                    // object itself is passed along as folderData.
                    viewModel.sendEffect(ResultEffect.ShowToastWithFolder("$folderName 폴더에 ${products.size}개 상품을 담았어요.", folderData = folder))
                    JSONObject().put("폴더명", folderName)
                }
                is Result.Error -> {
                    viewModel.sendEffect(ResultEffect.ShowToast(result.message))
                }
            }
        }
    }
}
