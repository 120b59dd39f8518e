/*
 * Keeps a paged list of delivery orders and the tabs built from stored order filters, and turns
 * screen events into requests or one-shot effects. onLoad fetches orders, and also the texts while
 * the list is empty; onClear empties the list. fetchDeliveryList chains onClear and onLoad to
 * reload from the start. getUpdatedOrderById refreshes one order by fetching it at its list index
 * and swapping it in place. Button and refund events are passed on as effects for the screen to
 * act on.
 */
package app.delivery

import analytics.payback.NavItem
import analytics.payback.PaybackComponent
import org.koin.core.component.get
import androidx.lifecycle.viewModelScope
import api2.DeliveryApi
import api2.RequestFactory
import api2.ShopApi
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.model.Result
import app.listing.query.SearchQueryBuilder
import app.tabs.TabViewModel
import app.ui.compose.CategoryResultHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.base.database.table.FiltersItemTable.EntityKind
import brandi.response.BookMarkRoute
import brandi.response.DeliveryDetailUiState.FieldStyle.FieldColors
import brandi.response.DeliveryListData
import brandi.response.ExchangeItem
import brandi.response.FilterEntity
import app.base.ui.uiState

/**
 * Holds the delivery list state; onClear empties the list, so the next onLoad loads it again.
 */
class DeliveryListViewModel(
    val dataStore: RequestFactory,
    val orderRepository: ShopApi,
    val orderService: DeliveryApi
) : TabViewModel() {
    /**
     * Always true, and returned as is by isMainMyPage.
     */
    val keepsState: Boolean = true
    /**
     * The cast throws if uiState is not a State; createInitialState below builds one.
     */
    val deliveryState = uiState as State

    val orderFlow = this.effectFlow
    var errorMessage: String? = null
    var customerName: String? = null
    var customerTelephone: String? = null
    var customerCode: String? = null
    var searchQuery: String? = null
    var selectedOrderId: String? = null
    var deliveryFilter: NavItem? = null

    init {
        buildDeliveryTabs()
    }

    override fun isMainMyPage(): Boolean {
        return keepsState
    }

    override fun isFirstPageIndex(position: Int): Boolean {
        // Only position 1 counts as the first page here.
        return position == 1
    }


    /**
     * Starts on the ALL code with an empty order list and the tabs from buildDeliveryTabs. The
     * empty list is what lets the first onLoad also fetch the texts.
     */
    override fun createInitialState(): PagerScreenState = State(
        createValueState(ExchangeItem.ALL.code),
        createValueState(emptyList()),
        createValueState(buildDeliveryTabs())
    )

    /**
     * Events not matched by a branch are ignored.
     */
    override fun onEvent(event: PagerScreenEvent) {
        when (event) {
            is OrderAction.ReasonListAction.GetRefundReasonList -> {
                val orderDetail = event.orderDetailData
                val sellerInfo = event.sellerEntity
                val orderId = orderDetail.detailId

                // A refund reason request needs the line's detailId; without it nothing is sent.
                if (orderId != null) {
                    viewModelScope.launch {
                        RefundReasonRequest(this@DeliveryListViewModel, orderId, orderDetail, sellerInfo)
                    }

                }
            }

            is OrderAction.ButtonAction.OrderButton -> {
                this.emitEffect(OrderEvent.OrderButtonEvent.OrderButton(
                    event.buttonType, event.isGuest, event.isPartnerSeller, event.deliveryData,
                    event.sellerEntity, event.orderDetailsEntity, event.gAuthKey
                ))
            }
            is OrderAction.ButtonAction.ProductButton -> {
                this.emitEffect(OrderEvent.OrderButtonEvent.Product(
                    event.isPartnerSeller,
                    event.orderDetailsEntity
                ))
            }
            is OrderAction.ButtonAction.OrderCancelButton -> {
                // Cancel requests go out through sendEffect wrapped in ActionThunk, unlike the
                // other buttons, which use emitEffect.
                sendEffect(ActionThunk(0, event))
            }
            is OrderAction.RefundAction.RefundDetail -> {
                emitEffect(OrderEvent.PageEvent.ExchangeRefundDetail(event.orderDetail, event.sellerEntity))
            }
        }

    }

    override fun onLoad() {
        when {
            // The stored texts are fetched only while the list is still empty, i.e. on the first
            // page.
            deliveryState.deliveryList.get(this).isEmpty() -> {
                viewModelScope.launch(
                    block = { getTextsCoroutine() }
                )
            }
        }
        // Runs on every load, on the IO dispatcher: each call fetches the page after the last
        // loaded order.
        viewModelScope.launch(
            Dispatchers.IO, block = { LoadOrdersJob(this@DeliveryListViewModel).invoke() }
        )
    }

    /**
     * Refreshes the order with id n by asking for one order (limit 1) at that order's index in the
     * list. For example, if n is the fourth row, the offset is 3. If n is not in the list, no
     * offset is set and the first order is requested.
     */
    fun getUpdatedOrderById(n: String) {
        viewModelScope.launch {
            val searchQueryBuilder = SearchQueryBuilder()

            // limit을 1로 설정
            searchQueryBuilder.setLimit(1)

            // 비회원인 경우에만 이름, 전화번호 등으로 추가 설정
            if (!isLoggedIn()) {
                searchQueryBuilder.putParam("name", customerName)
                searchQueryBuilder.putParam("telephone", customerTelephone)
                searchQueryBuilder.putParam("code", customerCode)
            }

            // orderId에 해당하는 index로 offset을 설정
            deliveryState.deliveryList.get(this@DeliveryListViewModel).forEachIndexed { index, deliveryItem ->
                if (deliveryItem.id == n) {
                    // If several rows share the id, the last one's index wins.
                    searchQueryBuilder.setOffset(index)
                }
            }

            val params = searchQueryBuilder.params

            // offset이 없거나 0이면 0을 명시적으로 넣음
            val offset = if (params.containsKey("offset")) Integer.parseInt(params["offset"]) else 0
            if (offset == 0) {
                searchQueryBuilder.putIntParam(0, "offset")
            }

            // Only guests send a selected order id; members pass null.
            val getOrderListFlow = orderService.getOrderList(
                getSelectedOrderId(),
                null, params
            )
                .filteredFlow()

            // flow의 collect 부분
            getOrderListFlow
                .catchFlow()
                .collectLatest { value ->
                    val state = deliveryState
                    val orders = state.deliveryList
                    when (value) {
                        is Result.Success<*> -> {
                            // A null body yields an empty list for updateCheckedStates and skips
                            // the replacement.
                            val orderList = (value.data as DeliveryListData?)?.data
                            updateCheckedStates(this@DeliveryListViewModel, orderList.orEmpty())

                            if (!orderList.isNullOrEmpty()) {
                                orders.get(this@DeliveryListViewModel).forEachIndexed { index, current ->
                                    if (orderList[0].id == current.id) {
                                        val updated = orders.get(this@DeliveryListViewModel).toMutableList().apply {
                                            set(index, orderList[0])
                                        }
                                        // Copies the current list with the fresh order at the same
                                        // index, so the row keeps its place. A returned order
                                        // whose id is not in the list changes nothing.
                                        updateState(state.deliveryList, CategoryResultHandler(2, updated))
                                    }
                                }
                            }
                            updateState(state.selectedChip, ConstantFunction(0))
                            // Runs after every success, even when no row was replaced.
                            emitEffect(OrderEvent.UpdateEvent.UpdateEventEmpty)
                        }

                        is Result.Error -> {
                            // Errors go to handleServerData with a null second argument.
                            handleServerData(value, null)
                        }
                    }
                }
        }
    }

    /**
     * Only a detail whose isChecked is exactly false is updated; a null value is left alone. It
     * turns true once any option of any seller has an id outside the list. After that, later
     * options skip the check, so it stays true.
     */
    fun updateCheckedStates(viewModel: DeliveryListViewModel, list: List<DeliveryListData.DataEntity>) {
        val allowedOptionIds = listOf("1", "2", "3", "4", "5", "8", "10")

        list.forEach { entry ->
            entry.today.detail?.let { detail ->
                entry.today.sellers.forEach { seller ->
                    seller.options.forEach { option ->
                        if (detail.isChecked == false) {
                            // 옵션이 없거나 현재 옵션 ID가 허용 목록에 없으면 체크 상태가 됨
                            val optionIdNotAllowed = seller.options.none {
                                option.optionId in allowedOptionIds
                            }
                            detail.isChecked = optionIdNotAllowed
                        }
                    }
                }
            }
        }
    }

    fun isGuest(): Boolean = session.isGuest()

    /** The app's tracker service (a Koin singleton). */
    fun paybackComponent(): PaybackComponent = get()

    /**
     * The review button of an order line: asks whether the line's product can be reviewed for
     * this order detail, then opens the review page or shows why not.
     */
    fun checkReviewAvailable(orderId: String?, orderDetail: FieldColors, seller: BookMarkRoute.Seller) {
        val params = SearchQueryBuilder()
        params.putParam("order-detail-no", orderDetail.detailId)
        viewModelScope.launch {
            ProductsReviewAvailabilityLambda(this@DeliveryListViewModel, orderDetail.cartProductItem, params, orderId, orderDetail, seller).run()
        }
    }

    /**
     * Withdraws the cancel request of one order line; on success the order is fetched again.
     */
    fun deleteOrderDetail(orderId: String?, detailId: String?) {
        // Without a line id there is nothing to withdraw.
        if (detailId != null) {
            viewModelScope.launch { OrderDetailCancelRequest(this@DeliveryListViewModel, detailId, orderId) }
        }
    }

    /**
     * Loads the list again from its first page for query: the list and the paging cursor are
     * cleared first, so onLoad finds the list empty.
     */
    fun fetchDeliveryList(query: String?) {
        searchQuery = query
        onClear()
        onLoad()
    }

    /** Whether the guest order lookup gave a name, telephone or order code to filter by. */
    fun hasFilter(): Boolean = customerName != null || customerTelephone != null || customerCode != null

    // The property selectedOrderId has the getter getSelectedOrderId on the JVM.
    @JvmName("selectedOrderIdIfGuest")
    fun getSelectedOrderId(): String? {
        // Members always get null, so a stored selectedOrderId only reaches requests for guests.
        return if (isGuest()) {
            selectedOrderId
        } else {
            null
        }
    }

    /**
     * Maps the server codes 7063 (bank maintenance window), 7073 (exchange or refund already
     * requested) and 7074 (added products of the same order must be cancelled too) to dialog
     * texts.
     */
    fun showOrderErrorMessage(message: String?) {
        val cancelMessage = when (message) {
            "7063" -> "은행 점검(23:50~00:10)으로\n" +
                    "주문취소가 일시적으로 불가능합니다.\n" +
                    "점검 이후 다시 시도해 주세요."
            "7073" -> "이미 교환/환불요청이 완료됐습니다.\n" +
                    "교환/환불상세에서 확인해 주세요."
            "7074" -> "같은 주문서의 추가 상품도 취소해야 " +
                    "교환/환불 진행이 가능해요."
            else -> ""
        }

        // Any other code, or null, gives an empty text and no dialog.
        if (cancelMessage.isNotEmpty()) {
            emitEffect(OrderEvent.ShowErrorDialog(null, cancelMessage))
        }
    }



    /**
     * Overlays the stored order filters onto the ExchangeItem entries by position. The i-th
     * filter, after sorting, sets the code and label of the i-th entry, and filters beyond the
     * entry count are ignored. For example, filters with ids "3" and "1" sort to "1" and "3", so
     * the first entry gets code 1 and the second code 3.
     */
    fun buildDeliveryTabs(): List<ExchangeItem> {
        val tabs = ExchangeItem.entries.toTypedArray()
        session.database.filtersItemDao.getFiltersByType(EntityKind.ORDERS_ENTITY).sortedWith(OrderByDateComparator()).forEachIndexed { index, filterEntity ->
            tabs.getOrNull(index)?.apply {
                // A missing or non-numeric id gives code 0, which sorts that tab first below.
                code = filterEntity.id?.toIntOrNull() ?: 0
                // A missing name keeps the entry's current label.
                label = filterEntity.name ?: tabs[index].label
            }
        }
        // Orders the tabs by code, ascending.
        return tabs.toMutableList().sortedWith(TabOrderComparator())
    }

    /**
     * Only the error and the list are reset. The guest lookup fields and searchQuery stay as they
     * are for the next load.
     */
    override fun onClear() {
        errorMessage = null
        updateState(
            deliveryState.deliveryList,
            EmptyListStateReducer
        )
    }

    private class OrderByDateComparator : Comparator<FilterEntity> {
        override fun compare(o1: FilterEntity, o2: FilterEntity): Int {
            // Orders by numeric id, with null and non-numeric ids first.
            val byNumber = compareValues(o1.id?.toLongOrNull(), o2.id?.toLongOrNull())
            // Ids with equal numbers fall back to text order, so "01" comes before "1". Two ids
            // that are both non-numeric are compared as text.
            return if (byNumber != 0) byNumber else compareValues(o1.id, o2.id)
        }
    }

    private class TabOrderComparator : Comparator<ExchangeItem> {
        override fun compare(o1: ExchangeItem, o2: ExchangeItem): Int {
            // The sort is stable, so tabs with equal codes keep their entry order.
            return compareValues(o1.code, o2.code)
        }
    }
}
