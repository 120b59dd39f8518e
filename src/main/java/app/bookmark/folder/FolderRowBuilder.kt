package app.bookmark.folder

import keys.SelectorFunction
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList

class FolderRowBuilder(val sheetState: FolderBottomSheetScreen, val selectionState: SnapshotStateList<Int>) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val screen = sheetState

        val list: List<FolderItem> = screen.viewModel.state.folders.getValue(screen)
        val keySelector = SelectorFunction(1)
        val size = list.size
        val key = FolderItemKey(keySelector, list)
        val contentType = FolderItemContentType(list)
        val itemContent = FolderListItemContent(list, screen, selectionState)

        // Registers one entry per folder, keyed by FolderItemKey and typed by
        // FolderItemContentType.
        scope.c(size, key, contentType, composableLambdaInstance(-1091073711, true, itemContent))
    }
}
