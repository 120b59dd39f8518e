/*
 * Sealed set of events sent into the folder screen logic, with the same shape as FolderEffect plus
 * folder-count events. Abstract nested classes group related events for `when` matching. Objects
 * carry no data and data classes carry the payload.
 */
package app.bookmark.folder

import app.base.ui.Tagged
import brandi.response.BookMarkResponseData
import brandi.response.PrevFolder
import folder.editor.FolderEditorTarget
import kr.co.quavorix.brandi_app.app.base.database.table.ProductDataTable

sealed class FolderEvent: Tagged {
    object IdleEvent: FolderEvent()

    /**
     * Matching on NavigationEvent catches both back and dismiss.
     */
    abstract class NavigationEvent : FolderEvent()  {
        object BackEvent: NavigationEvent()
        object DismissEvent: NavigationEvent()
    }

    data class SnackBar(
        val message: String,
    ): FolderEvent()

    data class ChangeProductBookmark(
        val productList: List<ProductDataTable>,
        val bookmarkResponseData: BookMarkResponseData.DataEntity?,
    ): FolderEvent()

    abstract class FolderMoveEvent: FolderEvent() {
        data class FolderMove(
            val basePage: FolderScreenMode,
        ): FolderMoveEvent()
    }

    /**
     * ResetFolderCount is the only subclass of this group.
     */
    abstract class FolderCountEvent: FolderEvent() {
        object ResetFolderCount: FolderCountEvent()
        /**
         * Declared inside FolderCountEvent but extends FolderEvent directly, so `is
         * FolderCountEvent` does not match it.
         */
        data class SetTotalProductCount(
            val prevFolder: PrevFolder,
        ): FolderEvent()
    }

    /**
     * The payload type is FolderEditorTarget.Add, so only the add target can be carried.
     */
    abstract class FolderEditorEvent: FolderEvent() {
        data class FolderEditor(
            val folderEditorType: FolderEditorTarget.Add,
        ): FolderEditorEvent()
    }
}
