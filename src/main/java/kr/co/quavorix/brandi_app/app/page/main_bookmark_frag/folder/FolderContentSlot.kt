/*
 * Wraps FolderDetailScreen.BottomSheetLayout as a content lambda for the scaffold, keeping the
 * snackbar host and bookmark state given at construction and passing them on each time the slot
 * composes.
 */
package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import bookmark.BookmarkState
import q0.u0_2

/**
 * Main content of the folder detail bottom-sheet scaffold.
 */
internal class FolderContentSlot(
    private val folderDetail: FolderDetailScreen,
    private val snackbarHost: u0_2,
    private val overlayState: BookmarkState,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(it: PaddingValues) {
        folderDetail.BottomSheetLayout(
            snackbarHostState = snackbarHost,
            bookmarkState = overlayState,
        )
    }
}
