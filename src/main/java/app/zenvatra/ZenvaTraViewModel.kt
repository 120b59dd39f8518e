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
import app.data.DatabaseRepository
import app.data.ProductCountDao
import kr.co.quavorix.brandi_app.app.base.database.table.ProductCountData
import org.koin.core.component.inject
import app.mapper.toTitleModel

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

    /** Selection, store taps and saved product counts of the list; other events change nothing here. */
    override fun onEvent(event: PagerScreenEvent) {
        when (event) {
            is ZenvaTraEvent.ClearSelection -> update(store.selectedStoreIdList) { emptyList() }
            is ZenvaTraEvent.Selection.SelectAll -> {
                val allIds = readList(store.allZenvaTraIdList)
                update(store.selectedStoreIdList) { selected ->
                    if (selected.size == allIds.size) emptyList() else allIds
                }
            }
            is ZenvaTraEvent.Selection.Select -> if (readState(store.isEditMode)) {
                update(store.selectedStoreIdList) { selected ->
                    if (event.storeId in selected) selected - event.storeId else selected + event.storeId
                }
            } else {
                // Outside edit mode a tap on a store opens the store's page.
                readList(store.zenvaTraList).firstOrNull { it.id == event.storeId }?.let { seller ->
                    app.navigation.StoreEvent.GoToStoreIsNewProductEnterEvent(seller.toTitleModel()).sendEvent()
                }
            }
            is ZenvaTraEvent.SaveNewProductCount -> saveProductCount(event.storeId, event.count)
            // The selected stores were removed from the bookmarks: editing ends.
            is StoreEvent.EditEvent.EditDone -> {
                update(store.selectedStoreIdList) { emptyList() }
                setEditMode(false)
            }
        }
    }

    /** Saved product counts per store, against which a store's new products are counted. */
    val productCountDao: ProductCountDao
        get() = databaseRepository.databaseHelper.productCountDao

    private val databaseRepository: DatabaseRepository by inject()

    /** Keeps the store's product count with the time it was saved. */
    private fun saveProductCount(storeId: String, count: Int) {
        val data = productCountDao.findBySellerId(storeId) ?: ProductCountData().apply { setSellerId(storeId) }
        data.prevProductCount = count
        data.setSaveDate(System.currentTimeMillis())
        try {
            productCountDao.getDao().createOrUpdate(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The list type this screen was opened with. */
    val selectionParam: SelectionParam
        get() = state

    val args: SelectionParam
        get() = state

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

    // The first load runs once the view model is made, after every property above is set.
    init {
        initialize()
    }
}
