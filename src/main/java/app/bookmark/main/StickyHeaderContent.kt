/*
 * Sticky header for the folder list. It combines the count-visibility flag and maximum folder
 * count from state with login status and list size, then renders the folder header bar. Its
 * exit-edit action either shows a sign-in popup or sends a navigate-back action, and a one-unit
 * header line is drawn below when the screen's state flag is false.
 */
package app.bookmark.main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.base.ui.HeaderText
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkAction
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkScreen
import brandi.response.BookmarkMainData
import app.navigation.UiEvent
import app.theme.AppColors

/**
 * 스티키 헤더 컨텐츠 람다
 */
internal class StickyHeaderContent(
    private val folders: List<BookmarkMainData.Data.Folder>,
    private val screen: MainBookmarkScreen,
    private val state: BookmarkState,
    private val editMode: Boolean
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        val showCount = state.isShowFolderCount.read(screen)
        val isLoggedIn = screen.viewModel.isLoggedIn()
        val folderCount = folders.size
        val maxFolderCount = state.maxCountOfFolder.read(screen)

        FolderHeaderBar.Content(
            showCount = showCount,
            editMode = editMode,
            isLoggedIn = isLoggedIn,
            folderCount = folderCount,
            maxFolderCount = maxFolderCount,
            addFolderAction = ExitOrAddFolderAction(screen),
            exitEditFolderAction = {
                if (screen.viewModel.editMode.value != true) {
                    // Runs only when edit mode is not exactly true, which includes null. A
                    // logged-out user gets the sign-in popup instead of navigating back.
                    if (!screen.viewModel.isLoggedIn()) UiEvent.ShowSignInPopupEvent("찜 메인에서 편집 클릭", 1).postEvent()
                    else screen.viewModel.sendEvent(MainBookmarkAction.NavigateBackAction)
                }
            }
        )

        // The screen's state flag is read each time this header composes, so the line follows that
        // flag.
        if (!screen.state.value) HeaderText(backgroundColor = AppColors.headerBackground, height = 1)
    }
}
