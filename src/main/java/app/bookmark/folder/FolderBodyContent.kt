package app.bookmark.folder

import androidx.compose.foundation.lazy.LazyListState

internal class FolderBodyContent(
        private val folder: BookmarkFolder,
        private val callback: ProductListSheet,
        private val isSelected: f1.u_2<Int>,
        private val listState: LazyListState
) {
    /**
     * Scrolls listState to the selected item through ProductListSheet.scrollToSelected.
     */
    suspend fun run() {
        ProductListSheet.scrollToSelected(folder, callback, isSelected, listState)
    }
}
