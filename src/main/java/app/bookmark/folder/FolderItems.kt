package app.bookmark.folder

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import app.bookmark.drag.LocalDragState
import app.notice2.FolderItem
import brandi.response.BookmarkFolderData

/**
 * The sheet's folders, one chip each, in its folder row. The width of the folder at index goes to
 * itemWidths[index + 1] (index 0 is the add-folder button), and its place on screen to the drag,
 * so products dragged onto it land in it. A tap selects the folder; the one products are dragged
 * over shows as selected too.
 */
fun LazyListScope.folderItems(sheet: ProductListSheet, itemWidths: MutableList<Int>) {
    val viewModel = sheet.viewModel
    val folders = viewModel.uiState.folderList.valueFor(sheet)
    itemsIndexed(
        items = folders,
        key = { index, folder -> "SheetFolder$index${folder.id ?: folder.name}" },
    ) { index, folder ->
        val dragState = LocalDragState.current
        val selectedFolder = viewModel.uiState.selectedFolder.valueFor(sheet)
        FolderItem(
            modifier = Modifier
                .onSizeChanged { size ->
                    while (itemWidths.size <= index + 1) itemWidths.add(0)
                    itemWidths[index + 1] = size.width
                }
                .onGloballyPositioned { dragState.onFolderPositioned(index, folder, it) },
            folderData = BookmarkFolderData(folder.id.orEmpty(), folder.name),
            selected = folder == selectedFolder || folder == dragState.dropTarget.value,
            onFolderSelected = { viewModel.sendEvent(FolderSheetEvent.Item.Select(folder, index)) },
        )
    }
}
