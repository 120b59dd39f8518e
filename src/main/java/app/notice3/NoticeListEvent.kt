/*
 * Events the notice list screen sends its view model: a notice tap and a category choice.
 */
package app.notice3

import app.base.ui.PagerScreenEvent

sealed class NoticeListEvent : PagerScreenEvent {
    /** 특정 공지 클릭 */
    data class ClickNotice (
        val noticeId: Int
    ) : NoticeListEvent()

    /** 카테고리 선택 */
    data class SelectNoticeType (
        val type: NoticeType
    ) : NoticeListEvent()
}
