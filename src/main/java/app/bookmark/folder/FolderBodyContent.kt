package app.bookmark.folder

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class FolderBodyContent(
        private val folder: BookmarkFolder,
        private val callback: ProductListSheet,
        private val isSelected: SnapshotStateList<Int>,
        private val listState: LazyListState
) {
    /**
     * Scrolls listState to the selected item through ProductListSheet.scrollToSelected.
     */
    suspend fun run() {
        ProductListSheet.scrollToSelected(folder, callback, isSelected, listState)
    }
}
