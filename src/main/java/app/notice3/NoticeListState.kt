/*
 * State for the notice list screen: pinned and regular notices as separate paged lists, plus the
 * selected category.
 */
package app.notice3

import brandi.response.UserNotice
import app.base.ui.PagedListState
import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState

data class NoticeListState(
    val fixedNoticeList: PagedListState<UserNotice>,
    val normalNoticeList: PagedListState<UserNotice>,
    val noticeType: SavedValueState<NoticeType>
) : PagerScreenState
