/*
 * A suspend lambda that ignores its scope and hands the four captured values to
 * FolderBottomSheetScreen.scrollToFolder.
 */
package app.bookmark.folder

class CreateBodyCoroutine(
    val folder: FolderItem,
    val sheetState: FolderBottomSheetScreen,
    val selectedIndex: f1.u_2<Int>,
    val listState: g0.l0_2
) : suspend (yp.e0_2) -> Unit {
    override suspend fun invoke(scope: yp.e0_2) {
        FolderBottomSheetScreen.scrollToFolder(folder, sheetState, selectedIndex, listState)
    }
}
