package app.zenvatra

import androidx.lifecycle.viewModelScope
import api2.ShopApi
import app.base.ui.PagedListState
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import app.bookmark.ui2.SelectionParam
import app.model.Result
import app.tabs.TabViewModel
import brandi.response.BookMarkRoute
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Bookmarked stores (or, for the recommended-store type, recommended stores) of the bookmark tab
 * (ZenvaTraScreen). The list type comes from the caller's "type" argument and the shop API from the
 * scope (SelectionStateDefinition). The first load fills both lists (FirstSellersLoader), later
 * pages append bookmarked stores 30 at a time (BookmarkedSellersLoader), and the recommended type
 * loads once (RecommendProductLoader).
 */
class ZenvaTraViewModel(
    val state: SelectionParam,
    val api: ShopApi,
) : TabViewModel() {

    val shopApi: ShopApi
        get() = api

    /** The list type; the title and the tracking screen follow it. */
    val viewType: SelectionParam
        get() = state

    val type: SelectionParam
        get() = state

    /** The store lists and the edit mode. */
    val store = BookmarkedState(
        allZenvaTraIdList = createListState(emptyList()),
        zenvaTraList = createListState(emptyList()),
        recommendedStoreList = createListState(emptyList()),
        isEditMode = createValueState(false),
        selectedStoreIdList = createListState(emptyList()),
    )

    /** One-off effects for the screen. */
    val effect = effectFlow

    override fun createInitialState(): PagerScreenState = object : PagerScreenState {}

    /** The screen's events are handled by the base view model. */
    override fun onEvent(event: PagerScreenEvent) {
    }

    override fun loadData() {
        viewModelScope.launch {
            when {
                // The recommended-store list has a single page.
                viewType == SelectionParam.RECOMMENDED_STORE -> RecommendProductLoader(this@ZenvaTraViewModel).load(this)
                readList(store.zenvaTraList).isEmpty() -> FirstSellersLoader(this@ZenvaTraViewModel).load(this)
                else -> BookmarkedSellersLoader(this@ZenvaTraViewModel).load(this)
            }
        }
    }

    fun setEditMode(editing: Boolean) {
        updateState(store.isEditMode) { editing }
    }

    /** Moves a bookmarked store while it is dragged in edit mode. */
    fun moveStore(from: Int, to: Int) {
        updateList(store.zenvaTraList) { list ->
            list.toMutableList().apply { add(to, removeAt(from)) }
        }
    }

    /** Shows the loading indicator while the request runs. */
    fun <T> withLoading(flow: Flow<T>): Flow<T> =
        flow.onStart { showLoading() }.onCompletion { hideLoading() }

    fun <T> update(list: PagedListState<T>, block: (List<T>) -> List<T>) = updateList(list, block)

    fun <T> appendItems(list: PagedListState<T>, items: Collection<T>) = list.addAllItems(items)

    /** Whether another page may be requested. */
    fun setHasMore(hasMore: Boolean) = onVisibilityChanged(hasMore)

    fun handleErrors(error: Result.Error, message: String?) = handleServerData(error, message)

    /**
     * Called when a drag ends: reports the last moved store (its item key less the "StoreId"
     * prefix) so the new order is saved.
     */
    fun saveStoreOrder(movedStoreKey: String) {
        sendEvent(StoreEvent.EditEvent.MovedStore(movedStoreKey.removePrefix("StoreId")))
    }
}
