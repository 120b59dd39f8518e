/*
 * Deletes one bookmark folder through the view model's repository and applies the result to the
 * shared app state and the sheet's state. run passes the repository result through filteredFlow
 * and collects it. When a success carries a bean, it first resyncs shared folder and product
 * bookmark state, then removes the folder from the sheet's list, then updates screen and count
 * state and sends back navigation followed by a snackbar. In edit mode the effects go through
 * sendFragmentEffect and the screen state uses NullStateMapper; otherwise they go through
 * sendScreenEffect with ReviewWriteTextHandler. Errors are passed to handleError.
 */
package app.bookmark.folder

import androidx.lifecycle.viewModelScope
import app.model.Result
import app.page.handlers.ReviewWriteTextHandler
import brandi.response.FolderDeleteData
import app.types.BookmarkDataType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import util.collections.removeItem

/**
 * Holds the folder being deleted and the view model whose repository and state it changes; run
 * suspends while collecting, so it must be called from a coroutine.
 */
internal class DeleteBookmarksFolder(
        private val deleted: BookmarkFolder.FolderBookmark,
        private val viewModel: FolderBottomSheetViewModel
) {

    suspend fun run() {
        val folderResult = viewModel.repository.deleteFolder(deleted.folderId)

        val deleteDataResult: Flow<Result<FolderDeleteData>> = viewModel.filteredFlow(folderResult)

        // collectLatest cancels the handling of an earlier result when a newer one arrives before
        // it finishes; a success whose data or bean is null changes nothing.
        deleteDataResult.collectLatest { result: Result<FolderDeleteData> ->

            val sheetState =  viewModel.uiState

            when (result) {
                is Result.Success -> result.data
                        ?.bean
                        ?.let { bean ->
                            val deletedName = deleted.folderName
                            val appState = viewModel.appState
                            val isEditMode = viewModel.isEditMode

                            // sync the shared folder and product bookmark state
                            appState.bookmark.folders.clearFolders(folderStateList = bean.folders)
                            // Each id in unbookmarkIds has its product bookmark flag set to false,
                            // so products bookmarked only through this folder no longer appear
                            // bookmarked.
                            bean.unbookmarkIds
                                    .forEach {
                                        viewModel.appState.bookmark.products.updateProductStateBookmark(
                                                it,
                                                false,
                                                BookmarkDataType.PRODUCT
                                        )
                                    }

                            // update state
                            sheetState.fetchValue.removeItem(deleted)

                            // NOTE. if is edit mode

                            if (isEditMode) {
                                viewModel.updateState(sheetState.screenState, NullStateMapper())
                                // The effect is launched in viewModelScope rather than sent
                                // inline, so the collector goes on to the count update without
                                // waiting for delivery.
                                viewModel.viewModelScope.launch {
                                    sendFragmentEffect(viewModel, FolderFragmentEffect.Navigation.BackNavigation)
                                }
                            } else {
                                viewModel.updateState(sheetState.screenState, ReviewWriteTextHandler(viewModel, 1))
                                viewModel.viewModelScope.launch {
                                    sendScreenEffect(viewModel, FolderEffect.Navigation.BackNavigation)
                                }
                            }

                            // update state with the remaining folder count
                            val count = sheetState.fetchValue.snapshotFor(viewModel).size
                            viewModel.updateState(sheetState.countState, FolderLimitPredicate(count))

                            if (isEditMode) {
                                // The snackbar text uses the folder name that was read before any
                                // state was changed.
                                val equalError = FolderFragmentEffect.SnackBar("$deletedName 폴더를 삭제했어요.")
                                viewModel.viewModelScope.launch {
                                    sendFragmentEffect(viewModel, equalError)
                                }
                            } else {

                                val regularState = FolderEffect.SnackBar("$deletedName 폴더를 삭제했어요.")
                                viewModel.viewModelScope.launch {
                                    sendScreenEffect(viewModel, regularState)
                                }
                            }
                        }
                is Result.Error -> viewModel.handleError(result, null)
            }
        }
    }
}
