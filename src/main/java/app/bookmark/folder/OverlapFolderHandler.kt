/*
 * When called with a folder, it moves the currently selected products there in SHEET mode, unless
 * that folder is the one already selected.
 */
package app.bookmark.folder

class OverlapFolderHandler(private val viewModel: ProductListSheet): ((BookmarkFolder) -> Unit) {
    override fun invoke(overlapFolder: BookmarkFolder) {
        // Compares names, not identity. If no folder is selected, null differs from the name, so
        // the move is sent.
        if (viewModel.readSingle(viewModel.viewModel.state.selectedFolder)?.name != overlapFolder.name) {
            viewModel.viewModel.sendEvent(FolderSheetEvent.ProductAction.MoveProducts(
                FolderScreenMode.SHEET,
                overlapFolder,
                viewModel.readList(viewModel.viewModel.state.selectedProducts)
            ))
        }
    }

}
