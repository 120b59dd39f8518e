/*
 * Moves one or more products into a bookmark folder through the view model's folderRepository,
 * then turns the response into local updates and UI messages. A single product goes through
 * postSingleBookmark and several go through postBookmarksToFolder. Both flows pass through
 * filteredFlow and are collected with collectLatest, so the call suspends until that flow
 * finishes. On success the moved products are marked bookmarked in the local table and appended to
 * the open folder's list in DETAIL mode, followed by count, move and snackbar messages. These go
 * out as fragment effects when fragmentMode is set and as screen events otherwise.
 */
package app.bookmark.folder

import androidx.lifecycle.viewModelScope
import datatype.BookmarkDataType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import model.ProductList
import result.Result

suspend fun requestPostBookmarks(
    items: List<ProductList.Product>,
    folderPopUpViewModel: FolderBottomSheetViewModel,
    folderId: String,
    itemMode: FolderScreenMode,
    targetName: String
) {
    val repository = folderPopUpViewModel.folderRepository
    // Exactly one item takes the single-bookmark endpoint, which is given the product id and price
    // as Ints. Any other size, including an empty list, goes to the batch call.
    if (items.size == 1) {
        val item = items[0]
        val productIdOriginal = item.productId.toInt()
        val productId = productIdOriginal
        val moneyPaid = item.price.toInt()
        val testFlow = repository.postSingleBookmark(productId, moneyPaid, folderId, false)
        // collectLatest cancels the block for an older emission when a newer one arrives. Each
        // send below is launched in viewModelScope, so a send that has already started is not cut
        // off by that cancellation.
        folderPopUpViewModel.filteredFlow(testFlow).collectLatest {
            when (it) {
                is Result.Success -> {
                    // Nothing happens unless both the response and its data payload are present,
                    // and a Result.Error on this path is ignored.
                    it.data?.let { result ->
                        result.data?.let { entity ->
                            folderPopUpViewModel.getDatabaseRepository().databaseHelper.table.setBookmarked(productId.toString(), true, BookmarkDataType.PRODUCT)
                            // In DETAIL mode the open folder is matched to the target by name, not
                            // by id, and only a match appends the posted items so the detail list
                            // shows them.
                            if (itemMode == FolderScreenMode.DETAIL) {
                                if (folderPopUpViewModel.currentFolder?.name == targetName) {
                                    folderPopUpViewModel.folderState.products += items
                                }
                            }

                            // The server's productCount becomes the new total, and when it is null
                            // no count update is sent.
                            entity.productCount?.let { totalCount ->
                                val totalProductCount = FolderEvent.FolderCountEvent.SetTotalProductCount(totalCount)
                                folderPopUpViewModel.viewModelScope.launch {
                                    SendScreenEffectAction(folderPopUpViewModel, totalProductCount)
                                }
                            }
                            if (itemMode == FolderScreenMode.SHEET) {
                                // In SHEET mode the folder counts are reset only when the sheet's
                                // selected folder has the target's name.
                                if (folderPopUpViewModel.selectedFolder?.name == targetName) {
                                    val refreshFolder = FolderEvent.FolderCountEvent.ResetFolderCount
                                    folderPopUpViewModel.viewModelScope.launch {
                                        SendScreenEffectAction(folderPopUpViewModel, refreshFolder)
                                    }
                                }
                            }
                            // fragmentMode picks the channel: FolderEffect values go through
                            // SendFragmentEffectAction, otherwise FolderEvent values go through
                            // SendScreenEffectAction, both carrying the same move and snackbar
                            // content.
                            if (folderPopUpViewModel.fragmentMode) {
                                val moveEffect = FolderEffect.FolderMoveEffect.FolderMove(itemMode)
                                folderPopUpViewModel.viewModelScope.launch {
                                    SendFragmentEffectAction(folderPopUpViewModel, moveEffect)
                                }
                                // The single path always reports a count of 1, with targetName
                                // placed in the snackbar text.
                                val snackBarEffect = FolderEffect.SnackBar("1개 상품을 ${targetName} 폴더로 옮겼어요.")
                                folderPopUpViewModel.viewModelScope.launch {
                                    SendFragmentEffectAction(folderPopUpViewModel, snackBarEffect)
                                }
                            } else {
                                val moveEvent = FolderEvent.FolderMoveEvent.FolderMoveChange(itemMode)
                                folderPopUpViewModel.viewModelScope.launch {
                                    SendScreenEffectAction(folderPopUpViewModel, moveEvent)
                                }
                                val snackBarEvent = FolderEvent.SnackBarEvent("1개 상품을 ${targetName} 폴더로 옮겼어요.")
                                folderPopUpViewModel.viewModelScope.launch {
                                    SendScreenEffectAction(folderPopUpViewModel, snackBarEvent)
                                }
                            }
                        }
                    }
                }
                is Result.Error -> Unit
            }
        }
    } else {
        val testFlow = repository.postBookmarksToFolder(folderId, false, items, false)
        folderPopUpViewModel.filteredFlow(testFlow).collectLatest {
            when (it) {
                is Result.Success -> {
                    it.data?.let { result ->
                        result.data?.let { updateResult ->
                            val successCount = updateResult.success?.ids?.size ?: 0
                            // Both counts come from the server's success and fail id lists, and a
                            // missing list counts as zero.
                            val failCount = updateResult.fail?.ids?.size ?: 0
                            // When every item failed, only a retry snackbar is shown, with no
                            // local marking, list update or move message. For example, 3 items
                            // with fail ids [4, 9, 12] give a failCount of 3 and take this branch.
                            if (items.size == failCount) {
                                if (folderPopUpViewModel.fragmentMode) {
                                    val tryAgain = FolderEffect.SnackBar("다시 시도해 주세요.")
                                    folderPopUpViewModel.viewModelScope.launch {
                                        SendFragmentEffectAction(folderPopUpViewModel, tryAgain)
                                    }
                                } else {
                                    val tryAgain = FolderEvent.SnackBarEvent("다시 시도해 주세요.")
                                    folderPopUpViewModel.viewModelScope.launch {
                                        SendScreenEffectAction(folderPopUpViewModel, tryAgain)
                                    }
                                }
                            } else {
                                // Fail ids are turned into strings so they can be compared with
                                // productId. With items 1, 2 and 3 and fail ids [2], movedItems
                                // holds 1 and 3.
                                val failIds = updateResult.fail?.ids?.map { id -> id.toString() }.orEmpty()
                                val movedItems = items.filterNot { item -> item.productId in failIds }
                                // Only the items the server did not reject are marked bookmarked
                                // locally.
                                movedItems.forEach { item ->
                                    folderPopUpViewModel.getDatabaseRepository().databaseHelper.table.setBookmarked(item.productId, true, BookmarkDataType.PRODUCT)
                                }
                                if (itemMode == FolderScreenMode.DETAIL) {
                                    if (folderPopUpViewModel.currentFolder?.name == targetName) {
                                        folderPopUpViewModel.folderState.products += movedItems
                                    }
                                }
                                updateResult.productCount?.let { count ->
                                    val totalProductCount = FolderEvent.FolderCountEvent.SetTotalProductCount(count)
                                    folderPopUpViewModel.viewModelScope.launch {
                                        SendScreenEffectAction(folderPopUpViewModel, totalProductCount)
                                    }
                                }
                                // This uses the same name check as the single path, so sheet
                                // counts are reset only for the matching selected folder.
                                if (itemMode == FolderScreenMode.SHEET) {
                                    if (folderPopUpViewModel.selectedFolder?.name == targetName) {
                                        val refreshFolder = FolderEvent.FolderCountEvent.ResetFolderCount
                                        folderPopUpViewModel.viewModelScope.launch {
                                            SendScreenEffectAction(folderPopUpViewModel, refreshFolder)
                                        }
                                    }
                                }
                                if (folderPopUpViewModel.fragmentMode) {
                                    val moveEffect = FolderEffect.FolderMoveEffect.FolderMove(itemMode)
                                    folderPopUpViewModel.viewModelScope.launch {
                                        SendFragmentEffectAction(folderPopUpViewModel, moveEffect)
                                    }
                                    // The snackbar count is the size of the server's success id
                                    // list, not movedItems.size.
                                    val snackBarEffect = FolderEffect.SnackBar("${successCount}개 상품을 ${targetName} 폴더로 옮겼어요.")
                                    folderPopUpViewModel.viewModelScope.launch {
                                        SendFragmentEffectAction(folderPopUpViewModel, snackBarEffect)
                                    }
                                } else {
                                    val moveEvent = FolderEvent.FolderMoveEvent.FolderMoveChange(itemMode)
                                    folderPopUpViewModel.viewModelScope.launch {
                                        SendScreenEffectAction(folderPopUpViewModel, moveEvent)
                                    }
                                    val snackBarEvent = FolderEvent.SnackBarEvent("${successCount}개 상품을 ${targetName} 폴더로 옮겼어요.")
                                    folderPopUpViewModel.viewModelScope.launch {
                                        SendScreenEffectAction(folderPopUpViewModel, snackBarEvent)
                                    }
                                }
                            }
                            // This runs after either branch above, including the all-failed case.
                            // Any failure closes the sheet in SHEET mode or resets folder counts
                            // in DETAIL mode.
                            if (failCount >= 1) {
                                when (itemMode) {
                                    FolderScreenMode.SHEET -> {
                                        folderPopUpViewModel.dismissSheet()
                                    }
                                    FolderScreenMode.DETAIL -> {
                                        val refreshFolder = FolderEvent.FolderCountEvent.ResetFolderCount
                                        folderPopUpViewModel.viewModelScope.launch {
                                            SendScreenEffectAction(folderPopUpViewModel, refreshFolder)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                is Result.Error -> {
                    // Unlike the single-item path, a batch request error shows the retry snackbar
                    // through the same mode-dependent channel.
                    if (folderPopUpViewModel.fragmentMode) {
                        val tryAgain = FolderEffect.SnackBar("다시 시도해 주세요.")
                        folderPopUpViewModel.viewModelScope.launch {
                            SendFragmentEffectAction(folderPopUpViewModel, tryAgain)
                        }
                    } else {
                        val tryAgain = FolderEvent.SnackBarEvent("다시 시도해 주세요.")
                        folderPopUpViewModel.viewModelScope.launch {
                            SendScreenEffectAction(folderPopUpViewModel, tryAgain)
                        }
                    }
                }
            }
        }
    }
}
