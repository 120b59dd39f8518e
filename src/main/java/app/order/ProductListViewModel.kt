/*
 * Pages a brand's coupon products into screen state held by the TabViewModel base, and fetches
 * again when the user picks another sort order. createInitialState builds four state slots. onLoad
 * launches a fetch that counts the items already in couponList to choose between the first-page
 * call and the offset call. On ChangeOrder the pages are cleared and the new order is stored
 * before the next page is requested, so the fetch reads the new order. onClear resets the count
 * and the list.
 */
package app.order

import androidx.lifecycle.viewModelScope
import api2.ListApi
import app.base.ui.PagerScreenEvent
import app.model.Result
import brandi.response.CouponShopProductsData
import brandi.response.CouponShopBrandsProductsDto
import kotlinx.coroutines.flow.Flow
import app.tabs.TabViewModel
import kotlinx.coroutines.launch

class ProductListViewModel(
    val title: String?,
    private val navigator: ListApi?,
) : TabViewModel() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Always true; isMainMyPage returns it unchanged.
     */
    private val loaded = true

    /**
     * Read once from the base; every method reads and writes this same state object.
     */
    private val screenState = getState<ScreenState>()

    init {
        initialize()
    }

    override fun createInitialState(): ScreenState {
        // Latest starts selected and the order list offers exactly two options, Latest then
        // LowPrice; totalCount stays null until a first page arrives.
        return ScreenState(
            selectedOrder = createValueState(SortOption.Latest.INSTANCE),
            orderList = createListState(listOf(SortOption.Latest.INSTANCE, SortOption.LowPrice.INSTANCE)),
            totalCount = createValueState(null),
            couponList = createListState(emptyList())
        )
    }

    override fun onClear() {
        sendState(screenState.totalCount) { null }
        sendListState(screenState.couponList) { emptyList() }
    }

    override fun onEvent(event: PagerScreenEvent) {

        when (event) {
            is OrderEvent.ChangeOrder -> {
                // Picking the order that is already selected returns early, so the loaded pages
                // are kept and not fetched again.
                if (screenState.selectedOrder.resolveValue(this) == event.order) return
                clearPages()
                sendState(screenState.selectedOrder) { event.order }
                // The order must be stored before this request, because the fetch reads
                // selectedOrder when it builds its call.
                requestNextPage()
            }
        }
    }

    override fun onLoad() {
        // The first load runs with the base exception handler
        if (screenState.couponList.resolveValue(this).isEmpty()) {
            viewModelScope.launch(exceptionHandler) { CouponShopBrandsProducts(null, true) }
            return
        }
        // Both branches make the same call with the same arguments; only the exception handler
        // passed to launch differs.
        viewModelScope.launch { CouponShopBrandsProducts(null, true) }
    }

    /** The screen's state, as OrderScreen reads it. */
    val stateHolder: ScreenState get() = screenState

    /**
     * One page of the brand's coupons (title holds the brand id) in the selected order, from the
     * number already loaded. The first page comes with the brand's coupon count (the list's header)
     * and replaces the list; later pages are appended, and an empty one ends the paging.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    private suspend fun CouponShopBrandsProducts(from: Any?, first: Boolean) {
        // The offset is the number of items already shown. With 20 loaded, the next request asks
        // from 20.
        val offset = readList(screenState.couponList).size
        val order = screenState.selectedOrder.resolveValue(this).key
        if (offset == 0) {
            // A null navigator ends the fetch without error. The returned Flow is cast unchecked
            // to the first-page DTO type.
            val page = navigator?.fetchPageByIndex(0, title, order) ?: return
            (page as Flow<Result<CouponShopBrandsProductsDto>>).handleFlowErrors().filteredFlow().collect { result ->
                when (result) {
                    is Result.Success -> result.data?.data?.let { data ->
                        sendState(screenState.totalCount) { data.totalCount }
                        sendListState(screenState.couponList) { data.products }
                        // isVisible becomes false when the first page has no products.
                        isVisible = data.products.isNotEmpty()
                    }
                    is Result.Error -> handleServerData(result, null)
                }
            }
            // Returns so that the offset branch does not run after a first-page fetch.
            return
        }
        val page = navigator?.requestByIntAndStrings(offset, title, order) ?: return
        (page as Flow<Result<CouponShopProductsData>>).handleFlowErrors().filteredFlow().collect { result ->
            when (result) {
                is Result.Success -> {
                    val products = result.data?.data
                    // Appends to the existing list; null data leaves the list unchanged.
                    if (products != null) screenState.couponList.addAllItems(products)
                    // For an empty page, isEmpty() is true, so isVisible becomes false. For null
                    // data it is null, null != true holds, and isVisible stays true.
                    isVisible = products?.isEmpty() != true
                }
                is Result.Error -> handleServerData(result, null)
            }
        }
    }

    /**
     * Ignores nextIndex: a page is first only when the list is empty, which matches the offset ==
     * 0 test in the fetch.
     */
    override fun isFirstPageIndex(nextIndex: Int): Boolean {
        return readList(screenState.couponList).isEmpty()
    }

    override fun isMainMyPage(): Boolean {
        return loaded
    }

}
