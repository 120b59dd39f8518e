/*
 * Deletes one bookmark folder through the view model's repository and applies the outcome to the
 * shared stores. On success the returned folders leave the folder list store, each returned
 * product id is marked unbookmarked, and the main bookmarks are reloaded. On error a toast effect
 * carries the message.
 */
package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag

import kotlinx.coroutines.flow.collectLatest
import model.Result
import types.BookmarkDataType

class DeleteFolderJob(
    private val viewModel: MainBookmarkViewModel,
    private val folderId: String
) {
    suspend operator fun invoke() {
        // collectLatest cancels handling of an earlier result if a newer one arrives first.
        viewModel.filteredFlow(viewModel.catchFlow(viewModel.repository.deleteFolder(folderId)))
            .collectLatest { result ->
                when (result) {
                    is Result.Success -> {
                        // Null data skips only the store updates; the reload below still runs.
                        result.data?.data?.let {
                            viewModel.folderListStore.removeFolders(it.folders)
                            it.unbookmarkIds.forEach { productId ->
                                viewModel.commonStore.updateBookmark(
                                    productId,
                                    false,
                                    BookmarkDataType.PRODUCT
                                )
                            }
                        }
                        viewModel.getBookmarksMain()
                    }

                    is Result.Error -> {
                        viewModel.sendEffect(MainBookmarkEffect.ShowToast(result.message))
                    }

                }
            }
    }
}
