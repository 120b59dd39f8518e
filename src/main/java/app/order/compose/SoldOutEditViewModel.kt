package app.order.compose

import androidx.lifecycle.viewModelScope
import api2.ShopApi
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.tabs.TabViewModel
import brandi.response.ProductListData
import kotlinx.coroutines.launch
import java.util.HashSet

/**
 * Edit mode of the sold-out bookmarks list (SoldOutEditFragment). The caller's list comes first,
 * the shop API from the scope second (ListStateModeDefinition). The list is loaded by
 * requestGetBookmarksSoldOut and rows are removed by requestDeleteProductsBookmarks.
 */
class SoldOutEditViewModel(
    val initialList: List<*>,
    val dataSource: ShopApi,
) : TabViewModel() {

    /** The bookmarked sold-out products (at first the caller's, the sold-out list's) and the ids ticked for deletion. */
    val state = ProductListState(
        createListState(initialList.filterIsInstance<ProductListData.ProductDataBean>()),
        createValueState(HashSet<String>()),
    )

    /** One-off effects for the screen. */
    val effects = effectFlow

    /** True until a load has succeeded; a failed load leaves the refresh pending. */
    var pendingRefresh = true

    override fun createInitialState(): PagerScreenState = object : PagerScreenState {}

    /**
     * The screen's selection events: one product's check, every product at once, and the
     * confirmed removal of the ticked products from the favourites (the confirm dialog's answer
     * arrives as ClearSelection; requestDeleteProductsBookmarks clears the selection once they are
     * removed).
     */
    override fun onEvent(event: PagerScreenEvent) {
        when (event) {
            is ProductSelectionEvent.SelectionEvent.SelectedProductSet -> updateState(state.selectedProductSet) { selected ->
                HashSet(selected).apply { if (event.isSelected) add(event.productId) else remove(event.productId) }
            }
            is ProductSelectionEvent.SelectionEvent.AllCheckbox -> updateState(state.selectedProductSet) { _ ->
                if (event.isSelected) state.productList.snapshotFor(this).mapTo(HashSet()) { it.id } else HashSet()
            }
            is ProductSelectionEvent.SelectionEvent.ClearSelection -> {
                val ids = ArrayList(state.selectedProductSet.value(this))
                if (ids.isNotEmpty()) {
                    viewModelScope.launch { requestDeleteProductsBookmarks(ids) }
                }
            }
            else -> {}
        }
    }

    override fun loadData() {
        if (pendingRefresh) {
            viewModelScope.launch { requestGetBookmarksSoldOut() }
        }
    }

    /** A delete that left ids undeleted: the selection stays and the list is reloaded. */
    fun handleDeleteFailure() {
        pendingRefresh = true
        loadData()
    }
}
