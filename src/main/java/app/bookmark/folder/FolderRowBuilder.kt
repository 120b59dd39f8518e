/*
 * Registers one lazy-list entry per folder in the view model state. Keys come from FolderItemKey
 * with SelectorFunction(1), content types come from FolderItemContentType, and
 * FolderListItemContent renders each entry.
 */
package app.bookmark.folder

import keys.SelectorFunction

class FolderRowBuilder(val sheetState: FolderBottomSheetScreen, val selectionState: f1.u_2<Int>) : (g0.j0_2) -> Unit {

    override fun invoke(scope: g0.j0_2) {
        val screen = sheetState

        val list: List<FolderItem> = screen.viewModel.state.folders.getValue(screen)
        val keySelector = SelectorFunction(1)
        val size = list.size
        val key = FolderItemKey(keySelector, list)
        val contentType = FolderItemContentType(list)
        val itemContent = FolderListItemContent(list, screen, selectionState)

        scope.c(size, key, contentType, c1.a_2(true, -1091073711, itemContent))
    }
}
