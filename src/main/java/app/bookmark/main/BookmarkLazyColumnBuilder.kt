/*
 * Fills the bookmark lazy column. A sticky header always comes first. Only when folders exist does
 * it add one row item per pair of folders, followed by a single large spacer.
 */
package app.bookmark.main

import app.base.ui.CoreLazyColumnScope
import brandi.response.BookmarkMainData
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkScreen

internal class BookmarkLazyColumnBuilder(
    private val folderList: List<BookmarkMainData.Data.Folder>,
    private val host: MainBookmarkScreen,
    private val state: State,
    private val isEditable: Boolean,
) : Function1<CoreLazyColumnScope, Unit> {
    override fun invoke(lazyListScope: CoreLazyColumnScope) {
        lazyListScope.stickyHeader(
            "stickyHeader",
            "MainBookmarkHeader",
            c1.a_2(true, 623707670, StickyHeaderContent(folderList, host, state, isEditable)),
        )
        // With an empty folder list, no rows or spacer are added, so only the header is shown.
        if (folderList.isNotEmpty()) {
            // Folders are laid out two per row; only the last row carries the host's key.
            val foldersByPairs = folderList.chunked(2)
            foldersByPairs.forEachIndexed { index, folders ->
                val folderKey = if (foldersByPairs.lastIndex == index) host.lastFolderKey else null
                lazyListScope.item(folderKey, "BookmarkFolder", c1.a_2(true, -18489883, ItemSectionContent(folders, host, isEditable)))
            }
            lazyListScope.item(null, "Spacer", BookmarkSpacerLambdas.spacerLargeItem)
        }
    }
}
