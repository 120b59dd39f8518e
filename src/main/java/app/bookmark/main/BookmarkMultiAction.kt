/*
 * Serves two unrelated callbacks chosen by kind. Kind 0 handles a folder editor's result bundle
 * for the bookmark screen: on a positive result with folder data, it clears the folder selection,
 * and if the edit was an add it posts a toast naming the folder. Any other kind ignores its
 * HashSet argument and returns the ids of the sold-out view model's current products.
 */
package app.bookmark.main

import android.os.Bundle
import app.base.ui.BaseViewModel
import folder.editor.FolderEditorTarget
import app.navigation.UiEvent
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.sold_out.SoldOutViewModel
import app.order.compose.ProductListState
import brandi.response.BookmarkFolderData
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkAction
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkEffect
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkScreen

internal class BookmarkMultiAction(
    private val kind: Int,
    private val argument: Any?,
    private val owner: Any,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val screen = owner as MainBookmarkScreen
                val folderEffect = argument as MainBookmarkEffect
                val bundle = p1 as Bundle
                val result = bundle.getBoolean("isResult", false)
                if (result) {
                    // If folderData is missing, nothing happens even when isResult is true.
                    val bookmarkFolderData = bundle.getParcelable<BookmarkFolderData>("folderData")
                    if (bookmarkFolderData != null) {
                        screen.viewModel.sendEvent(MainBookmarkAction.ClearFolderSelection)
                        // The cast assumes the effect was EditFolder. Any other effect type throws
                        // a ClassCastException at this point.
                        val editor = (folderEffect as MainBookmarkEffect.EditFolder).folderEditorType
                        if (editor is FolderEditorTarget.Add) {
                            UiEvent.ShowToastEvent(bookmarkFolderData.folderName + " 폴더가 추가되었어요.").postEvent()
                        }
                    }
                }
                Unit
            }
            else -> {
                val viewModel = owner as SoldOutViewModel
                val state = argument as ProductListState
                p1 as HashSet<*>
                val productList = viewModel.readList(state.productList)
                // Ids are collected into a set, so products with ids 3, 3 and 7 give the set {3,
                // 7}.
                HashSet(productList.map { it.id })
            }
        }
    }
}
