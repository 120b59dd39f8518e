package app.order

import androidx.lifecycle.viewModelScope
import api2.ListApi
import app.base.ui.PagerScreenEvent
import app.tabs.TabViewModel
import kotlinx.coroutines.launch

class ProductListViewModel(
    val title: String?,
    private val navigator: ListApi?,
) : TabViewModel<ScreenState, PagerScreenEvent, Unit>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private val loaded = true

    private val screenState = getCurrentState()

    init {
        initialize()
    }

    override fun createInitialState(): ScreenState {
        return ScreenState(
            selectedOrder = createValueState(OrderType.LATEST),
            orderBy = createListState(listOf(OrderType.LATEST, OrderType.LOW_PRICE)),
            totalCount = createValueState(null),
            couponList = createListState(emptyList())
        )
    }

    override fun onStart() {
        // Every start clears the total count and the coupons.
        sendState(screenState.totalCount) { null }
        sendListState(screenState.couponList) { emptyList() }
    }

    override fun onEvent(event: PagerScreenEvent) {

        when (event) {
            is OrderEvent.ChangeOrder -> {
                // Reselecting the current order returns here, so the list is neither reset nor
                // reloaded.
                if (screenState.selectedOrder.resolveValue(this) == event.order) return
                // The list is cleared before the new order is stored and the next page is
                // requested, so that page starts from empty.
                resetList()
                sendState(screenState.selectedOrder) { event.order }
                nextPage()
            }
        }
    }

    override fun onResume() {
        // The first load runs with the base exception handler
        if (screenState.couponList.resolveValue(this).isEmpty()) {
            viewModelScope.launch(exceptionHandler) { CouponShopBrandsProducts(null, true) }
            return
        }
        // Later loads pass no exception handler to launch.
        viewModelScope.launch { CouponShopBrandsProducts(null, true) }
    }

    /**
     * nextIndex is ignored; only an empty coupon list counts as the first page.
     */
    override fun isFirstPageIndex(nextIndex: Int): Boolean {
        return readList(screenState.couponList).isEmpty()
    }

    override fun isMainMyPage(): Boolean {
        return loaded
    }

}
