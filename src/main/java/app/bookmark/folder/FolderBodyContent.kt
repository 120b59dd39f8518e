/*
 * Scrolls the product list to the selected folder by delegating to
 * ProductListSheet.scrollToSelected.
 */
package app.bookmark.folder

internal class FolderBodyContent(
        private val folder: BookmarkFolder,
        private val callback: ProductListSheet,
        private val isSelected: f1.u_2<Int>,
        private val listState: g0.l0_2
) {
    suspend fun run() {
        ProductListSheet.scrollToSelected(folder, callback, isSelected, listState)
    }
}
