/*
 * Shows the folder sheet for the folder detail screen: invoke composes a ProductListSheet bound to
 * the screen's tracker and its folderBottomSheetViewModel.
 */
package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.bookmark.folder.ProductListSheet

internal class BottomSheetContent(
    private val folderDetail: FolderDetailScreen,
) {

    @Composable
    fun invoke(scope: ColumnScope) {
        ProductListSheet(
            tracker = folderDetail.tracker,
            viewModel = folderDetail.folderBottomSheetViewModel,
        ).Content()
    }

}
