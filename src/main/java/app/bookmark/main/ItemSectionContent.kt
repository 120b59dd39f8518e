/*
 * Lazy list item lambda that draws the folder list inside a padded content box. It ignores its
 * scope and hands the rows to a FolderListLambda built from the same folders, screen and edit
 * flag.
 */
package app.bookmark.main

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.base.ui.showContentBox
import brandi.response.BookmarkMainData
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkScreen

/**
 * 북마크 목록 항목 섹션 컨텐츠 람다
 */
internal class ItemSectionContent(
    private val folders: List<BookmarkMainData.Data.Folder>,
    private val screen: MainBookmarkScreen,
    private val editMode: Boolean
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // The column count is read from the screen whenever this item composes, so the box uses
        // its current value.
        showContentBox(Modifier.padding(horizontal = 11.dp), screen.columnCount,
            FolderListLambda(folders, screen, editMode))
    }
}
