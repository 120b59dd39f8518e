/*
 * Folder screen events; SelectFolder carries the folder id passed from the folder header's
 * callback.
 */
package app.bookmark2

import app.base.ui.PagerScreenEvent

sealed class FolderIntent : PagerScreenEvent {

    sealed class FolderAction : FolderIntent() {

        data class SelectFolder(val folderId: String) : FolderAction()
    }
}
