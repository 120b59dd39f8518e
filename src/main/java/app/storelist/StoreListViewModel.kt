/*
 * Loads stores for a search query into a paged list and updates that list in response to screen
 * events. The cast in storeListState assumes the base state is the State built by
 * createInitialState. onLoad appends each fetched page, onRefresh empties the list, and a
 * PaybackSellerPvcComplete event flags matching sellers as having payback.
 */
package app.storelist

import androidx.lifecycle.viewModelScope
import api2.ShopApi
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.listing.query.SearchQueryBuilder
import app.model.Result
import brandi.response.SellerListData
import app.tabs.TabViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.base.ui.state

internal class StoreListViewModel(val searchQuery: String?, val repository: ShopApi) :
    TabViewModel() {

    val ready = true

    val storeListState = state as State

    init {
        initialize()
    }

    /**
     * Always true, since ready is a constant.
     */
    override fun isMainMyPage() = ready

    override fun createInitialState(): PagerScreenState =
        State(storeList = createListState(emptyList()))

    override fun onEvent(event: PagerScreenEvent) {
        when (event) {
            is PaybackSellerPvcComplete -> {
                // Every entry whose pbSellerId equals the event's id is flagged, duplicates
                // included; entries with a null id never match because the event id is non-null.
                updateList(storeListState.storeList) { list ->
                        list.map {
                            if (it.pbSellerId == event.pbSellerId)
                                it.copy(hasPayback = true)
                            else
                                it
                        }
                }
            }
        }
    }

    override fun onLoad() {
        // A null query skips loading, leaving the list unchanged.
        searchQuery?.let { query ->
            viewModelScope.launch {
                val params = SearchQueryBuilder().apply {
                    // Paging parameters are only sent for a non-empty query
                    if (query.isNotEmpty()) {
                        // Offset is the count already loaded, so after a 30-item first page the
                        // next request starts at offset 30.
                        setOffset(storeListState.storeList.get(this@StoreListViewModel).size)
                        setLimit(30)
                        // The first loaded seller's rank goes out as "ranking"; on the first page
                        // the list is empty, so no ranking is sent.
                        storeListState.storeList.get(this@StoreListViewModel).firstOrNull()?.let {
                            putIntParam(it.rank, "ranking")
                        }
                    }
                }
                // collectLatest abandons handling of an earlier result once a newer one arrives.
                filteredFlow(catchFlow(repository.searchStores(query, params.hashMap())))
                    .collectLatest { result ->
                        when (result) {
                            is Result.Success<*> -> {
                                val response = result.data as SellerListData?
                                response?.data?.let {
                                    storeListState.storeList.addAllItems(it)
                                }
                                // True only if this page returned at least one seller; an empty or
                                // null page gives false even when earlier pages were loaded.
                                onVisibilityChanged((response?.data?.size ?: 0) > 0)
                            }
                            is Result.Error -> handleError(result, null)
                        }
                    }
            }
        }
    }

    override fun onRefresh() {
        // Emptying the list makes the next load compute offset 0 and send no ranking.
        updateList(storeListState.storeList) { emptyList() }
    }
}
