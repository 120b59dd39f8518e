/*
 * Sealed set of one-off effects for the folder screen, mostly mirroring FolderEvent names. The
 * abstract nested classes group related effects, so a consumer can handle a whole family in one
 * `when` branch and still reach the specific case.
 */
package app.bookmark.folder

import app.base.ui.Tagged
import brandi.response.BookMarkResponseData
import folder.editor.FolderEditorTarget
import kr.co.quavorix.brandi_app.app.base.database.table.ProductDataTable

sealed class FolderEffect: Tagged {
    /**
     * Matching on Navigation covers both back and dismiss in one branch.
     */
    abstract class Navigation : FolderEffect()  {
        object BackNavigation: Navigation()
        object DismissNavigation: Navigation()
    }

    data class SnackBar(
        val message: String,
    ): FolderEffect()

    /**
     * The response entity is nullable, so consumers must handle a missing payload next to the
     * product list.
     */
    data class ChangeProductBookmark(
        val productList: List<ProductDataTable>,
        val bookmarkResponseData: BookMarkResponseData.DataEntity?,
    ): FolderEffect()

    abstract class FolderMoveEffect: FolderEffect() {
        data class FolderMove(
            val basePage: FolderScreenMode,
        ): FolderMoveEffect()
    }

    abstract class FolderEditorEffect: FolderEffect() {
        data class FolderEditor(
            val folderEditorType: FolderEditorTarget.Add,
        ): FolderEditorEffect()
    }

    /**
     * Plain object, so every reference is the same instance and compares by identity.
     */
    object Idle: FolderEffect()
}
