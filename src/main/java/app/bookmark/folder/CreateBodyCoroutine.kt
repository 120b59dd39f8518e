package app.bookmark.folder

import kotlinx.coroutines.CoroutineScope

class CreateBodyCoroutine(
    val folder: FolderItem,
    val sheetState: FolderBottomSheetScreen,
    val selectedIndex: f1.u_2<Int>,
    val listState: g0.l0_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Scrolls to folder once per launch; scope itself is unused.
        FolderBottomSheetScreen.scrollToFolder(folder, sheetState, selectedIndex, listState)
    }
}
