/*
 * Sealed Tagged events from the folder detail view model; the fragment handles DeleteFolder with a
 * snackbar and Close by going back.
 */
package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder

import app.filter.ProductFilter
import app.base.ui.Tagged

sealed class FolderDetailEvent : Tagged {
    data class DeleteFolder(val folderName: String) : FolderDetailEvent()
    data class GoToFilter(val productFilter: ProductFilter) : FolderDetailEvent()
    object Close : FolderDetailEvent()
}
