/*
 * Handles a folder picked as the target for moving the selected products. When the picked folder's
 * name differs from the current folder's name, it sends a MoveProducts event in DETAIL mode,
 * carrying the current selection, to the folder sheet's view model; picking a folder with the same
 * name does nothing.
 */
package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder

import app.bookmark.folder.BookmarkFolder
import app.bookmark.folder.FolderScreenMode
import app.bookmark.folder.FolderSheetEvent

internal class OverlapFolderSelectHandler(
    private val folderDetail: FolderDetailScreen,
) : (BookmarkFolder) -> Unit {

    override fun invoke(overlapFolder: BookmarkFolder) {
        val viewModel: FolderDetailViewModel = folderDetail.viewModel

        if (viewModel.folderInfo.folderName != overlapFolder.name) {
            val selectedProducts =
                folderDetail.readList(viewModel.stateFlows.selectedProducts)

            folderDetail.folderBottomSheetViewModel.sendEvent(
                FolderSheetEvent.ProductAction.MoveProducts(
                    mode = FolderScreenMode.DETAIL,
                    folder = overlapFolder,
                    productList = selectedProducts
                )
            )
        }
    }
}
