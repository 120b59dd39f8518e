/*
 * Builds the folder grid's items in a fixed order: a header with folder counts, a small spacer,
 * one item per folder, then two medium spacers. The header reads login status and the maximum
 * folder count through the screen. The folder items receive the reorder state and edit flag so
 * they can be dragged and edited.
 */
package app.bookmark.main

import androidx.compose.foundation.lazy.grid.LazyGridScope
import brandi.response.BookmarkMainData
import app.reorder.ReorderableState
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkScreen

/**
 * [LazyVerticalGrid] 에 add 되는 아이템 컨텐츠 빌더
 */
private class LazyGridContent(
    private val folders: List<BookmarkMainData.Data.Folder>,
    private val editMode: Boolean,
    private val screen: MainBookmarkScreen,
    private val state: BookmarkState,
    private val reorderableState: ReorderableState
) : (LazyGridScope) -> Unit {
    override fun invoke(lazyGridScope: LazyGridScope) {
        with(lazyGridScope) {
            // These fixed string keys must stay distinct from the keys produced for folders,
            // because a lazy grid needs every item key to be unique.
            item(key = "MainBookmarkHeader") {
                val isLoggedIn = screen.viewModel.isLoggedIn()
                // Here the count is always shown. The folder count comes from the list size, while
                // the maximum is read from state through the screen.
                val maxFolderCount = screen.readSingle(state.maxCountOfFolder)
                FolderHeaderBar.Content(
                    showCount = true,
                    editMode = editMode,
                    isLoggedIn = isLoggedIn,
                    folderCount = folders.size,
                    maxFolderCount = maxFolderCount
                )
            }

            item(key = "Spacer", content = spacerSmallItem)
            val folderKey = FolderIdLambda(1)
            // The count, key and content for each item all index the same folders list, so index i
            // refers to folders[i] in every one of them.
            items(
                count = folders.size,
                key = { index -> folderKey(folders[index]) },
                contentType = BookmarkFolderClickAction(BookmarkFolderLambda(1), folders),
                itemContent = BookmarkFolderItemContent(reorderableState, folders, screen, editMode)
            )

            item(key = "SpacerMedium", content = spacerMediumItem)
            item(key = "SpacerMediumAlt", content = spacerMediumItemAlt)
        }
    }
}
