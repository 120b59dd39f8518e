/*
 * Loads the sold-out bookmarks for the list tab and keeps them in a SoldOutState list. init calls
 * initialize once content is set. loadData fetches in viewModelScope and routes the products
 * through onEvent, the same path that external ProductList events take.
 */
package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.sold_out

import androidx.lifecycle.viewModelScope
import api2.ShopApi
import kotlinx.coroutines.launch
import brandi.response.ProductListData
import app.order.compose.SoldOutState
import app.tabs.TabViewModel
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.model.Result
import brandi.response.ProductWithFolderFilterData
import kotlinx.coroutines.flow.firstOrNull

class SoldOutViewModel(
    private val repository: ShopApi,
    var editing: Boolean,
) : TabViewModel() {

    val visibleGnb: Boolean = true

    val content: SoldOutState = getState<SoldOutState>()

    /**
     * Runs after content is assigned, since Kotlin runs property initializers and init blocks in
     * source order.
     */
    init {
        initialize()
    }

    override fun onEvent(event: PagerScreenEvent) {
        // Any other event is ignored.
        if (event is SoldOutEvent.Event.ProductList) {
            val productList = event.productList
            // The lambda returns the event's list without reading the current items.
            updateList(content.productList) { productList }
        }
    }

    override fun createInitialState(): PagerScreenState = SoldOutState(
        createListState(emptyList<ProductListData.ProductDataBean>())
    )

    override fun onClear() {
        content.productList.clearItems()
    }

    override fun loadData() {
        viewModelScope.launch {
            onEvent(SoldOutEvent.Event.ProductList(repository.getSoldOutProducts()))
        }
    }

    /**
     * The sold-out bookmarks of all folders in one request: tab-type "sold-out" with no folder,
     * limit or offset. An error goes to handleServerData and gives an empty list.
     */
    private suspend fun ShopApi.getSoldOutProducts(): List<ProductListData.ProductDataBean> {
        // editing goes to the fetch unchanged. firstOrNull takes only the first emitted value, and
        // an empty flow gives null, which falls to the else branch.
        val result = fetchFilteredFive(null, null, null, editing, "sold-out")
            .catchFlow()
            .filteredFlow()
            .firstOrNull()
        return when (result) {
            is Result.Success<*> -> (result.data as ProductWithFolderFilterData?)?.data?.products.orEmpty()
            is Result.Error -> {
                handleServerData(result, null)
                emptyList()
            }
            else -> emptyList()
        }
    }
}
