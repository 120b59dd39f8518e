/*
 * A pager screen event that selects a folder by its string id.
 */
package app.bookmark.ui3

import app.base.ui.PagerScreenEvent

sealed class FolderAction : PagerScreenEvent {
    sealed class FolderSelectAction : FolderAction() {
        data class SelectFolder(val folderId: String) : FolderSelectAction()
    }
}
