/*
 * Actions the bookmark screen sends to its view model, kept sealed so a when over them must cover
 * every case.
 */
package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag

import folder.editor.FolderEditorTarget
import app.base.ui.PagerScreenEvent

sealed class MainBookmarkAction : PagerScreenEvent {
    sealed class FolderAction : MainBookmarkAction() {
        data class DeleteFolder(val folderId: String) : FolderAction()
        data class MovedFolder(val movedFolderId: String) : FolderAction()
        data class MovingFolder(val fromId: String, val toId: String) : FolderAction()
    }

    data class EditFolderAction(val folderEditorType: FolderEditorTarget) : MainBookmarkAction()
    object NavigateBackAction : MainBookmarkAction()
    object ClearFolderSelection : MainBookmarkAction()
    /**
     * HighlightCheckCollector sends true unless the last folder is fully visible.
     */
    data class ChangeShowFolderCount(val isShowFolderCount: Boolean) : MainBookmarkAction()
}
