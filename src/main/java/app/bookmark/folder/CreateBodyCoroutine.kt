package app.bookmark.folder

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList

class CreateBodyCoroutine(
    val folder: FolderItem,
    val sheetState: FolderBottomSheetScreen,
    val selectedIndex: SnapshotStateList<Int>,
    val listState: LazyListState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Scrolls to folder once per launch; scope itself is unused.
        FolderBottomSheetScreen.scrollToFolder(folder, sheetState, selectedIndex, listState)
    }
}
