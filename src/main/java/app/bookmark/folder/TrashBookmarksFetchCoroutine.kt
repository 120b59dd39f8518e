/*
 * Loads the next page of up to 30 trashed bookmarks, starting after the ones already in state. It
 * appends them and updates whether more pages remain, and errors are shown as a toast.
 */
package app.bookmark.folder

import common.addAllItems
import kotlinx.coroutines.flow.collectLatest
import network.ApiResponseV1

internal suspend fun FolderBottomSheetViewModel.requestGetBookmarksTrash() {
    val size = state.folderData.get(this).size
    val trashFlow = folderRepository.getTrashBookmarks(limit = 30, offset = size, type = "trash")

    toApiResult(withLoading(trashFlow)).collectLatest {
        when (it) {
            is ApiResponseV1.Success -> {
                val pageData = it.data?.products.orEmpty()
                state.folderData.addAllItems(pageData)
                // Only an exactly full page of 30 keeps paging open. A page of 29 or of 0 ends it.
                setHasMoreContent(pageData.size == 30)
            }

            is ApiResponseV1.Error -> {
                emitErrorToastMessage(it, null)
            }
        }
    }
}
