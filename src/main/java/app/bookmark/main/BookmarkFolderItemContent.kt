/*
 * Renders one folder entry of a lazy list. Invoked with an item index, it picks the folder and
 * builds a key from it. It wraps a ReorderableItemContent in a composable lambda and passes scope,
 * view model, key and content to a shared helper.
 */
package app.bookmark.main

import androidx.compose.runtime.Composer
import app.base.ui.ViewModelType
import brandi.response.BookmarkMainData
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkScreen

internal class BookmarkFolderItemContent(
    private val folderList: List<BookmarkMainData.Data.Folder>,
    private val viewModel: ViewModelType,
    private val bookmarkFolders: List<BookmarkMainData.Data.Folder>,
    private val host: MainBookmarkScreen,
    private val editable: Boolean,
) : Function4<h0.y_2, Int, Composer, Int, Unit> {
    override fun invoke(
        lazyItemVisibilityScope: h0.y_2,
        index: Int,
        composer: Composer,
        stableProviderState: Int,
    ) {
        // An index outside folderList throws before anything is composed.
        val folder = folderList[index]
        // For example, a folder with id 12 gets the key FolderId12, which uses the same prefix the
        // drag handlers check.
        val folderKey = "FolderId" + folder.id
        val reorderableContainer =
            c1.b_2.b(composer, 1821128720, ReorderableItemContent(viewModel, bookmarkFolders, host, folder, editable))
        com.google.gson.internal.m_2.c(
            lazyItemVisibilityScope,
            viewModel,
            folderKey,
            reorderableContainer,
            composer,
            (stableProviderState and 0xe) or 0x30000,
        )
    }
}
