/*
 * Loads every bookmark folder from the local database and maps each one to a FolderItem. It
 * appends the 휴지통 label last and stores the list through ListUpdater kind 2.
 */
package app.bookmark.folder

import state.ListUpdater

class FoldersLoader(val viewModel: FolderBottomSheetViewModel) : suspend (yp.e0_2) -> Unit {
    override suspend fun invoke(scope: yp.e0_2) {
        val model = viewModel
        val folders = model.getLocalData().database.bookmarkFolderDao.findAll()
            .map { FolderItemMapper.toFolderItem(it) }
            .toMutableList()
        folders.add(FolderItem.Label("휴지통"))

        model.updateState(model.state.folders, ListUpdater(2, folders))
    }
}
