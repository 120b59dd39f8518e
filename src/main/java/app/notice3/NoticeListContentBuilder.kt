/*
 * Supplies the notice screen's lazy-list content from the view model's shared NoticeListState,
 * resolving every value against the screen. Choosing a category in the header sends
 * SelectNoticeType. The view model then updates the category state and loads more notices, so the
 * rebuilt list shows the new category.
 */
package app.notice3

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.remember
import app.theme.AppColors
import common.LineDivider
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import app.base.list.FilterRepositoryHolder
import app.category3.SelectableItemList
import kotlinx.collections.immutable.toImmutableList
import notice.NoticeTag

/**
 * Builds the lazy list in a fixed order: an optional category header, then all fixed notices, then
 * all normal notices.
 */
internal class NoticeListContentBuilder (
    private val scope: FilterRepositoryHolder,
    private val notices: List<NoticeType>,
    private val state: NoticeListState,
    private val screen: NoticeListScreen
) : (LazyListScope) -> Unit {

    /**
     * Each call re-reads the current category and list snapshots, so the header condition and the
     * rows follow the latest state.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(content: LazyListScope) {
        val noticeTypeState = state.noticeType
        val normalList = state.normalNoticeList
        val fixedList = state.fixedNoticeList
        // 전체 카테고리이고 목록이 비어 있으면 표시 X
        if (noticeTypeState.resolveValue(screen) != NoticeType.ALL
            || fixedList.snapshotFor(screen).isNotEmpty()
            || normalList.snapshotFor(screen).isNotEmpty()) {
            // The header is keyed "stickyHeader" with content type "TagTabRow", and it stays
            // pinned at the top while the notices scroll.
            content.stickyHeader("stickyHeader", "TagTabRow") {
                Column {
                    SelectableItemList(
                        "category stickyHeader",
                        itemList = notices.toImmutableList(),
                        selectedItem = noticeTypeState.resolveValue(screen),
                        onItemSelected = { type ->
                            screen.viewModel.sendEvent(NoticeListEvent.SelectNoticeType(type))
                        },
                        options = scope,
                        itemLabel = remember { { noticeType: NoticeType -> noticeType.value } }
                    )
                    // The divider under the category row appears only while screen.state.value is
                    // false.
                    if (!screen.state.value) {
                        LineDivider(
                            color = AppColors.divider,
                            thickness = 1
                        )
                    }
                }
            }
        }
        // The view model's paging offset counts both lists together, so items are only appended
        // here.
        fixedList.snapshotFor(screen).forEach { notice ->
            content.item {
                // A tap passes the notice id to goToNoticeDetail, which routes it through the view
                // model instead of navigating directly.
                NoticeTag(notice, screen::goToNoticeDetail)
            }
        }
        normalList.snapshotFor(screen).forEach { notice ->
            content.item {
                NoticeTag(notice, screen::goToNoticeDetail)
            }
        }
    }
}
