package app.bookmark.folder

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import core.BookmarkFoldersList
import design.GridLayout
import items.IndexedFunction
import androidx.compose.runtime.internal.composableLambdaInstance

class FolderColumnBuilder(val sheetState: FolderBottomSheetScreen, val listState: BookmarkFoldersList, val isEditable: Boolean) : (LazyListScope) -> Unit {

    // 폴더 컨텐츠 아이템 생성
    override fun invoke(it: LazyListScope) {
        val screen = sheetState
        // Groups contents into chunks of 3, so 7 items give three rows (3, 3, 1).
        val items = GridLayout.chunk(3, screen.viewModel.state.contents.getValue(screen))
        val size = items.size
        val contentType = IndexedFunction(1, items)
        val itemContent = FolderSectionContent(items, screen, listState, isEditable)

        // One entry per chunked row; no key is supplied here.
        it.c(size, null, contentType, composableLambdaInstance(-1091073711, true, itemContent))
    }
}
