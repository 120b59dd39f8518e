package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.payback.PaybackComponent
import cart.CartTracker
import org.koin.core.component.get
import api2.DeliveryApi
import api2.RequestFactory
import api2.ShopApi
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.tabs.TabViewModel
import app.ui.ConsumableEvent
import app.ui.PriceFormatter
import brandi.response.BookMarkRoute
import brandi.response.CartIsAvailableData
import brandi.response.CartCountData
import brandi.response.OptionListData
import app.model.Result
import cart.listeners.getProductsOptions
import cart.listeners.loadUsersSelfMeta
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kr.co.quavorix.design_system.domain.brandi.model.request.CartBodyList
import kotlin.coroutines.CoroutineContext

/**
 * 상품 옵션 선택 바텀시트(ProductOptionDialogFragment)의 뷰모델.
 * 옵션 조회, 장바구니 담기, 장바구니 담기 가능 여부, 재입고 알림 신청/취소를 맡는다.
 */
class ProductOptionViewModel(
    val requestFactory: RequestFactory,
    val shopApi: ShopApi,
    val deliveryApi: DeliveryApi,
) : TabViewModel() {

    enum class CurrentView {
        SELECTING_OPTION_MENU,
        SELECTED_OPTION_MENU,
    }

    sealed class ReviewEvent {
        // 옵션 목록이 바뀌어 다시 그려야 할 때
        object ReviewLoadedEvent : ReviewEvent()

        // 재입고 알림 대상 옵션과 현재 신청 여부
        data class ProductCountDeleteEvent(
            val data: Pair<BookMarkRoute.OrderModelGroup.OrderItemData, Boolean>,
        ) : ReviewEvent()

        // 장바구니 담기 완료 (장바구니 수)
        data class ReviewLikeEvent(val content: CartCountData.DataEntity) : ReviewEvent()

        // 장바구니 담기 가능 여부 결과
        data class StoreSaveEvent(val data: CartIsAvailableData.DataEntity) : ReviewEvent()
    }

    // 회원 정보 조회
    val usersRepository: RequestFactory
        get() = requestFactory

    // 옵션 조회 (GET products/{product_id}/options)
    val productRepository: ShopApi
        get() = shopApi

    val eventChannel = Channel<ReviewEvent>(Channel.UNLIMITED)

    val eventFlow: Flow<ReviewEvent> = eventChannel.receiveAsFlow()

    val currentViewLiveData = MutableLiveData(CurrentView.SELECTING_OPTION_MENU)

    val currentView: LiveData<CurrentView>
        get() = currentViewLiveData

    // (결과, 요청한 함수 이름)
    val resultState = MutableLiveData<Pair<Any?, String>?>()

    // 고른 옵션 목록: 목록을 고친 뒤 selectedOptionsLiveData 에 다시 넣어 알린다
    @JvmField
    val selectedOptions = arrayListOf<BookMarkRoute.OrderModelGroup.OrderItemData>()

    val selectedOptionsLiveData = MutableLiveData<ArrayList<BookMarkRoute.OrderModelGroup.OrderItemData>>(selectedOptions)

    val selectedItems: ArrayList<BookMarkRoute.OrderModelGroup.OrderItemData>
        get() = selectedOptions

    val _selectedItemsLiveData: MutableLiveData<ArrayList<BookMarkRoute.OrderModelGroup.OrderItemData>>
        get() = selectedOptionsLiveData

    // 옵션 메뉴를 다시 열 때 버리는, 아직 담지 않은 선택
    val pendingSelections = arrayListOf<BookMarkRoute.OrderModelGroup.OrderItemData>()

    // 오늘출발만 보기 필터: 필터 버튼(ll_btn_today_filter)이 뒤집는 isSelected 와 같은 값
    var isTodayFilter: Boolean
        get() = isSelected
        set(value) {
            isSelected = value
        }

    // 상품 요약 (타임세일 종료 시각과 진행 여부, 옵션 타입): 상품 화면이 FastPayDataMapper.toSummary 로 넣는다
    var productSummary: BookMarkRoute.TimerState? = null

    val timerState: BookMarkRoute.TimerState?
        get() = productSummary

    // 옵션 조합 방식: N 조합형, I 독립형
    enum class OptionFilterType {
        N,
        I,
    }

    @JvmField
    var optionFilterType: OptionFilterType = OptionFilterType.N

    // 오늘출발 여부와 품절 포함 여부 조합별 옵션 목록
    val firstOptionState = MutableLiveData<List<BookMarkRoute.OrderModelGroup.OrderItemData>>(emptyList())

    val secondOptionState = MutableLiveData<List<BookMarkRoute.OrderModelGroup.OrderItemData>>(emptyList())

    val thirdOptionState = MutableLiveData<List<BookMarkRoute.OrderModelGroup.OrderItemData>>(emptyList())

    val fourthOptionState = MutableLiveData<List<BookMarkRoute.OrderModelGroup.OrderItemData>>(emptyList())

    // 옵션 단계 이름별로 고른 값: (단계 이름, 고른 값 이름, 그 값에 해당하는 옵션)
    val optionMap = linkedMapOf<String, Triple<String, String, ArrayList<BookMarkRoute.OrderModelGroup.OrderItemData>>>()

    // 옵션을 조회한 상품 (장바구니 담기의 parentId)
    var productId: String? = null

    // 펼친 옵션 단계: (위치, 펼침 여부, 단계별로 고른 옵션)
    val visibleOptionMenuInfo =
        MutableLiveData<Triple<Int, Boolean, List<Triple<String, String, ArrayList<BookMarkRoute.OrderModelGroup.OrderItemData>>>>>()

    var options: ArrayList<BookMarkRoute.OrderModelGroup.OrderItemData> = arrayListOf()

    /**
     * The product's prices, as the product page hands them over when it opens the sheet: whether
     * a time sale runs and its end (epoch seconds), the time-sale price and the regular sale
     * price. The order screen prices each chosen option as one of them plus its extra price.
     */
    class PriceInfo(
        val isTimeSale: Boolean,
        val timeSaleEndTime: Long,
        val timeSalePrice: Int,
        val salePrice: Int,
    )

    var priceInfo: PriceInfo? = null

    /** The product's brand (id and name), which the cart-add event carries. */
    class BrandInfo(val brandId: String?, val brandName: String?)

    var brandInfo: BrandInfo? = null

    /** The app's tracker service. */
    fun paybackRepository(): PaybackComponent = get()

    /** The cart's events, sent through the app's tracker service. */
    fun cartTracker(): CartTracker = CartTracker(paybackRepository())

    /** After a cart change, the member's meta (cart count and totals, cart coupons) is fetched again. */
    suspend fun reloadCartBenefits() {
        loadUsersSelfMeta(this)
    }

    val toastState = MutableLiveData<Any?>()

    val eventLiveData = MutableLiveData<ConsumableEvent<String>>()

    val toastEvent: MutableLiveData<ConsumableEvent<String>>
        get() = eventLiveData

    var isSelected: Boolean = false

    val selected: Boolean
        get() = isSelected

    @JvmField
    var optionMenuEnabled: Boolean = false

    @JvmField
    var optionMenuShown: Boolean = false

    // 옵션 메뉴 위 오늘출발 필터 줄을 보일지: 옵션을 불러올 때 오늘출발 옵션이 있으면 visible
    @JvmField
    var headerInfo: BookMarkRoute.HeaderInfo? = null

    // 타이머는 viewModelJob 아래에서 돌아 resetJob 으로 함께 취소된다
    val launchContext: CoroutineContext
        get() = viewModelJob

    override fun createInitialState(): PagerScreenState = object : PagerScreenState {}

    override fun onEvent(event: PagerScreenEvent) {}

    fun updateCurrentView(view: CurrentView) {
        currentViewLiveData.value = view
    }

    fun setCurrentView(view: CurrentView) {
        currentViewLiveData.value = view
    }

    fun showView(view: CurrentView) {
        currentViewLiveData.value = view
    }

    fun updateView(view: CurrentView? = null) {
        if (view != null) {
            currentViewLiveData.value = view
        }
        viewModelScope.launch {
            eventChannel.send(ReviewEvent.ReviewLoadedEvent)
        }
    }

    // 옵션 조회 (GET products/{product_id}/options)
    fun requestProductsOptions(productId: String) {
        this.productId = productId
        viewModelScope.launch(viewModelJob) {
            getProductsOptions(this@ProductOptionViewModel, productId)
        }
    }

    // 회원 메타 조회 후 옵션 화면 갱신
    fun requestUsersSelfMeta() {
        viewModelScope.launch(viewModelJob) {
            loadUsersSelfMeta(this@ProductOptionViewModel)
        }
    }

    fun refreshSelfMeta() {
        updateView()
    }

    // 장바구니 담기 (POST cart)
    fun submitCart(body: CartBodyList) {
        viewModelScope.launch(viewModelJob) {
            requestAddCart(body)
        }
    }

    fun finishSubmit() {
        selectedOptions.clear()
        selectedOptionsLiveData.value = selectedOptions
        currentViewLiveData.value = CurrentView.SELECTING_OPTION_MENU
    }

    // 옵션 조회 응답: ShopApi 는 결과 타입을 감춘 Flow 를 돌려준다
    @Suppress("UNCHECKED_CAST")
    fun asResultFlow(flow: Flow<*>): Flow<Result<OptionListData>> = flow as Flow<Result<OptionListData>>

    // 장바구니 담기 가능 여부 조회 (GET cart/is-available): DeliveryApi.fetchProductList 가 CartAvailabilityCoroutine 을 돌린다
    @Suppress("UNCHECKED_CAST")
    fun DeliveryApi.filter(params: HashMap<String, String>): Flow<Result<CartIsAvailableData>> =
        fetchProductList(params) as Flow<Result<CartIsAvailableData>>

    // 요청 실패를 (오류, 요청한 함수 이름)으로 resultState 에 올린다: 시트가 함수 이름별로 보여 준다
    fun showError(error: Result.Error, name: String) {
        resultState.postValue(Pair(error, name))
    }

    // todayOnly 면 오늘출발 옵션만, includeSoldOut 이 아니면 품절 옵션을 뺀다
    fun setOptionState(
        todayOnly: Boolean,
        includeSoldOut: Boolean,
        state: MutableLiveData<List<BookMarkRoute.OrderModelGroup.OrderItemData>>,
    ) {
        state.value = options.filter { (!todayOnly || it.todayDelivery) && (includeSoldOut || !it.soldOut) }
    }

    // 옵션 메뉴를 position 단계로 되돌리고 펼침 여부를 정한 뒤 다시 그린다
    fun updateOptions(
        position: Int = 0,
        selectedList: List<Triple<String, String, ArrayList<BookMarkRoute.OrderModelGroup.OrderItemData>>> = arrayListOf(),
        shouldExpandCount: Boolean,
    ) {
        visibleOptionMenuInfo.value = Triple(position, shouldExpandCount, selectedList)
        updateView()
    }

    // 단계별로 고른 옵션을 바꾸고 position 단계를 hasNotify 에 따라 펼치거나 접는다. 펼칠 때는 옵션 화면을 다시 그린다
    fun updateSelectKeyList(
        position: Int,
        selectedList: List<Triple<String, String, ArrayList<BookMarkRoute.OrderModelGroup.OrderItemData>>>,
        hasNotify: Boolean,
    ) {
        visibleOptionMenuInfo.value = Triple(position, hasNotify, selectedList)
        if (hasNotify) {
            updateView()
        }
    }

    // 재입고 알림 신청/취소 확인을 화면에 요청한다 (apply: 지금 신청 상태)
    fun requestRestockNotice(option: BookMarkRoute.OrderModelGroup.OrderItemData, apply: Boolean) {
        viewModelScope.launch(viewModelJob) {
            restockNotice(option, apply)
        }
    }

    // 고른 옵션의 장바구니 요청 본문 (구매 버튼 핸들러가 읽는다)
    val cartBodyList: CartBodyList?
        get() = cartBodyList()

    // 고른 옵션으로 장바구니 요청 본문을 만든다. 고른 옵션이 없으면 null
    fun cartBodyList(): CartBodyList? {
        if (selectedOptions.isEmpty()) {
            return null
        }
        val carts = ArrayList<CartBodyList.CartItem>()
        selectedOptions.forEach { option ->
            carts.add(
                CartBodyList.CartItem(
                    product_id = option.id,
                    name = option.optionValues.mapNotNull { it.name }.joinToString(" / "),
                    qty = option.count,
                    is_today_delivery = option.todayDelivery,
                    parentId = productId,
                )
            )
        }
        return CartBodyList(carts)
    }

    // 고른 옵션 목록에서 같은 옵션(id)의 위치, 없으면 -1
    fun indexOfItem(item: BookMarkRoute.OrderModelGroup.OrderItemData): Int =
        selectedOptions.indexOfFirst { it.id == item.id }

    fun removeItem(item: BookMarkRoute.OrderModelGroup.OrderItemData) {
        val index = indexOfItem(item)
        if (index != -1) {
            selectedOptions.removeAt(index)
            selectedOptionsLiveData.value = selectedOptions
        }
    }

    // 재입고 알림 신청/취소 (POST|DELETE products/{id}/notice/restock)
    fun processRestockNotice(
        isRestock: Boolean,
        productNo: String,
        option: BookMarkRoute.OrderModelGroup.OrderItemData,
    ) {
        viewModelScope.launch(viewModelJob) {
            restockNoticeCoroutine2(isRestock, productNo, option)
        }
    }

    // 옵션 단계를 펼치는 방식: 독립형(I) 상품은 단계마다 값 전체를 재고와 함께 보이고(SOLDOUT),
    // 조합형(N)은 앞 단계에서 고른 값에 맞는 값만 보인다(NORMAL)
    enum class FilterType {
        NORMAL,
        SOLDOUT,
    }

    val filterType: FilterType
        get() = if (optionFilterType == OptionFilterType.I) FilterType.SOLDOUT else FilterType.NORMAL

    // 상품 판매가 (옵션 가격 = 판매가 + 옵션 추가금액): 상품 화면이 넣는 productSummary 에서 읽는다
    val productPrice: Int
        get() = productSummary?.price ?: 0

    // 오늘출발 필터에 맞는 옵션 (품절 포함: 품절 옵션은 목록에 "(품절)" 로 보인다)
    val visibleOptions: List<BookMarkRoute.OrderModelGroup.OrderItemData>
        get() = (if (isTodayFilter) secondOptionState.value else fourthOptionState.value) ?: options

    // 옵션 단계 이름: 옵션 값마다 붙은 단계 이름을 첫 옵션의 순서대로
    fun titles(): List<String> =
        options.firstOrNull()?.optionValues?.mapIndexed { index, value -> value.title ?: "옵션${index + 1}" } ?: emptyList()

    // title 단계의 값 목록: (단계 이름, 값 이름, 그 값을 가진 옵션). selectedList 는 앞 단계에서 고른 값으로,
    // 그 값과 맞는 옵션만 남긴다. 단계가 없으면 null
    fun buildOptionList(
        title: String,
        selectedList: List<Triple<String, String, ArrayList<BookMarkRoute.OrderModelGroup.OrderItemData>>>,
    ): ArrayList<Triple<String, String, ArrayList<BookMarkRoute.OrderModelGroup.OrderItemData>>>? {
        val titles = titles()
        val depth = titles.indexOf(title)
        if (depth == -1) {
            return null
        }
        val groups = linkedMapOf<String, ArrayList<BookMarkRoute.OrderModelGroup.OrderItemData>>()
        visibleOptions.filter { option ->
            filterType == FilterType.SOLDOUT || selectedList.all { selected ->
                val selectedDepth = titles.indexOf(selected.first)
                selectedDepth == -1 || selectedDepth >= depth ||
                    option.optionValues.getOrNull(selectedDepth)?.name == selected.second
            }
        }.forEach { option ->
            val name = option.optionValues.getOrNull(depth)?.name ?: return@forEach
            groups.getOrPut(name) { arrayListOf() }.add(option)
        }
        return groups.mapTo(arrayListOf()) { (name, items) -> Triple(title, name, items) }
    }

    // 옵션 하나의 가격: 판매가 + 추가금액
    fun optionPrice(option: BookMarkRoute.OrderModelGroup.OrderItemData): Int =
        productPrice + (option.addPrice?.toIntOrNull() ?: 0)

    // 고른 옵션의 (수량, 수량 x 옵션 가격)
    fun countAndPrice(option: BookMarkRoute.OrderModelGroup.OrderItemData): Pair<Int, Int> =
        Pair(option.count, option.count * optionPrice(option))

    // 고른 옵션 전체 수량 문구
    fun countLabel(): String = "총 ${selectedOptions.sumOf { it.count }}개"

    // 고른 옵션 전체 금액 문구
    fun priceLabel(): String = PriceFormatter.format(selectedOptions.sumOf { countAndPrice(it).second }) + "원"
}
