/*
 * Fills a lazy column with the screen's contents grouped three to a row. There is one entry per
 * row, and FolderSectionContent renders each row.
 */
package app.bookmark.folder

import core.BookmarkFoldersList
import core.CoreLazyColumnScope
import design.GridLayout
import items.IndexedFunction

class FolderColumnBuilder(val sheetState: FolderBottomSheetScreen, val listState: BookmarkFoldersList, val isEditable: Boolean) : (CoreLazyColumnScope) -> Unit {

    // 폴더 컨텐츠 아이템 생성
    override fun invoke(it: CoreLazyColumnScope) {
        val screen = sheetState
        // items holds one list per row, so size counts rows, not single contents.
        val items = GridLayout.chunk(3, screen.viewModel.state.contents.getValue(screen))
        val size = items.size
        val contentType = IndexedFunction(1, items)
        val itemContent = FolderSectionContent(items, screen, listState, isEditable)

        it.c(size, null, contentType, c1.a_2(true, -1091073711, itemContent))
    }
}
