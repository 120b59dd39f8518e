/*
 * Loads the next page of up to 30 products for the current folder, appends them to the folder data
 * in state, and reports whether more pages may follow. Failures are shown as an error toast
 * instead. The current folder type must be FOLDER_TYPE.FOLDER, because the cast below throws
 * otherwise.
 */
package app.bookmark.folder

import androidx.lifecycle.viewModelScope
import common.addAllItems
import app.text2.TextHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import network.ApiResponseV1
import app.listing.query.SearchQueryBuilder

internal suspend fun FolderBottomSheetViewModel.requestGetBookmarkProductsInFolder() {
    val folder = state.folderType.get(this) as FOLDER_TYPE.FOLDER
    val hashMap = SearchQueryBuilder().apply {
        // The offset is the number of items already loaded. For example, with 60 held in state the
        // request asks for items 60 through 89.
        setOffset(state.folderData.get(this@requestGetBookmarkProductsInFolder).size)
        putIntParam(30, "limit")
    }.hashMap()
    TextHelper.addValueToMapList("embed", "category-groups", hashMap)

    val boomarkFlow = folderRepository.requestGetBookmarkProductsInFolder(folder.folderId, hashMap)
    toApiResult(withLoading(boomarkFlow)).collectLatest {
        when (it) {
            is ApiResponseV1.Success -> {
                val products = it.data?.data?.products.orEmpty()
                state.folderData.addAllItems(products)

                // In fragment mode the sheet becomes Editable after every successful page. The
                // send runs in its own launched coroutine, so collection does not wait on it.
                if (fragmentMode) {
                    val sheetMode = CollectionSheetViewSend.SetModalSheetMode.Editable
                    viewModelScope.launch {
                        sendActionEvent(sheetMode)
                    }
                }

                // A page of 30 or more means another page may exist. A shorter page ends paging.
                setHasMoreContent(products.size >= 30)
            }

            is ApiResponseV1.Error -> {
                emitErrorToastMessage(it, null)
            }
        }
    }
}
