package app.notice3

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.remember
import app.theme.AppColors
import components.HeaderText
import lazylist.FilterRepositoryHolder
import lazylist.LazyColumnScope
import noticeitem.NoticeListItem
import selector.SelectableItemList
import util.toStableList

/**
 * Builds the lazy list in a fixed order: an optional category header, then all fixed notices, then
 * all normal notices.
 */
internal class NoticeListContentBuilder (
    private val scope: FilterRepositoryHolder,
    private val notices: List<NoticeType>,
    private val state: NoticeListState,
    private val screen: NoticeListScreen
) : (LazyColumnScope) -> Unit {

    override fun invoke(content: LazyColumnScope) {
        val noticeTypeState = state.noticeType
        val normalList = state.normalNoticeList
        val fixedList = state.fixedNoticeList
        // 전체 카테고리이고 목록이 비어 있으면 표시 X
        if (noticeTypeState.resolveValue(screen) != NoticeType.ALL
            || fixedList.snapshotFor(screen).isNotEmpty()
            || normalList.snapshotFor(screen).isNotEmpty()) {
            content.stickyHeader("stickyHeader", "TagTabRow") {
                Column {
                    SelectableItemList(
                        "category stickyHeader",
                        contentTypes = notices.toStableList(),
                        initialSelectedContentType = noticeTypeState.resolveValue(screen),
                        onSelectContentType = { type ->
                            screen.viewModel.sendEvent(NoticeListEvent.SelectNoticeType(type))
                        },
                        repositoryHolder = scope,
                        isSwitchOnly = false,
                        tag = remember { { noticeType: NoticeType -> noticeType.value } }
                    )
                    if (!screen.state.value) {
                        HeaderText(
                            color = AppColors.divider,
                            iconAlpha = 1
                        )
                    }
                }
            }
        }
        // The view model's paging offset counts both lists together, so items are only appended
        // here.
        fixedList.snapshotFor(screen).forEach { notice ->
            content.item {
                NoticeListItem(notice, screen::goToNoticeDetail)
            }
        }
        normalList.snapshotFor(screen).forEach { notice ->
            content.item {
                NoticeListItem(notice, screen::goToNoticeDetail)
            }
        }
    }
}
