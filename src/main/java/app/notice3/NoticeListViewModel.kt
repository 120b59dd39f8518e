/*
 * Loads notices page by page from the shop API into two lists and tracks the selected category. A
 * tap becomes a GoToNoticeDetail effect. A category change updates the saved category and triggers
 * a load. onLoad builds its query from the combined size of both lists and appends the results to
 * them, while onClear empties both lists.
 */
package app.notice3

import app.model.Result
import androidx.lifecycle.viewModelScope
import api2.ShopApi
import brandi.response.NoticeListResponse
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.listing.query.SearchQueryBuilder
import app.tabs.TabViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.base.ui.state

 class NoticeListViewModel (
    private val api: ShopApi
) : TabViewModel() {
    override fun isMainMyPage(): Boolean = true
    /**
     * Relies on the base state being the NoticeListState that createInitialState returns.
     */
    val noticeListState: NoticeListState = state as NoticeListState

    init {
        initialize()
    }

    override fun onClear() {
        val state = noticeListState
        // Both lists are emptied, but the selected category is kept.
        sendState(state.fixedNoticeList) { emptyList() }
        sendState(state.normalNoticeList) { emptyList() }
    }

    override fun createInitialState(): PagerScreenState = NoticeListState (
        fixedNoticeList = createListState(emptyList()),
        normalNoticeList = createListState(emptyList()),
        noticeType = createValueState(NoticeType.ALL)
    )

    override fun onEvent(event: PagerScreenEvent) {
        when (event) {
            is NoticeListEvent.ClickNotice -> {
                sendEffect(NoticeAction.GoToNoticeDetail(event.noticeId))
            }
            is NoticeListEvent.SelectNoticeType -> {
                // Selecting the category that is already current is ignored, so no duplicate load
                // is sent.
                if (noticeListState.noticeType.resolveValue(this) != event.type) {
                    updateState(noticeListState.noticeType) { event.type }
                    onLoadMore()
                }
            }
        }
    }
    override fun onLoad() {
        val state = noticeListState
        val noticeType = state.noticeType.resolveValue(this)
        val params = SearchQueryBuilder().apply {
            // The offset counts the items already held in both lists. For example, 5 pinned plus
            // 30 regular notices gives an offset of 35 for the next page of 30.
            offset = state.fixedNoticeList.snapshotFor(this@NoticeListViewModel).size +
                    state.normalNoticeList.snapshotFor(this@NoticeListViewModel).size
            setLimit(30)

            // 전체 => 파라미터 없음
            // 그 외 => 해당 타입 파라미터 추가
            if (noticeType != NoticeType.ALL) {
                putParam("notice-type", noticeType.value)
            }
        }

        // 공지사항 API 요청
        viewModelScope.launch {
            (api.getUserNoticeList(params.params) as Flow<Result<*>>)
                .filteredFlow()
                .collect {
                    when (it) {
                        is Result.Success<*> -> {
                            val responseBody = it.data as NoticeListResponse?
                            responseBody?.userNoticeData?.let { noticeData ->
                                state.fixedNoticeList.addAllItems(noticeData.fixedNoticeList)
                                state.normalNoticeList.addAllItems(noticeData.normalNoticeList)
                                // The list is visible only when this page returned at least one
                                // pinned or regular notice. A null body or missing data hides it.
                                onVisibilityChanged(noticeData.fixedNoticeList.size +
                                        noticeData.normalNoticeList.size > 0)
                            } ?: run {
                                onVisibilityChanged(false)
                            }
                        }
                        is Result.Error -> handleServerData(it, null)
                    }
                }
        }
    }

    override fun isFirstPageIndex(position: Int): Boolean {
        // The first page index depends on the category: position 0 when ALL is selected, and
        // position 1 for any other type.
        return if (readState(this.noticeListState.noticeType) == NoticeType.ALL) {
            position == 0
        } else {
            position == 1
        }
    }
}
