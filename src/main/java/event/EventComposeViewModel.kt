/*
 * Holds the event list state and loads it from ShopApi, filtered by whether events are in
 * progress. A FilterChanged event stores the new filter and calls onLoadMore, which emits a
 * FilterEvent.Reset effect before handing off to the base class. onLoad uses the count-returning
 * request while totalCount is null and the plain list request otherwise. Each successful response
 * merges the new events into the list and raises offset by one. onClear returns offset, list and
 * count to their starting values.
 */
package event

import androidx.lifecycle.viewModelScope
import api2.ShopApi
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.listing.query.SearchQueryBuilder
import app.model.Result
import app.tabs.DelegatingTabViewModel
import app.ui.compose.FilterEvent
import listutil.ListOps
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import brandi.response.EventListResponse
import brandi.response.EventListWithTotalCountData
import app.base.ui.state

public class EventComposeViewModel(public val repository: ShopApi) : DelegatingTabViewModel() {
    /**
     * The cast holds only while state is a PagerEventState, which is the type createInitialState
     * returns.
     */
    internal val uiState: PagerEventState = state as PagerEventState
    public val sideEffects = effectFlow
    private val isPagingEnabled: Boolean = true
    private val selectedFilterDefault: ProgressFilter = ProgressFilter.PROGRESS

    /**
     * Order matters to the screen: a tap on "진행중" selects PROGRESS and any other label selects
     * END.
     */
    public val progressFilterLabels: List<String> = listOf("진행중", "종료")

    init {
        initialize()
    }

    public companion object {
        public const val DEFAULT_OFFSET: Int = 0
    }

    private fun buildQueryParams(): HashMap<String, String> {
        // Offset is a page index, not an item count: it starts at 0 and rises by one per
        // successful load, while each request asks for a limit of 30 items.
        val builder = SearchQueryBuilder()
        builder.setOffset(uiState.offset.get(this))
        builder.putIntParam(10 * 3, "limit")
        return builder.hashMap()
    }

    public override fun createInitialState(): PagerScreenState {
        return PagerEventState(
            totalCount = createValueState<Int?>(null),
            eventListData = createValueState<List<EventListResponse.Event>?>(null),
            selectedProgressFilter = createValueState<ProgressFilter>(ProgressFilter.PROGRESS),
            offset = createValueState<Int>(0)
        )
    }

    public override fun onEvent(event: PagerScreenEvent) {
        if (event is EventListEvent.FilterChanged) {
            val progressFilter = event.progressFilter
            // The updater ignores the current value and always stores the new filter.
            updateState(uiState.selectedProgressFilter) { current: ProgressFilter -> progressFilter }
            // onLoadMore emits the reset effect, so every filter change also scrolls the list to
            // the top.
            onLoadMore()
        }
    }

    /**
     * totalCount is reset to null (unknown), so after this the next page request asks for the total
     * count again.
     */
    public override fun onClear() {
        with(uiState) {
            updateState(offset) { _: Int -> DEFAULT_OFFSET }
            updateState(eventListData) { _: List<EventListResponse.Event>? -> null }
            updateState(totalCount) { _: Int? -> null }
        }
    }

    public override fun onLoad() {
        // The total count is requested only while it is still unknown
        if (uiState.totalCount.get(this) == null) {
            // collectLatest drops handling of an older result if a newer one arrives before it
            // finishes.
            viewModelScope.launch(exceptionHandler) {
                filteredFlow(
                    catchFlow(
                        repository.getEventsWithTotalCount(
                            buildQueryParams(),
                            uiState.selectedProgressFilter.get(this@EventComposeViewModel).inProgress
                        )
                    )
                ).collectLatest { result ->
                    when (result) {
                        is Result.Success -> {
                            // A response of another type becomes null, which yields an empty page
                            // and sets totalCount back to null, so the next onLoad requests the
                            // count again.
                            val response = result.data as? EventListWithTotalCountData
                            val eventList = response?.data?.event_list ?: emptyList()
                            // The ListOps.merge result of the current list and the new page
                            // replaces eventListData.
                            val merged = ListOps.merge(
                                uiState.eventListData.get(this@EventComposeViewModel),
                                eventList
                            )
                            updateState(uiState.totalCount) { _: Int? -> response?.data?.total_count }
                            updateState(uiState.eventListData) { _: List<EventListResponse.Event>? -> merged }
                            // Offset advances even when the page is empty; for example, 0 becomes
                            // 1 after the first success.
                            updateState(uiState.offset) { old: Int -> old + 1 }
                            onVisibilityChanged(!eventList.isEmpty())
                        }
                        is Result.Error -> handleError(result, null)
                    }
                }
            }
            // Returning here keeps the plain request from also running in the same call.
            return
        }
        viewModelScope.launch(exceptionHandler) {
            filteredFlow(
                catchFlow(
                    repository.getEvents(
                        buildQueryParams(),
                        uiState.selectedProgressFilter.get(this@EventComposeViewModel).inProgress
                    )
                )
            ).collectLatest { result ->
                when (result) {
                    is Result.Success -> {
                        val response = result.data as? EventListResponse
                        val merged = ListOps.merge(
                            uiState.eventListData.get(this@EventComposeViewModel),
                            response?.items
                        )
                        updateState(uiState.eventListData) { _: List<EventListResponse.Event>? -> merged }
                        updateState(uiState.offset) { old: Int -> old + 1 }
                        // A null response or null items counts as an empty page, so visibility is
                        // set to false.
                        onVisibilityChanged(response?.items?.isNotEmpty() == true)
                    }
                    is Result.Error -> handleError(result, null)
                }
            }
        }
    }

    public override fun onLoadMore() {
        // The FilterEvent effect goes out before the base reload from the first page runs.
        sendEffect(FilterEvent.Reset)
        super.onLoadMore()
    }

    public override fun isMainMyPage(): Boolean {
        // The field is fixed at true, so this always returns true.
        return isPagingEnabled
    }

    public override fun isFirstPageIndex(pageIndex: Int): Boolean {
        // Page numbering here starts at 1, while offset starts at 0.
        return pageIndex == 1
    }
}
