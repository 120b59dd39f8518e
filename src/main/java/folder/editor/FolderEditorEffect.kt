/*
 * One-off effects from the folder editor view model: close the sheet, or return the folder data.
 */
package folder.editor

import app.base.ui.Tagged
import brandi.response.BookmarkFolderData

sealed class FolderEditorEffect : Tagged {

    object Close : FolderEditorEffect()

    sealed class Result : FolderEditorEffect() {
		data class ResultFolder(val folderData: BookmarkFolderData) : Result()
    }
}
