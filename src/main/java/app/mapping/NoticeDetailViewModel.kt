package app.mapping

import api2.ShopApi
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.tabs.TabViewModel

/**
 * View model of one notice (NoticeDetailFragment). It carries the notice number and the shop API
 * that NoticeDetailViewModelDefinition passes in, in that order; the detail screen reads the
 * notice through them.
 */
class NoticeDetailViewModel(
    val noticeId: Int,
    val shopApi: ShopApi,
) : TabViewModel() {

    override fun createInitialState(): PagerScreenState = object : PagerScreenState {}

    /** The screen sends no events of its own. */
    override fun onEvent(event: PagerScreenEvent) {
    }
}
