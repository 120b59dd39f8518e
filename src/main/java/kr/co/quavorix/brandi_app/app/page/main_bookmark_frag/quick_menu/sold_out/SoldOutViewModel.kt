package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.sold_out

import androidx.lifecycle.viewModelScope
import api2.ShopApi
import kotlinx.coroutines.launch
import brandi.response.ProductListData
import app.order.compose.SoldOutState
import app.tabs.TabViewModel
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState

class SoldOutViewModel(
    private val repository: ShopApi,
    var editing: Boolean,
) : TabViewModel() {

    override val visibleGnb: Boolean = true

    /**
     * Declared before the init block, so it is assigned before initialize() runs. The cast holds
     * only while createInitialState returns a SoldOutState.
     */
    val content: SoldOutState = getState<SoldOutState>()

    init {
        initialize()
    }

    override fun onEvent(event: PagerScreenEvent) {
        if (event is SoldOutEvent.Event.ProductList) {
            val productList = event.productList
            // Replaces the current items outright instead of appending.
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
            // Fetches the whole list in one call, with no page parameter sent.
            onEvent(SoldOutEvent.Event.ProductList(repository.getSoldOutProducts()))
        }
    }
}
