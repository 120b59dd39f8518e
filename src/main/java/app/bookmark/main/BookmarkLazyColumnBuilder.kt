package app.bookmark.main

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import brandi.response.BookmarkMainData
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkScreen
import androidx.compose.runtime.internal.composableLambdaInstance

@OptIn(ExperimentalFoundationApi::class)
internal class BookmarkLazyColumnBuilder(
    private val folderList: List<BookmarkMainData.Data.Folder>,
    private val host: MainBookmarkScreen,
    private val state: BookmarkState,
    private val isEditable: Boolean,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // The sticky header is always emitted, even when there are no folders.
        lazyListScope.stickyHeader(
            "stickyHeader",
            "MainBookmarkHeader",
            composableLambdaInstance(623707670, true, StickyHeaderContent(folderList, host, state, isEditable)) as @Composable LazyItemScope.() -> Unit,
        )
        // With no folders, neither rows nor the trailing large spacer are added.
        if (folderList.isNotEmpty()) {
            // Folders are laid out two per row; only the last row carries the host's key.
            val foldersByPairs = folderList.chunked(2)
            foldersByPairs.forEachIndexed { index, folders ->
                val folderKey = if (foldersByPairs.lastIndex == index) host.lastFolderKey else null
                lazyListScope.item(folderKey, "BookmarkFolder", composableLambdaInstance(-18489883, true, ItemSectionContent(folders, host, isEditable)) as @Composable LazyItemScope.() -> Unit)
            }
            lazyListScope.item(null, "Spacer", BookmarkSpacerLambdas.spacerLargeItem)
        }
    }
}
